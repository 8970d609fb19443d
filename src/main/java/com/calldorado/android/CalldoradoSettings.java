/*
 * Holds the caller-ID settings as a process-wide singleton over a private preferences file named
 * after the package with settings appended. Which screens are on lives in Config, reached through
 * ServiceLocator. The is...Enabled getters read a StyleConfig instead, which applyUtmParams fills
 * from Config and from the server's style document, then writes back to Config and to this file.
 * Every look getter reads one key with a fixed default, so once a value is stored it overrides the
 * default for good. Ad zones, profiles and targeting are stored as JSON strings in the same file.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.callerid.CallEventSettings;
import app.callerid.Logger;
import app.callerid.NamedProfileList;
import app.callerid.ProfileGroup;
import app.callerid.ServiceLocator;
import app.callerid.ZoneList;

import com.calldorado.model.AdZone;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller-ID settings the call flow and the screens read: which screens are on (kept by
 * Config, where the settings screen saves them), whether the overlay shows the searching text,
 * and the look of the after-call screens.
 */
public class CalldoradoSettings {
	private static final String TAG = CalldoradoSettings.class.getSimpleName();
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static CalldoradoSettings instance;

	/** The ad zones and the profiles they name, as ZoneList and ProfileGroup read them. */
	private static final String DEFAULT_ZONES = "{\"zones\":[{\"name\":\"aftercall\",\"profiles\":[\"banner\"]}]}";
	/**
	 * Used when the file holds no ad_profiles. The only profile it lists is the one the default
	 * zone names, so zone aftercall resolves to profile banner.
	 */
	private static final String DEFAULT_PROFILES = "{\"bpid\":\"default\",\"profiles\":[{\"name\":\"banner\","
			+ "\"sdk-provider\":\"dfp\",\"config\":\"adunitid=aftercall-banner;adsize=BANNER\"}]}";

	private final Context context;
	private final SharedPreferences prefs;
	/** The style the server's UTM parameters set (applyUtmParams). */
	private final StyleConfig style = new StyleConfig();

	private CalldoradoSettings(Context context) {
		this.context = context;
		// The file name is the package name followed by settings, and MODE_PRIVATE keeps it to
		// this app.
		prefs = context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE);
	}

	public static synchronized CalldoradoSettings getInstance(Context context) {
		if (instance == null) {
			// Only the application context is kept. A context passed on a later call is ignored,
			// and the singleton never holds an activity.
			instance = new CalldoradoSettings(context.getApplicationContext());
		}
		return instance;
	}

	/** Which caller-ID screens are on, as the user set them. */
	public CallEventSettings getCallEventSettings() {
		// Reads Config afresh on each call. Unlike the is...Enabled getters below, it does not go
		// through the style.
		return ServiceLocator.getConfig().loadAppSettings();
	}

	/** Whether the overlay says it is searching while the server look-up runs. */
	public boolean isWicSearchEnabled() {
		// On by default. applyUtmParams rewrites this key from the style's search text flag.
		return prefs.getBoolean("wic_search", true);
	}

	/** Keeps the UTM parameters of the server: the xlid and the style document. */
	public void setUtmParams(app.callerid.CalldoradoXml utmParams) {
		// commit writes synchronously, so the parameters are on disk when this returns.
		prefs.edit().putString("utm_params", String.valueOf(app.callerid.CalldoradoXml.toJson(utmParams))).commit();
	}

	/**
	 * Applies the style document of the UTM parameters: StyleXmlParser reads it into the style,
	 * which starts from the screens that are on now and from the look the getters give now, so
	 * what the document leaves out stays as it is. The is...Enabled methods give the screens, and
	 * Config takes them as the screens that are on, so the call flow follows the document at once;
	 * the look is saved under the keys its getters read, so the screens follow it from then on. A
	 * reply without a document is read as an empty one, which changes nothing.
	 */
	public void applyUtmParams(app.callerid.CalldoradoXml utmParams) {
		// The screens are seeded first, so a document that names no screen hands Config back
		// exactly what it held.
		CallEventSettings current = getCallEventSettings();
		style.setWicEnabled(current.getWic());
		style.setWicInContactsEnabled(current.getWicInContacts());
		style.setRedialEnabled(current.getRedial());
		style.setRedialInContactsEnabled(current.getRedialInContacts());
		style.setMissedCallEnabled(current.getMissedCall());
		style.setMissedCallInContactsEnabled(current.getMissedCallInContacts());
		style.setCompletedCallEnabled(current.getCompletedCall());
		style.setCompletedCallInContactsEnabled(current.getCompletedCallInContacts());
		// Must run before parsing: it fills the style with the current look and records where to
		// read each value back afterwards.
		Map<String, Supplier<?>> look = seedLook();
		new app.callerid.StyleXmlParser(style).parse(new java.io.ByteArrayInputStream(
				(utmParams.getData() == null ? "" : utmParams.getData()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<String, Supplier<?>> entry : look.entrySet()) {
			Object value = entry.getValue().get();
			// Every seeded key is written, changed or not. After the first call each of these keys
			// has a stored value, and its getter's default no longer applies.
			if (value instanceof Boolean) {
				editor.putBoolean(entry.getKey(), (Boolean) value);
			} else {
				// Every getter that seedLook registers returns a Boolean or an Integer. A new
				// entry of any other type would fail this cast.
				editor.putInt(entry.getKey(), (Integer) value);
			}
		}
		editor.commit();
		// The eight flags go in the order the CallEventSettings constructor takes them, which is
		// also the order they were seeded in above.
		ServiceLocator.getConfig().setAppSettings(new CallEventSettings(style.isWicEnabled(), style.isWicInContactsEnabled(),
				style.isRedialEnabled(), style.isRedialInContactsEnabled(), style.isMissedCallEnabled(),
				style.isMissedCallInContactsEnabled(), style.isCompletedCallEnabled(), style.isCompletedCallInContactsEnabled()));
	}

	/**
	 * Sets each look value the style document can name to what its getter gives now, and returns
	 * the getter's prefs key with the style member that holds the value after parsing.
	 */
	private Map<String, Supplier<?>> seedLook() {
		// LinkedHashMap keeps the keys in seeding order, so the writes in applyUtmParams follow
		// the sections below.
		Map<String, Supplier<?>> look = new LinkedHashMap<String, Supplier<?>>();
		// topbar: the ad bar.
		seed(look, "use_logo", useLogo(), style::setUseLogo, style::isUseLogo);
		seed(look, "light_theme", isLightTheme(), style::setTopBarHoloLightIcons, style::isTopBarHoloLightIcons);
		seed(look, "close_button", isCloseButtonEnabled(), style::setTopBarCloseIcon, style::isTopBarCloseIcon);
		seed(look, "ad_bar_title_color", getAdBarTitleColor(), style::setTopBarTextColor, style::getTopBarTextColor);
		seed(look, "ad_bar_background_color", getAdBarBackgroundColor(), style::setTopBarBackgroundColor, style::getTopBarBackgroundColor);
		// review: the rating view, its submit button, review field and stars.
		seed(look, "review_padding_left", getReviewPaddingLeft(), style::setRatingViewLeftPadding, style::getRatingViewLeftPadding);
		seed(look, "review_padding_right", getReviewPaddingRight(), style::setRatingViewRightPadding, style::getRatingViewRightPadding);
		seed(look, "review_padding_top", getReviewPaddingTop(), style::setRatingViewTopPadding, style::getRatingViewTopPadding);
		seed(look, "review_padding_bottom", getReviewPaddingBottom(), style::setRatingViewBottomPadding, style::getRatingViewBottomPadding);
		seed(look, "review_background_color", getReviewBackgroundColor(), style::setRatingViewBackgroundColor, style::getRatingViewBackgroundColor);
		seed(look, "button_stroke_color", getButtonStrokeColor(), style::setButtonBorderColor, style::getButtonBorderColor);
		seed(look, "button_stroke_width", getButtonStrokeWidth(), style::setButtonBorderSize, style::getButtonBorderSize);
		seed(look, "button_corner_radius", getButtonCornerRadius(), style::setButtonCornersRadius, style::getButtonCornersRadius);
		seed(look, "button_end_color", getButtonEndColor(), style::setButtonGradientEndColor, style::getButtonGradientEndColor);
		seed(look, "button_start_color", getButtonStartColor(), style::setButtonGradientStartColor, style::getButtonGradientStartColor);
		seed(look, "button_height", getButtonHeight(), style::setButtonHeight, style::getButtonHeight);
		seed(look, "button_shadow_color", getButtonShadowColor(), style::setButtonShadowColor, style::getButtonShadowColor);
		seed(look, "button_text_bold", isButtonTextBold(), style::setButtonTextBold, style::isButtonTextBold);
		seed(look, "button_text_color", getButtonTextColor(), style::setButtonTextColor, style::getButtonTextColor);
		seed(look, "button_text_size", getButtonTextSize(), style::setButtonTextSize, style::getButtonTextSize);
		seed(look, "review_field_padding_top", getReviewFieldPaddingTop(), style::setReviewTextTopPadding, style::getReviewTextTopPadding);
		seed(look, "review_field_padding_left", getReviewFieldPaddingLeft(), style::setReviewTextLeftPadding, style::getReviewTextLeftPadding);
		seed(look, "review_field_margin_bottom", getReviewFieldMarginBottom(), style::setReviewBottomMargin, style::getReviewBottomMargin);
		seed(look, "review_field_height", getReviewFieldHeight(), style::setReviewBoxHeight, style::getReviewBoxHeight);
		seed(look, "review_text_size", getReviewTextSize(), style::setReviewTextSize, style::getReviewTextSize);
		seed(look, "review_field_stroke_width", getReviewFieldStrokeWidth(), style::setReviewBoxBorderSize, style::getReviewBoxBorderSize);
		seed(look, "review_text_color", getReviewTextColor(), style::setReviewBoxTextColor, style::getReviewBoxTextColor);
		seed(look, "review_field_color", getReviewFieldColor(), style::setReviewBoxBackgroundColor, style::getReviewBoxBackgroundColor);
		seed(look, "review_field_stroke_color", getReviewFieldStrokeColor(), style::setReviewBoxBorderColor, style::getReviewBoxBorderColor);
		seed(look, "stars_padding_vertical", getStarsPaddingVertical(), style::setStarBarVerticalPadding, style::getStarBarVerticalPadding);
		seed(look, "stars_padding_horizontal", getStarsPaddingHorizontal(), style::setStarBarHorizontalPadding, style::getStarBarHorizontalPadding);
		seed(look, "star_height", getStarHeight(), style::setStarHeight, style::getStarHeight);
		seed(look, "star_width", getStarWidth(), style::setStarWidth, style::getStarWidth);
		// incoming_call: the overlay's caller panel; the callerdescription values sit in the
		// IncomingBottomBar members.
		seed(look, "wic_search", isWicSearchEnabled(), style::setWicSearchText, style::isWicSearchText);
		seed(look, "wic_description_top_margin", getCallerDescriptionTopMargin(), style::setIncomingBottomBarTopMargin, style::getIncomingBottomBarTopMargin);
		seed(look, "wic_description_bold", isCallerDescriptionBold(), style::setIncomingBottomBarBold, style::isIncomingBottomBarBold);
		seed(look, "wic_description_text_size", getCallerDescriptionTextSize(), style::setIncomingBottomBarTextSize, style::getIncomingBottomBarTextSize);
		seed(look, "wic_name_bold", isCallerNameBold(), style::setIncomingNameBold, style::isIncomingNameBold);
		seed(look, "wic_name_text_size", getCallerNameTextSize(), style::setIncomingNameTextSize, style::getIncomingNameTextSize);
		seed(look, "wic_image_bottom_margin", getContactImageBottomMargin(), style::setContactImageBottomMargin, style::getContactImageBottomMargin);
		seed(look, "wic_image_top_margin", getContactImageTopMargin(), style::setContactImageTopMargin, style::getContactImageTopMargin);
		seed(look, "wic_image_height", getContactImageHeight(), style::setContactImageHeight, style::getContactImageHeight);
		seed(look, "wic_image_width", getContactImageWidth(), style::setContactImageWidth, style::getContactImageWidth);
		seed(look, "wic_image_side_margin", getContactImageSideMargin(), style::setContactImageLeftMargin, style::getContactImageLeftMargin);
		seed(look, "wic_logo_top_margin", getLogoTopMargin(), style::setLogoTopMargin, style::getLogoTopMargin);
		seed(look, "wic_logo_right_margin", getLogoRightMargin(), style::setLogoRightMargin, style::getLogoRightMargin);
		seed(look, "wic_logo_height", getLogoHeight(), style::setLogoHeight, style::getLogoHeight);
		seed(look, "wic_logo_width", getLogoWidth(), style::setLogoWidth, style::getLogoWidth);
		seed(look, "wic_source_right_margin", getDataSourceRightMargin(), style::setSourceRightMargin, style::getSourceRightMargin);
		seed(look, "wic_source_bold", isDataSourceBold(), style::setSourceBold, style::isSourceBold);
		seed(look, "wic_source_text_size", getDataSourceTextSize(), style::setSourceSize, style::getSourceSize);
		// after_call: the listing, the call (primary) and save (secondary) buttons, the header.
		seed(look, "listing_name_color", getListingNameColor(), style::setNameColor, style::getNameColor);
		seed(look, "listing_detail_color", getListingDetailColor(), style::setAddressColor, style::getAddressColor);
		seed(look, "listing_phone_color", getListingPhoneColor(), style::setPhoneColor, style::getPhoneColor);
		seed(look, "primary_button_start_color", getPrimaryButtonStartColor(), style::setCallButtonStartBgColor, style::getCallButtonStartBgColor);
		seed(look, "primary_button_end_color", getPrimaryButtonEndColor(), style::setCallButtonEndBgColor, style::getCallButtonEndBgColor);
		seed(look, "primary_button_pressed_start_color", getPrimaryButtonPressedStartColor(), style::setCallButtonPressedStartBgColor,
				style::getCallButtonPressedStartBgColor);
		seed(look, "primary_button_pressed_end_color", getPrimaryButtonPressedEndColor(), style::setCallButtonPressedEndBgColor,
				style::getCallButtonPressedEndBgColor);
		seed(look, "primary_button_stroke_color", getPrimaryButtonStrokeColor(), style::setCallButtonStrokeColor, style::getCallButtonStrokeColor);
		seed(look, "call_button_color", getCallButtonColor(), style::setCallButtonTextColor, style::getCallButtonTextColor);
		// The style holds this radius as a float. Math.round on a float gives an int, which putInt
		// can store; for example, 4.6 becomes 5.
		seed(look, "primary_button_corner_radius", getPrimaryButtonCornerRadius(), radius -> style.setCallButtonRadius(radius),
				() -> Math.round(style.getCallButtonRadius()));
		seed(look, "secondary_button_start_color", getSecondaryButtonStartColor(), style::setSaveButtonStartBgColor, style::getSaveButtonStartBgColor);
		seed(look, "secondary_button_end_color", getSecondaryButtonEndColor(), style::setSaveButtonEndBgColor, style::getSaveButtonEndBgColor);
		seed(look, "secondary_button_pressed_start_color", getSecondaryButtonPressedStartColor(), style::setSaveButtonPressedStartBgColor,
				style::getSaveButtonPressedStartBgColor);
		seed(look, "secondary_button_pressed_end_color", getSecondaryButtonPressedEndColor(), style::setSaveButtonPressedEndBgColor,
				style::getSaveButtonPressedEndBgColor);
		seed(look, "secondary_button_stroke_color", getSecondaryButtonStrokeColor(), style::setSaveButtonStrokeColor, style::getSaveButtonStrokeColor);
		seed(look, "save_button_color", getSaveButtonColor(), style::setSaveButtonTextColor, style::getSaveButtonTextColor);
		// Rounded the same way as the call button's radius.
		seed(look, "secondary_button_corner_radius", getSecondaryButtonCornerRadius(), radius -> style.setSaveButtonRadius(radius),
				() -> Math.round(style.getSaveButtonRadius()));
		seed(look, "header_background_color", getHeaderBackgroundColor(), style::setHeaderViewBg, style::getHeaderViewBg);
		seed(look, "header_text_color", getHeaderTextColor(), style::setHeaderViewTextColor, style::getHeaderViewTextColor);
		return look;
	}

	private <T> void seed(Map<String, Supplier<?>> look, String key, T current, Consumer<T> setter, Supplier<T> getter) {
		// The setter runs now with the current value. The getter is only stored and is read after
		// parsing, when it returns the document's value or, if the document said nothing, the
		// seeded one.
		setter.accept(current);
		look.put(key, getter);
	}

	public boolean isWicEnabled() {
		// These eight read the style, not Config. Until applyUtmParams has run in this process,
		// they return whatever a new StyleConfig holds.
		return style.isWicEnabled();
	}

	public boolean isWicInContactsEnabled() {
		return style.isWicInContactsEnabled();
	}

	public boolean isRedialEnabled() {
		return style.isRedialEnabled();
	}

	public boolean isRedialInContactsEnabled() {
		return style.isRedialInContactsEnabled();
	}

	public boolean isMissedCallEnabled() {
		return style.isMissedCallEnabled();
	}

	public boolean isMissedCallInContactsEnabled() {
		return style.isMissedCallInContactsEnabled();
	}

	public boolean isCompletedCallEnabled() {
		return style.isCompletedCallEnabled();
	}

	public boolean isCompletedCallInContactsEnabled() {
		return style.isCompletedCallInContactsEnabled();
	}

	/** From the server's settings: whether the screen priority among the caller-ID apps counts. */
	public void setScreenPriorityEnabled(boolean enabled) {
		// Nothing in this class reads screen_priority_enabled back.
		prefs.edit().putBoolean("screen_priority_enabled", enabled).commit();
	}

	/** This app's screen priority among the caller-ID apps on the phone, as the server gave it. */
	public void setPriority(int priority) {
		// Stored under screen_priority as given, with no range check.
		prefs.edit().putInt("screen_priority", priority).commit();
	}

	/** Whether banners are shown at all; the server and the premium state set it in Config. */
	public boolean isAdLoadingEnabled() {
		// Reads Config on each call, so a change there shows at once.
		return ServiceLocator.getConfig().getShowAds();
	}

	/** Whether the after-call screen opens at once and loads its banner itself. */
	public boolean isPostLoading() {
		return ServiceLocator.getConfig().getPostLoading();
	}

	/** The ad zone the after-call banners are requested for. */
	public String getZone() {
		// Defaults to aftercall, the one zone DEFAULT_ZONES defines, so a fresh install finds a
		// profile for it.
		return prefs.getString("ad_zone", "aftercall");
	}

	/**
	 * The ad profile of a zone: the first profile the zone names that the profile group holds,
	 * configured from its config string; null when the zone names none.
	 */
	public AdZone getAdProfile(String zone) {
		try {
			// Both documents are parsed again on every call, from the stored JSON or from the
			// defaults.
			ZoneList zones = ZoneList.fromJson(new JSONObject(prefs.getString("ad_zones", DEFAULT_ZONES)));
			ProfileGroup group = ProfileGroup.fromJson(new JSONObject(prefs.getString("ad_profiles", DEFAULT_PROFILES)));
			for (NamedProfileList named : (List<NamedProfileList>) zones.getZones()) {
				// A null zone matches no entry, so the result is null.
				if (zone == null || !zone.equals(named.getName())) {
					continue;
				}
				// The zone's own order decides. For example, a zone naming video then banner, with
				// only banner in the group, returns banner; with both in the group, it returns
				// video.
				for (String profileName : (List<String>) named.getProfiles()) {
					for (AdZone profile : (List<AdZone>) group.getProfiles()) {
						if (profileName.equals(profile.getName())) {
							profile.configureFor(profile);
							return profile;
						}
					}
				}
			}
		} catch (JSONException e) {
			// A malformed document is logged and treated like a zone with no profile, so null
			// comes back.
			Logger.error(TAG, "Bad ad zones or profiles: " + e.getMessage());
		}
		return null;
	}

	/** The ad targeting as a flat list of key, value, key, value ... */
	public List getTargetingParams() {
		List params = new ArrayList();
		try {
			// Example: a stored {"age":"30"} gives [age, 30]. With nothing stored, the empty
			// object gives an empty list.
			JSONObject targeting = new JSONObject(prefs.getString("targeting_params", "{}"));
			Iterator<String> keys = targeting.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				params.add(key);
				// getString turns a number or boolean value into text, so every element of the
				// list is a String. A JSON error partway through keeps the pairs read so far.
				params.add(targeting.getString(key));
			}
		} catch (JSONException e) {
			Logger.error(TAG, "Bad targeting: " + e.getMessage());
		}
		return params;
	}

	/** Where the settings screen's terms link leads. */
	public String getTermsUrl() {
		return prefs.getString("terms_url", "https://terms.example/caller-id");
	}

	/** The logo: the app's icon as PNG bytes. The ad bar and the re-engagement row show it. */
	public byte[] getLogoBytes() {
		Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
		// A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1, so
		// the bitmap is at least 1 by 1.
		int width = Math.max(1, icon.getIntrinsicWidth());
		int height = Math.max(1, icon.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		icon.setBounds(0, 0, width, height);
		icon.draw(new Canvas(bitmap));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Whether the ad bar shows a logo. */
	public boolean useLogo() {
		// applyUtmParams rewrites this key from the style's useLogo value.
		return prefs.getBoolean("use_logo", true);
	}

	/** Whether the logo is a drawable of the app, named by getLogoResourceName, instead of the icon. */
	public boolean isLogoResource() {
		// seedLook does not cover logo_resource, so a style document leaves it unchanged.
		return prefs.getBoolean("logo_resource", false);
	}

	public String getLogoResourceName() {
		// Empty by default. It is consulted only together with isLogoResource being true.
		return prefs.getString("logo_resource_name", "");
	}

	// The ad bar on top of the after-call screens.

	public String getAdBarTitle() {
		// While no title is stored, this defaults to the app's label, read from the package
		// manager on each call.
		return prefs.getString("ad_bar_title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
	}

	public int getAdBarBackgroundColor() {
		// Seeded into the style's top bar background, so a style document can replace it.
		return prefs.getInt("ad_bar_background_color", 0xFF263238);
	}

	public int getAdBarTitleColor() {
		return prefs.getInt("ad_bar_title_color", Color.WHITE);
	}

	/** Light theme: the bar's icons are the dark ones drawn for a light bar. */
	public boolean isLightTheme() {
		// applyUtmParams writes this from the style's holo light icons flag.
		return prefs.getBoolean("light_theme", false);
	}

	public boolean isCloseButtonEnabled() {
		// On by default. The style's close icon flag rewrites it.
		return prefs.getBoolean("close_button", true);
	}

	// The headers, the screen and the footer message.

	public int getHeaderBackgroundColor() {
		// Seeded as the style's header view background, and the text colour below as its header
		// view text colour.
		return prefs.getInt("header_background_color", 0xFFE0E0E0);
	}

	public int getHeaderTextColor() {
		return prefs.getInt("header_text_color", 0xFF212121);
	}

	/** In sp. */
	public int getHeaderTextSize() {
		// Not seeded, so the header's size and weight keep their stored values or defaults when a
		// style document is applied.
		return prefs.getInt("header_text_size", 14);
	}

	public boolean isHeaderTextBold() {
		return prefs.getBoolean("header_text_bold", true);
	}

	public int getBackgroundColor() {
		return prefs.getInt("background_color", Color.WHITE);
	}

	public int getTextColor() {
		// Not covered by the style document. getLogoReplacementTextColor returns this same value.
		return prefs.getInt("text_color", 0xFF212121);
	}

	/** Behind the footer message, which is written in the header text colour. */
	public int getMessageBackgroundColor() {
		// Not seeded. A style document can recolour the footer text through header_text_color but
		// cannot change this background.
		return prefs.getInt("message_background_color", 0xFFC8E6C9);
	}

	/** Between the rows of the result list. */
	public int getDividerColor() {
		return prefs.getInt("divider_color", 0xFFBDBDBD);
	}

	/** In dp. */
	public int getDividerHeight() {
		// Default is 1 dp, so the divider is one dp thick until a value is stored.
		return prefs.getInt("divider_height", 1);
	}

	// The caller card (CardStyle): its background, and the colour and the height in dp of the line
	// above a re-engagement row.

	public int getCardBackgroundColor() {
		// seedLook covers none of the card values, so a style document leaves them as stored.
		return prefs.getInt("card_background_color", Color.WHITE);
	}

	public int getCardDividerColor() {
		return prefs.getInt("card_divider_color", 0xFFBDBDBD);
	}

	public int getCardDividerHeight() {
		return prefs.getInt("card_divider_height", 1);
	}

	public float getTextScale() {
		// Read with getFloat, so the key must have been written as a float. A value of another
		// type under it makes getFloat throw.
		return prefs.getFloat("card_text_scale", 1f);
	}

	// The card's buttons: call and save, their text and icon colours and their backgrounds.

	public int getCallButtonColor() {
		// The style's call button text colour rewrites this key, so a style document can change
		// it.
		return prefs.getInt("call_button_color", 0xFF2E7D32);
	}

	public int getSaveButtonColor() {
		// The style's save button text colour rewrites this key.
		return prefs.getInt("save_button_color", 0xFF1565C0);
	}

	public int getPrimaryButtonStartColor() {
		// The primary colours and stroke are seeded into the style's call button members, and the
		// secondary ones into its save button members.
		return prefs.getInt("primary_button_start_color", Color.WHITE);
	}

	public int getPrimaryButtonEndColor() {
		return prefs.getInt("primary_button_end_color", 0xFFEEEEEE);
	}

	public int getPrimaryButtonPressedStartColor() {
		return prefs.getInt("primary_button_pressed_start_color", 0xFFC8E6C9);
	}

	public int getPrimaryButtonPressedEndColor() {
		return prefs.getInt("primary_button_pressed_end_color", 0xFFA5D6A7);
	}

	public int getPrimaryButtonStrokeColor() {
		return prefs.getInt("primary_button_stroke_color", 0xFF2E7D32);
	}

	/** In dp. */
	public int getPrimaryButtonCornerRadius() {
		// Stored as whole dp, while the style keeps a float. applyUtmParams rounds it back; for
		// example, 4.5 becomes 5.
		return prefs.getInt("primary_button_corner_radius", 4);
	}

	public int getSecondaryButtonStartColor() {
		return prefs.getInt("secondary_button_start_color", Color.WHITE);
	}

	public int getSecondaryButtonEndColor() {
		return prefs.getInt("secondary_button_end_color", 0xFFEEEEEE);
	}

	public int getSecondaryButtonPressedStartColor() {
		return prefs.getInt("secondary_button_pressed_start_color", 0xFFBBDEFB);
	}

	public int getSecondaryButtonPressedEndColor() {
		return prefs.getInt("secondary_button_pressed_end_color", 0xFF90CAF9);
	}

	public int getSecondaryButtonStrokeColor() {
		return prefs.getInt("secondary_button_stroke_color", 0xFF1565C0);
	}

	/** In dp. */
	public int getSecondaryButtonCornerRadius() {
		return prefs.getInt("secondary_button_corner_radius", 4);
	}

	// Framed and panel backgrounds (DrawableFactory); radii in pixels.

	public int getFrameColor() {
		// The frame and panel values are not seeded, so applyUtmParams never changes them.
		return prefs.getInt("frame_color", 0xFF9E9E9E);
	}

	public int getFrameFillColor() {
		return prefs.getInt("frame_fill_color", Color.WHITE);
	}

	public int getFrameCornerRadius() {
		// These radii are in pixels, unlike the dp radii of the card buttons, so the same number
		// draws smaller on a denser screen.
		return prefs.getInt("frame_corner_radius", 6);
	}

	public int getPanelBorderColor() {
		return prefs.getInt("panel_border_color", 0xFF9E9E9E);
	}

	public int getPanelHighlightColor() {
		return prefs.getInt("panel_highlight_color", 0xFFEEEEEE);
	}

	public int getPanelFillColor() {
		return prefs.getInt("panel_fill_color", 0xFFFAFAFA);
	}

	public int getPanelCornerRadius() {
		return prefs.getInt("panel_corner_radius", 6);
	}

	// The listing on the card (RatingStyle): the colours of the name, the number, and the address
	// and source lines.

	public int getListingNameColor() {
		// Seeded as the style's name colour. The phone and detail colours map to its phone and
		// address colours.
		return prefs.getInt("listing_name_color", 0xFF212121);
	}

	public int getListingPhoneColor() {
		return prefs.getInt("listing_phone_color", 0xFF212121);
	}

	public int getListingDetailColor() {
		return prefs.getInt("listing_detail_color", 0xFF616161);
	}

	public int getSelectedStarColor() {
		// The star colours are not seeded, although the star sizes and paddings are.
		return prefs.getInt("selected_star_color", 0xFFFFA000);
	}

	public int getUnselectedStarColor() {
		return prefs.getInt("unselected_star_color", 0xFF9E9E9E);
	}

	// The rating view: sizes in dp unless said otherwise.

	public int getReviewBackgroundColor() {
		// Every rating view value from here to the shadow colour is seeded from the style's review
		// section, each under its own key.
		return prefs.getInt("review_background_color", 0xFFF5F5F5);
	}

	/** The paddings are doubled and taken as pixels. */
	public int getReviewPaddingLeft() {
		return prefs.getInt("review_padding_left", 8);
	}

	public int getReviewPaddingTop() {
		return prefs.getInt("review_padding_top", 8);
	}

	public int getReviewPaddingRight() {
		return prefs.getInt("review_padding_right", 8);
	}

	public int getReviewPaddingBottom() {
		return prefs.getInt("review_padding_bottom", 8);
	}

	public int getStarsPaddingHorizontal() {
		// Seeded from the style's star bar paddings, horizontal and vertical under separate keys.
		return prefs.getInt("stars_padding_horizontal", 10);
	}

	public int getStarsPaddingVertical() {
		return prefs.getInt("stars_padding_vertical", 10);
	}

	public int getStarWidth() {
		return prefs.getInt("star_width", 40);
	}

	public int getStarHeight() {
		return prefs.getInt("star_height", 40);
	}

	public int getReviewTextColor() {
		return prefs.getInt("review_text_color", 0xFF212121);
	}

	/** In sp. */
	public int getReviewTextSize() {
		// In sp. It is seeded, so a style document can change it.
		return prefs.getInt("review_text_size", 14);
	}

	public int getReviewFieldColor() {
		return prefs.getInt("review_field_color", Color.WHITE);
	}

	public int getReviewFieldStrokeColor() {
		return prefs.getInt("review_field_stroke_color", 0xFFBDBDBD);
	}

	public int getReviewFieldStrokeWidth() {
		return prefs.getInt("review_field_stroke_width", 1);
	}

	/** In pixels. */
	public int getReviewFieldPaddingLeft() {
		return prefs.getInt("review_field_padding_left", 10);
	}

	/** In pixels. */
	public int getReviewFieldPaddingTop() {
		return prefs.getInt("review_field_padding_top", 10);
	}

	public int getReviewFieldHeight() {
		return prefs.getInt("review_field_height", 75);
	}

	public int getReviewFieldMarginBottom() {
		return prefs.getInt("review_field_margin_bottom", 0);
	}

	public int getButtonTextColor() {
		return prefs.getInt("button_text_color", Color.WHITE);
	}

	/** In sp. */
	public int getButtonTextSize() {
		return prefs.getInt("button_text_size", 14);
	}

	public boolean isButtonTextBold() {
		return prefs.getBoolean("button_text_bold", true);
	}

	public int getButtonHeight() {
		// Seeded from the style's button height. The default is 40 dp.
		return prefs.getInt("button_height", 40);
	}

	public int getButtonStartColor() {
		return prefs.getInt("button_start_color", 0xFF1E88E5);
	}

	public int getButtonEndColor() {
		return prefs.getInt("button_end_color", 0xFF1565C0);
	}

	public int getButtonStrokeColor() {
		return prefs.getInt("button_stroke_color", 0xFF0D47A1);
	}

	public int getButtonStrokeWidth() {
		return prefs.getInt("button_stroke_width", 1);
	}

	public int getButtonCornerRadius() {
		return prefs.getInt("button_corner_radius", 4);
	}

	public int getButtonShadowColor() {
		return prefs.getInt("button_shadow_color", 0x80000000);
	}

	/** In pixels. */
	public int getButtonShadowOffset() {
		// Not seeded, though the shadow colour is, so a style document can recolour the shadow but
		// not move it.
		return prefs.getInt("button_shadow_offset", 1);
	}

	/**
	 * Whether the user dragged the overlay to a place of its own (Config keeps it); WIC_POSITION
	 * clears it.
	 */
	public boolean hasCustomWicPosition() {
		// This getter and the two below read Config directly and keep nothing in this file.
		return ServiceLocator.getConfig().getWindowLastLocationSetFromWic();
	}

	/** The y the user dragged the overlay to, in pixels below the status bar. */
	public int getCustomWicY() {
		return ServiceLocator.getConfig().getWindowLastWicLocation();
	}

	/** The overlay's placement, a WicPosition value, as WIC_POSITION last set it in Config. */
	public int getWicPosition() {
		// Returned as Config holds it, with no check here that it is a known WicPosition value.
		return ServiceLocator.getConfig().getWindowLocation();
	}

	// The look of the overlay's caller panel. Sizes are in dp, text sizes in sp, the line height
	// in pixels.

	public int getLabelTextColor() {
		// Not seeded, like the line colour and height below.
		return prefs.getInt("label_text_color", 0xFF757575);
	}

	public int getLineColor() {
		return prefs.getInt("wic_line_color", 0xFF1E88E5);
	}

	public int getLineHeight() {
		return prefs.getInt("wic_line_height", 4);
	}

	public int getContactImageWidth() {
		// The image size and margins are seeded from the style's contact image members, and the
		// side margin maps to its left margin.
		return prefs.getInt("wic_image_width", 56);
	}

	public int getContactImageHeight() {
		return prefs.getInt("wic_image_height", 56);
	}

	public int getContactImageSideMargin() {
		return prefs.getInt("wic_image_side_margin", 8);
	}

	public int getContactImageTopMargin() {
		return prefs.getInt("wic_image_top_margin", 8);
	}

	public int getContactImageBottomMargin() {
		return prefs.getInt("wic_image_bottom_margin", 8);
	}

	public int getCallerNameTextSize() {
		// The name and description values are seeded from the style's incoming name and incoming
		// bottom bar members.
		return prefs.getInt("wic_name_text_size", 18);
	}

	public boolean isCallerNameBold() {
		return prefs.getBoolean("wic_name_bold", true);
	}

	public int getCallerDescriptionTextSize() {
		return prefs.getInt("wic_description_text_size", 14);
	}

	public boolean isCallerDescriptionBold() {
		return prefs.getBoolean("wic_description_bold", false);
	}

	public int getCallerDescriptionTopMargin() {
		return prefs.getInt("wic_description_top_margin", 2);
	}

	public int getDataSourceTextSize() {
		// Seeded from the style's source members. Bold is on by default here, unlike the
		// description's default.
		return prefs.getInt("wic_source_text_size", 12);
	}

	public boolean isDataSourceBold() {
		return prefs.getBoolean("wic_source_bold", true);
	}

	public int getDataSourceRightMargin() {
		return prefs.getInt("wic_source_right_margin", 8);
	}

	public int getLogoWidth() {
		// The logo size and margins are seeded from the style's logo members, even while useLogo
		// turns the logo off.
		return prefs.getInt("wic_logo_width", 32);
	}

	public int getLogoHeight() {
		return prefs.getInt("wic_logo_height", 32);
	}

	public int getLogoTopMargin() {
		return prefs.getInt("wic_logo_top_margin", 4);
	}

	public int getLogoRightMargin() {
		return prefs.getInt("wic_logo_right_margin", 4);
	}

	/** Shown in the logo's place when useLogo is off: the app's name. */
	public String getLogoReplacementText() {
		// Loaded from the package manager on each call, not cached.
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public int getLogoReplacementTextColor() {
		// Follows text_color, so changing that key recolours both the screen text and this
		// replacement text.
		return getTextColor();
	}
}
