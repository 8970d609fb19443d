/*
 * Holds one banner, with no public way to read its fields from outside.
 */
package app.callerid;

import org.json.JSONObject;

/** The banner of a campaign portal: the image it shows and the address it opens. */
public final class CampaignPortalBanner {
	private String image;
	private String url;

	public static CampaignPortalBanner fromJson(JSONObject json) {
		CampaignPortalBanner banner = new CampaignPortalBanner();
		// Missing keys become "" rather than null.
		banner.image = json.optString("image", "");
		banner.url = json.optString("url", "");
		return banner;
	}
}
