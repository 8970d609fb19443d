/*
 * Keeps a creation time and a list of PackageEntry records, and converts them to and from a JSON
 * object with "timestamp" and "packages" keys. fromJson tolerates missing keys, and toJson writes
 * the same keys, so its output reads back unchanged.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen priority of the caller-ID apps on this phone: when the server made it, and each app
 * (a PackageEntry) with its priority. A "screenPriority" reply is one, and so is the part of a
 * pacemaker broadcast that another app sends; the one held is replaced only by a newer one.
 */
public final class PackagesResponse implements Serializable {
	private Date timestamp = new Date(0);
	private ArrayList<PackageEntry> packages = new ArrayList<PackageEntry>();

	public Date getTimestamp() {
		return timestamp;
	}

	public ArrayList<PackageEntry> getPackages() {
		return packages;
	}

	public static PackagesResponse fromJson(JSONObject json) {
		PackagesResponse response = new PackagesResponse();
		// A missing timestamp becomes new Date(0), earlier than any real one.
		response.timestamp = new Date(json.optLong("timestamp", 0));
		response.packages = PackageEntry.listFromJson(json.optJSONArray("packages"));
		return response;
	}

	/** Null for null. */
	public static JSONObject toJson(PackagesResponse response) {
		if (response == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("timestamp", response.timestamp.getTime());
			json.put("packages", PackageEntry.listToJson(response.packages));
		} catch (JSONException e) {
			// A failure returns whatever keys were added before it.
			e.printStackTrace();
		}
		return json;
	}
}
