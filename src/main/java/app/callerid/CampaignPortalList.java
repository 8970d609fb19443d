/*
 * Parses a list in one pass and keeps the portals in the server's order.
 */
package app.callerid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The campaign portals the server offers, in its order. */
public final class CampaignPortalList {
	private final List<CampaignPortal> portals = new ArrayList<CampaignPortal>();

	public static CampaignPortalList fromJson(JSONObject json) {
		CampaignPortalList list = new CampaignPortalList();
		JSONArray items = json.optJSONArray("items");
		// A missing "items" array gives an empty list; an element that is not an object is
		// skipped, so [{"id":"a"}, 5] gives one portal.
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			if (item != null) {
				list.portals.add(CampaignPortal.fromJson(item));
			}
		}
		return list;
	}
}
