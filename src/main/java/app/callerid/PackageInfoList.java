/*
 * Keeps a status, a creation time and a list of PackageEntry records, and converts the whole to
 * and from one JSON object. fromJson never fails on missing keys: status becomes "", the time the
 * epoch and the list empty.
 */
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
public final class PackageInfoList implements Serializable {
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
	public PackageEntry getEntry(String clid) {
		for (PackageEntry entry : packages) {
			// The comparison runs from the entry side, so a null clid matches nothing. With
			// duplicates, the first entry in list order wins.
			if (entry.getClid().equals(clid)) {
				return entry;
			}
		}
		return null;
	}

	public static PackageInfoList fromJson(JSONObject json) {
		PackageInfoList info = new PackageInfoList();
		info.status = json.optString("status", "");
		info.timestamp = new Date(json.optLong("timestamp", 0));
		info.packages = PackageEntry.listFromJson(json.optJSONArray("packages"));
		return info;
	}

	/** Null for null. */
	public static JSONObject toJson(PackageInfoList info) {
		if (info == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("status", info.status);
			// Stored as epoch milliseconds, the form fromJson reads back with optLong.
			json.put("timestamp", info.timestamp.getTime());
			json.put("packages", PackageEntry.listToJson(info.packages));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
