/*
 * Reads a re-engagements reply part: the count string, the list id, and each object in "items"
 * turned into a ReEngagement that is given the list id. A missing count reads as "0", and a
 * missing list id as the empty string, which is still passed to every row. Entries that are not
 * objects are skipped, so the list can be shorter than "items". The count is kept as sent; it is
 * not the list's size.
 */
package app.callerid;

import com.calldorado.model.ReEngagement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's re-engagement campaigns: the list's id, its ReEngagement rows and their count, as
 * a string; a count of "0" clears the stored ones.
 */
public final class ReengagementReply {
	private String count = "0";
	private final List<ReEngagement> reengagements = new ArrayList<ReEngagement>();

	public static ReengagementReply fromJson(JSONObject json) {
		ReengagementReply reply = new ReengagementReply();
		reply.count = json.optString("count", "0");
		String listId = json.optString("list_id", "");
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			if (item != null) {
				reply.reengagements.add(ReEngagement.fromJson(item, listId));
			}
		}
		return reply;
	}

	public List<ReEngagement> getReengagements() {
		return reengagements;
	}

	public String getCount() {
		return count;
	}
}
