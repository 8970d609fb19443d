/*
 * Holds a bpid string and a list of AdZone profiles and converts them to and from JSON with the
 * keys bpid and profiles, passing each element to AdZone.fromJson or AdZone.toJson. A missing key
 * leaves bpId null or the list empty instead of throwing JSONException.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import com.calldorado.model.AdZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileGroup
implements Serializable {
    private String bpId = null;
    private ArrayList profiles = new ArrayList();

    public static ProfileGroup fromJson(JSONObject json) {
        ProfileGroup profileGroup = new ProfileGroup();
        try {
            // The bpid failure is swallowed on its own, so the profiles are still read.
            profileGroup.bpId = readBpId(json);
        }
        catch (JSONException e) {
        }
        try {
            JSONArray profileArray = json.getJSONArray("profiles");
            int index = 0;
            while (index < profileArray.length()) {
                // An element that is not an object ends the loop but keeps the zones already
                // added; a bad third element returns two zones.
                profileGroup.profiles.add(AdZone.fromJson(profileArray.getJSONObject(index)));
                ++index;
            }
            return profileGroup;
        }
        catch (JSONException e) {
            return profileGroup;
        }
    }

    private static String readBpId(JSONObject json) throws JSONException {
        return json.getString("bpid");
    }

    public static JSONObject toJson(ProfileGroup profileGroup) {
        if (profileGroup == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // A null bpId leaves the key out of the output.
            json.put("bpid", profileGroup.getBpId());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray profileArray = new JSONArray();
        for (AdZone adZone : (ArrayList<AdZone>)profileGroup.getProfiles()) {
            profileArray.put(AdZone.toJson(adZone));
        }
        try {
            json.put("profiles", profileArray);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ArrayList getProfiles() {
        return this.profiles;
    }

    public String getBpId() {
        return this.bpId;
    }
}
