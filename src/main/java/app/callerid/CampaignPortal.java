/*
 * Holds one portal, with no public way to read its fields from outside.
 */
package app.callerid;

import org.json.JSONObject;

/** A campaign portal the server offers: its id and the address it opens. */
public final class CampaignPortal {
	private String id;
	private String url;

	public static CampaignPortal fromJson(JSONObject json) {
		CampaignPortal portal = new CampaignPortal();
		// Missing keys become "" rather than null.
		portal.id = json.optString("id", "");
		portal.url = json.optString("url", "");
		return portal;
	}
}
