/*
 * Reads and writes a version number plus an untyped item list in JSON, so a list stored with
 * toJson is restored with fromJson.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CST list Config keeps beside the CST version of the server's settings: its own version and
 * its items. Config stores it as the JSON of toJson.
 */
public final class CstList implements Serializable {
	private int version;
	/**
	 * A raw ArrayList of whatever JSON values the array held: objects, strings or numbers,
	 * unconverted.
	 */
	private ArrayList items = new ArrayList();

	public int getVersion() {
		return version;
	}

	public void setItems(ArrayList items) {
		// Stores the caller's list itself, not a copy, so later changes to it show in toJson.
		this.items = items;
	}

	public static CstList fromJson(JSONObject json) {
		CstList list = new CstList();
		list.version = json.optInt("version", 0);
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			// opt keeps each element as JSON gives it, so nested objects stay JSONObject in the
			// list.
			list.items.add(items.opt(i));
		}
		return list;
	}

	public static JSONObject toJson(CstList list) {
		JSONObject json = new JSONObject();
		try {
			json.put("version", list.version);
			// Wrapping the list in a JSONArray writes the items back as an array under the same
			// key fromJson reads.
			json.put("items", new JSONArray(list.items));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
