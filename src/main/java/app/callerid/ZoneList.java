/*
 * Holds a list of NamedProfileList entries and converts it to and from a JSONObject whose "zones"
 * array carries one object per entry.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZoneList implements Serializable {

    /**
     * Package-private and returned as is by getZones, so callers share the same list.
     */
    ArrayList zones = new ArrayList();

    public ZoneList() {
    }

    public ArrayList getZones() {
        return this.zones;
    }

    public static ZoneList fromJson(JSONObject jsonZoneList) {

        ZoneList zoneList = new ZoneList();
        try {
            JSONArray jsonZones = jsonZoneList.getJSONArray("zones");
            // An element that is not an object throws and ends the loop, keeping earlier entries:
            // [obj, 5, obj] gives one zone.
            for (int i = 0; i < jsonZones.length(); i++) {
                NamedProfileList namedProfileList = NamedProfileList.fromJson(jsonZones.getJSONObject(i));
                zoneList.zones.add(namedProfileList);
            }

        } catch (JSONException e) {
        }
        return zoneList;
    }

    public static JSONObject toJson(ZoneList zoneList) {
        // A null list gives null rather than an empty object.
        if( zoneList == null ) return null;

        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for(NamedProfileList namedProfileList : (ArrayList<NamedProfileList>) zoneList.getZones()) {
            jsonArray.put(NamedProfileList.toJson(namedProfileList));
        }

        try {
            json.put("zones", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
