/*
 * A server entry with an id, a version and its addresses, written to and read from JSON under the
 * same three keys, so toJson's output reads back through fromJson. fromJson is strict: a missing
 * key, or an address that is not a string, throws JSONException. toJson never throws: a failed put
 * is printed and the object is returned as far as it got. The address list is kept as passed in,
 * not copied.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server addresses Config keeps: CalldoradoCommunicationService sends each request to the one
 * at Config's pointer. Config stores it as the JSON of toJson; its id is Config's server id.
 */
public final class ServerAddress implements Serializable {
	private final String id;
	private final String version;
	private final List<String> addresses;

	public ServerAddress(String id, String version, List<String> addresses) {
		this.id = id;
		this.version = version;
		this.addresses = addresses;
	}

	public String getId() {
		return id;
	}

	public List getAddresses() {
		return addresses;
	}

	public static ServerAddress fromJson(JSONObject json) throws JSONException {
		JSONArray list = json.getJSONArray("addresses");
		List<String> addresses = new ArrayList<String>();
		for (int i = 0; i < list.length(); i++) {
			addresses.add(list.getString(i));
		}
		return new ServerAddress(json.getString("id"), json.getString("version"), addresses);
	}

	public static JSONObject toJson(ServerAddress serverAddress) {
		JSONObject json = new JSONObject();
		try {
			json.put("id", serverAddress.id);
			json.put("version", serverAddress.version);
			json.put("addresses", new JSONArray(serverAddress.addresses));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
