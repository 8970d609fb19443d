/*
 * Reads the reply into fields with fixed fallbacks and exposes them only through getters, so the
 * settings are read-only once fromJson returns. Boxed types mark the values whose absence matters:
 * returnCode, showAds and screenPriorityEnabled. An empty reply {} yields return code -1, every
 * screen switch true, redialContactsOnly false, usDelay 0 and an empty panic message.
 */
package app.callerid;

import org.json.JSONObject;

/**
 * The server's settings reply, as CommEndReceiver applies it: a return code (0 accepted, 11
 * invalid binary, 13 package name in use by another account, 14 invalid account, 15 invalid
 * distributor, 99 a panic message to show) and, with code 0, the settings the app takes over. A
 * key the reply lacks keeps its default; the push provider, the ad switch and the screen priority
 * switch stay null then, and are left as they are.
 */
public final class AppSettings {
	/**
	 * The field initializers match fromJson's fallbacks, so an instance made with new and one
	 * parsed from an empty reply hold the same values.
	 */
	private Integer returnCode = -1;
	private String offerInfo;
	private int showAdsInterval;
	private int cstVersion;
	private boolean redialEnabled = true;
	private boolean redialContactsOnly;
	private boolean unknownMissedCallEnabled = true;
	private boolean knownMissedCallEnabled = true;
	private boolean unknownPostCallEnabled = true;
	private boolean knownPostCallEnabled = true;
	private boolean usSearch;
	private boolean blindSearchExcluded;
	private String pushProviderType;
	private Boolean showAds;
	/** In days from the install. */
	private int usDelay;
	private String panicMessage = "";
	private Boolean screenPriorityEnabled;

	public static AppSettings fromJson(JSONObject json) {
		AppSettings settings = new AppSettings();
		// -1 is none of the codes the receiver knows, so a reply without "ret" is never taken as
		// accepted.
		settings.returnCode = json.optInt("ret", -1);
		// The fallback is null rather than "", so a missing offer and an empty one stay
		// distinguishable.
		settings.offerInfo = json.optString("offer_info", null);
		settings.showAdsInterval = json.optInt("show_ads_interval", 0);
		settings.cstVersion = json.optInt("cst_version", 0);
		settings.redialEnabled = json.optBoolean("redial", true);
		settings.redialContactsOnly = json.optBoolean("redial_contacts_only", false);
		settings.unknownMissedCallEnabled = json.optBoolean("unknown_missed_call", true);
		settings.knownMissedCallEnabled = json.optBoolean("known_missed_call", true);
		settings.unknownPostCallEnabled = json.optBoolean("unknown_post_call", true);
		settings.knownPostCallEnabled = json.optBoolean("known_post_call", true);
		settings.usSearch = json.optBoolean("us_search", false);
		settings.blindSearchExcluded = json.optBoolean("blind_search_excluded", false);
		settings.pushProviderType = json.optString("push_provider", null);
		// has() is checked first because optBoolean alone would turn a missing key into false;
		// only the key's presence yields a non-null Boolean the caller must apply.
		settings.showAds = json.has("show_ads") ? Boolean.valueOf(json.optBoolean("show_ads")) : null;
		settings.usDelay = json.optInt("us_delay", 0);
		// Defaults to "" rather than null, so a caller can test the message's length without a
		// null check.
		settings.panicMessage = json.optString("panic_message", "");
		settings.screenPriorityEnabled = json.has("screen_priority") ? Boolean.valueOf(json.optBoolean("screen_priority")) : null;
		return settings;
	}

	public Integer getReturnCode() {
		return returnCode;
	}

	public String getOfferInfo() {
		return offerInfo;
	}

	public int getShowAdsInterval() {
		return showAdsInterval;
	}

	public int getCstVersion() {
		return cstVersion;
	}

	public boolean getRedialEnabled() {
		return redialEnabled;
	}

	public boolean getRedialContactsOnly() {
		return redialContactsOnly;
	}

	public boolean getUnknownMissedCallEnabled() {
		return unknownMissedCallEnabled;
	}

	public boolean getKnownMissedCallEnabled() {
		return knownMissedCallEnabled;
	}

	public boolean getUnknownPostCallEnabled() {
		return unknownPostCallEnabled;
	}

	public boolean getKnownPostCallEnabled() {
		return knownPostCallEnabled;
	}

	public boolean getUsSearch() {
		return usSearch;
	}

	public boolean getBlindSearchExcluded() {
		return blindSearchExcluded;
	}

	public String getPushProviderType() {
		return pushProviderType;
	}

	public Boolean getShowAds() {
		return showAds;
	}

	public int getUsDelay() {
		return usDelay;
	}

	public String getPanicMessage() {
		return panicMessage;
	}

	public Boolean isScreenPriorityEnabled() {
		return screenPriorityEnabled;
	}
}
