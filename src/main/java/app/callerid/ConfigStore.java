package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The package info the server keeps on the caller-ID apps on this phone: a status, when it was
 * made, and a PackageEntry for each app. A "packageInfo" reply is one; Config stores it as the
 * JSON of toJson, and the pacemaker broadcast carries it to the other apps.
 */
public final class ConfigStore implements Serializable {
	private String status = "";
	private Date timestamp = new Date(0);
	private ArrayList<PackageEntry> packages = new ArrayList<PackageEntry>();

	public String getStatus() {
		return status;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public ArrayList<PackageEntry> getPackages() {
		return packages;
	}

	/** The entry of the app with this clid, or null. */
	public PackageEntry getConfigEntry(String clid) {
		for (PackageEntry entry : packages) {
			if (entry.getClid().equals(clid)) {
				return entry;
			}
		}
		return null;
	}

	public static ConfigStore fromJson(JSONObject json) {
		ConfigStore store = new ConfigStore();
		store.status = json.optString("status", "");
		store.timestamp = new Date(json.optLong("timestamp", 0));
		store.packages = PackageEntry.listFromJson(json.optJSONArray("packages"));
		return store;
	}

	/** Null for null. */
	public static JSONObject toJson(ConfigStore store) {
		if (store == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("status", store.status);
			json.put("timestamp", store.timestamp.getTime());
			json.put("packages", PackageEntry.listToJson(store.packages));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
