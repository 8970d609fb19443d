/*
 * Reads the "messages" array of a reply part into a list of strings, in the server's order. A
 * missing or non-array "messages" gives an empty list, and a non-string entry is turned into text
 * by optString. getMessages returns the list itself, so a caller's changes to it show in this
 * object.
 */
package app.callerid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The redial messages the server sends, the texts for the screen after an outgoing call that got
 * no answer; Config keeps them with the index of the one next in turn.
 */
public final class RedialMessageList {
	private final List<String> messages = new ArrayList<String>();

	public static RedialMessageList fromJson(JSONObject json) {
		RedialMessageList list = new RedialMessageList();
		JSONArray messages = json.optJSONArray("messages");
		for (int i = 0; messages != null && i < messages.length(); i++) {
			list.messages.add(messages.optString(i));
		}
		return list;
	}

	public List getMessages() {
		return messages;
	}
}
