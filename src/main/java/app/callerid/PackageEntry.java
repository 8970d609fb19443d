/*
 * Holds one caller-ID app's record and converts lists of them to and from a JSON "packages" array.
 * listFromJson and listToJson use the same keys, with packageName stored under "package", so a
 * list written by one reads back the same through the other. Only listFromJson and setTimestamp
 * set the fields.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One caller-ID app on this phone as the server lists it: its name, clid, apid, package name and
 * id (the guid it is known by), its screen priority, and when this app last heard from it.
 */
public final class PackageEntry implements Serializable {
	private String name = "";
	private String clid = "";
	private String apid = "";
	private String packageName = "";
	private String id;
	private int priority;
	private long timestamp;

	public String getName() {
		return name;
	}

	public String getClid() {
		return clid;
	}

	public String getApid() {
		return apid;
	}

	public String getPackageName() {
		return packageName;
	}

	/** Null when the server gave none. */
	public String getId() {
		return id;
	}

	public int getPriority() {
		return priority;
	}

	/** In milliseconds since the epoch. */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/** The entries of a "packages" array; null gives none. */
	static ArrayList<PackageEntry> listFromJson(JSONArray json) {
		ArrayList<PackageEntry> entries = new ArrayList<PackageEntry>();
		for (int i = 0; json != null && i < json.length(); i++) {
			JSONObject item = json.optJSONObject(i);
			// Elements that are not objects are skipped, so an array [{...}, 5] yields one entry.
			if (item == null) {
				continue;
			}
			PackageEntry entry = new PackageEntry();
			entry.name = item.optString("name", "");
			entry.clid = item.optString("clid", "");
			entry.apid = item.optString("apid", "");
			entry.packageName = item.optString("package", "");
			// Defaults to null, not "". org.json's put drops a key whose value is null, so
			// listToJson omits "id" for such an entry and listFromJson reads it back as null
			// again.
			entry.id = item.optString("id", null);
			// A missing value becomes 0.
			entry.priority = item.optInt("priority", 0);
			entry.timestamp = item.optLong("timestamp", 0);
			entries.add(entry);
		}
		return entries;
	}

	/**
	 * Entries are written in list order, so their order survives a round trip.
	 */
	static JSONArray listToJson(List<PackageEntry> entries) throws JSONException {
		JSONArray json = new JSONArray();
		for (PackageEntry entry : entries) {
			JSONObject item = new JSONObject();
			item.put("name", entry.name);
			item.put("clid", entry.clid);
			item.put("apid", entry.apid);
			item.put("package", entry.packageName);
			item.put("id", entry.id);
			item.put("priority", entry.priority);
			item.put("timestamp", entry.timestamp);
			json.put(item);
		}
		return json;
	}
}
