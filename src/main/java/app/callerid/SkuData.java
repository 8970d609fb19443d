/*
 * Holds a suid string and a list of SKU strings, read from and written to a JSONObject under the
 * keys "suid" and "sku".
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkuData implements Serializable {
    private String suid = null;
    private List sku = new ArrayList();

    public SkuData() {
    }

    public String getSuid() {
        return this.suid;
    }

    /**
     * Returns the live list, so changes made by a caller alter this object.
     */
    public List getSku() {
        return this.sku;
    }

    public static SkuData fromJson(JSONObject jsonSkuData) {

        SkuData data = new SkuData();
        try {
            data.suid = jsonSkuData.getString("suid");
        } catch (JSONException e) {
        }
        try {
            JSONArray jsonSkuList = jsonSkuData.getJSONArray("sku");
            // isNull is true both past the end and at a null entry, so ["a", null, "b"] yields
            // only "a"; a missing "sku" leaves the list empty.
            for(int i = 0;!jsonSkuList.isNull(i); i++) {
                data.sku.add(jsonSkuList.getString(i));
            }
        } catch (JSONException e) {
        }

        return data;
    }

    public static JSONObject toJson(SkuData skuData){
        if( skuData == null ) return null;

        JSONObject json = new JSONObject();
        try {
            json.put("suid", skuData.getSuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        // The cast assumes the list holds only strings, which is all fromJson adds.
        for(String sku : (List<String>)skuData.getSku()) {
            jsonArray.put(sku);
        }
        try {
            json.put("sku", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }
}
