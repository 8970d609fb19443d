/*
 * Maps the reply's "status" to a StatusCode. Only the exact, case-sensitive "ok" gives
 * STATUS_OKAY; "OK", any other text or a missing field leaves the STATUS_ERROR default.
 */
package app.callerid;

import org.json.JSONObject;

/**
 * The server's word on a request of this app that asks for nothing back (a review, a config
 * request): "ok" or not.
 */
public final class SenderStatus {
	private StatusCode status = StatusCode.STATUS_ERROR;

	public static SenderStatus fromJson(JSONObject json) {
		SenderStatus senderStatus = new SenderStatus();
		if ("ok".equals(json.optString("status"))) {
			senderStatus.status = StatusCode.STATUS_OKAY;
		}
		return senderStatus;
	}
}
