/*
 * Holds a name and a list of profile strings and converts them to and from a JSON object with the
 * keys name and profiles. A missing key leaves the null name or the empty list in place.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NamedProfileList
implements Serializable {
    String name = null;
    ArrayList profiles = new ArrayList();

    protected static NamedProfileList fromJson(JSONObject json) {
        NamedProfileList namedProfileList = new NamedProfileList();
        try {
            namedProfileList.name = json.getString("name");
        }
        catch (JSONException e) {
        }
        try {
            JSONArray profileArray = json.getJSONArray("profiles");
            int index = 0;
            while (index < profileArray.length()) {
                // An exception partway through keeps the entries already added, so a failure at
                // index 2 returns a list with the first two profiles.
                namedProfileList.profiles.add(profileArray.getString(index));
                ++index;
            }
            return namedProfileList;
        }
        catch (JSONException e) {
            return namedProfileList;
        }
    }

    public static JSONObject toJson(NamedProfileList namedProfileList) {
        if (namedProfileList == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // Putting a null name removes the key, so the output then has no name.
            json.put("name", namedProfileList.getName());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray profileArray = new JSONArray();
        // The unchecked cast expects String elements; any other element type throws
        // ClassCastException here.
        for (String profile : (ArrayList<String>)namedProfileList.getProfiles()) {
            profileArray.put(profile);
        }
        try {
            json.put("profiles", profileArray);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList getProfiles() {
        return this.profiles;
    }
}
