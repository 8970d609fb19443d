/*
 * Holds a ccl id and a list of package strings, and converts them to and from a JSON object. The
 * two methods mirror each other: the "cclid" key holds the id, and the "package" array wraps each
 * string as an object under "packet".
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CclPackageList implements Serializable {

	int cclId							= 0;
	ArrayList packages					= new ArrayList();

	public int getCclId() {
		return cclId;
	}

	public ArrayList getPackages() {
		return packages;
	}

	public void setCclId(int cclId) {
		this.cclId = cclId;
	}

	public void setPackages(ArrayList packages) {
		this.packages = packages;
	}
	
	/**
	 * Missing or mistyped fields are silently skipped, so a bad "cclid" leaves the id at 0. A
	 * failure partway through "package" keeps the entries already added.
	 */
	public static CclPackageList fromJson(JSONObject oJson) {
		CclPackageList value = new CclPackageList();
		try {
			int id = oJson.getInt("cclid");
			value.setCclId(id);
		} catch (JSONException e) {}
		try {
			JSONArray array = oJson.getJSONArray("package");
			for (int i = 0; i < array.length(); i++) {
				String pkg = array.getJSONObject(i).getString("packet");
				value.getPackages().add(pkg);
			}
		} catch (JSONException e) {}
		return value;
	}

	public static JSONObject toJson(CclPackageList p) {
		// A null list yields null rather than an empty object.
		if (p == null) {
			return null;
		}
		else {
			JSONObject json = new JSONObject();
			try {
				json.put("cclid", p.getCclId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				JSONArray array = new JSONArray();
				Iterator i = p.getPackages().iterator();
				while (i.hasNext()) {
					JSONObject ichild = new JSONObject();
					// Each element is stored unchanged under "packet", and fromJson reads it back
					// with getString.
					ichild.put("packet", i.next());
					array.put(ichild);
				}
				json.put("package", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
	}
}
