/*
 * Turns decoded answer text into a list with one entry per known key. Each value goes to the
 * fromJson of its type, so the list mixes types and a caller has to check each element's class.
 * Every value is fetched as a JSON object before its key is looked at. A non-object value, even
 * under an unknown key, therefore aborts the whole parse with a JSONException and returns no
 * parts. Text that is not a JSON object throws the same way.
 */
package app.callerid;

import com.calldorado.model.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a server answer: one JSON object whose keys name its parts, each read into the type that
 * CommEndReceiver handles, in the order the answer gives them. A key of no known part is skipped.
 */
public final class ReplyParser {
	private static final String TAG = ReplyParser.class.getSimpleName();

	private ReplyParser() {
	}

	public static ArrayList parse(String answer) throws JSONException {
		JSONObject reply = new JSONObject(answer);
		ArrayList parts = new ArrayList();
		Iterator<String> keys = reply.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			JSONObject part = reply.getJSONObject(key);
			// Keys match exactly, case included: "Settings" falls through to the default branch.
			switch (key) {
			case "settings":
				parts.add(AppSettings.fromJson(part));
				break;
			case "search":
				parts.add(SearchResult.fromJson(part));
				break;
			case "senderGuid":
				parts.add(SenderGuid.fromJson(part));
				break;
			case "senderStatus":
				parts.add(SenderStatus.fromJson(part));
				break;
			case "campaignPortal":
				parts.add(CampaignPortal.fromJson(part));
				break;
			case "campaignPortalBanner":
				parts.add(CampaignPortalBanner.fromJson(part));
				break;
			case "campaignPortalList":
				parts.add(CampaignPortalList.fromJson(part));
				break;
			case "redialMessages":
				parts.add(RedialMessageList.fromJson(part));
				break;
			case "googlePlaylist":
				parts.add(SkuData.fromJson(part));
				break;
			case "reengagements":
				parts.add(ReengagementReply.fromJson(part));
				break;
			case "utm":
				parts.add(CalldoradoXml.fromJson(part));
				break;
			case "packageInfo":
				parts.add(PackageInfoList.fromJson(part));
				break;
			case "screenPriority":
				parts.add(PackagesResponse.fromJson(part));
				break;
			// Unknown keys leave the list unchanged, so an answer made only of unknown parts gives
			// an empty list.
			default:
				Logger.warn(TAG, "Unknown reply part: " + key);
			}
		}
		return parts;
	}
}
