/*
 * Pairs a PackagesResponse with a PackageInfoList and converts the pair to and from one
 * JSONObject. Each part is nested under its own key and handed to its type's own fromJson or
 * toJson.
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpmPiItems implements Serializable {

    private PackagesResponse spmItem = null;
    private PackageInfoList piItem = null;

    public SpmPiItems() {
    }

    public PackagesResponse getSpmItem() {
        return this.spmItem;
    }

    public void setPiItem(PackageInfoList piItem) {
        this.piItem = piItem;
    }

    public void setSpmItem(PackagesResponse spmItem) {
        this.spmItem = spmItem;
    }

    public PackageInfoList getPiItem() {
        return this.piItem;
    }

    /**
     * The two parts are read separately. If a key is missing or not an object, the stack trace is
     * printed and that part stays null while the other is still filled.
     */
    public static SpmPiItems fromJson(JSONObject jsonSpmPiItems) {

        SpmPiItems spmPiItems = new SpmPiItems();

        try {
            JSONObject jsonSpmPackageResponse = jsonSpmPiItems.getJSONObject("jsonSpmItem");
            PackagesResponse spmItem = PackagesResponse.fromJson(jsonSpmPackageResponse);
            spmPiItems.setSpmItem(spmItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonPackageInfo = jsonSpmPiItems.getJSONObject("jsonPiItem");
            PackageInfoList piItem = PackageInfoList.fromJson(jsonPackageInfo);
            spmPiItems.setPiItem(piItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spmPiItems;
    }

    /**
     * Requires a non-null argument, as there is no null check here. Null parts are passed on to
     * their types' toJson as they are.
     */
    public static JSONObject toJson(SpmPiItems spmPiItems) {
        JSONObject jsonSpmPiItems = new JSONObject();
        JSONObject jsonPackagesResponse = PackagesResponse.toJson(spmPiItems.getSpmItem());
        try {
            // If the nested toJson returns null, org.json removes the key instead of storing it.
            jsonSpmPiItems.put("jsonSpmItem",  jsonPackagesResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonPackageInfo = PackageInfoList.toJson(spmPiItems.getPiItem());
        try {
            jsonSpmPiItems.put("jsonPiItem", jsonPackageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSpmPiItems;

    }
}
