/*
 * Reads the "guid" field of a reply part. A missing field gives null rather than an empty string,
 * so "no guid" can be told apart.
 */
package app.callerid;

import org.json.JSONObject;

/** The guid the server gives this app once it accepts it; it becomes Config's guid. */
public final class SenderGuid {
	private String guid;

	public static SenderGuid fromJson(JSONObject json) {
		SenderGuid senderGuid = new SenderGuid();
		senderGuid.guid = json.optString("guid", null);
		return senderGuid;
	}

	public String getGuid() {
		return guid;
	}
}
