/*
 * Checks the module's lower-level pieces, partly directly and partly through the receiver. Style
 * XML reaches the settings either from a UTM server reply (utm) or straight from StyleXmlParser
 * (parse). The tests also cover the JSON models' round trips, the profile sent when a package is
 * removed, PermissionChecker, and number normalisation before a contact look-up. Every style
 * document opens with "<style" plus NS, so the prefixed attributes resolve to their namespaces.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.StyleConfig;
import com.calldorado.android.WicPosition;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.ui.rating.AdBarView;
import com.calldorado.model.AdZone;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

/** The module's own library calls: the style document, the JSON it stores, permissions, numbers. */
public class LibraryCallsTest extends CallerIdTestBase {
	/**
	 * Declares the ev, tb, dl, wic, bx and cb prefixes the test documents use; without the
	 * declarations their attributes would be unbound prefixes.
	 */
	private static final String NS = " xmlns:ev=\"http://schemas.ciamedia.com/enabledviews/\" xmlns:tb=\"http://schemas.ciamedia.com/topbar/\""
			+ " xmlns:dl=\"http://schemas.ciamedia.com/dialog/\" xmlns:wic=\"http://schemas.ciamedia.com/wic/\""
			+ " xmlns:bx=\"http://schemas.ciamedia.com/box/\" xmlns:cb=\"http://schemas.ciamedia.com/callbutton/\"";

	/**
	 * Fetched for every use, because startModule clears the CalldoradoSettings instance.
	 */
	private CalldoradoSettings settings() {
		return CalldoradoSettings.getInstance(app);
	}

	/** The server's UTM reply carrying the style document. */
	private void utm(String style) throws Exception {
		// The document is URL-encoded, because CalldoradoXml decodes its data:
		// jsonDataSurvivesAsConfigStoresIt shows "%3C" coming back as "<".
		commEnd("{\"utm\":{\"ret\":0,\"xlid\":\"x1\",\"data\":\"" + URLEncoder.encode(style, "UTF-8") + "\"}}");
	}

	/**
	 * Fills the given style and returns it, so a test can set values first and then see which ones
	 * the document overrides.
	 */
	private static StyleConfig parse(StyleConfig style, String document) {
		new StyleXmlParser(style).parse(new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)));
		return style;
	}

	@Test
	public void styleDocumentSetsTheScreensItNamesAndABrokenOneLeavesThemAsTheyWere() throws Exception {
		// Each enabledviews attribute sets its own screen. For example, redial_in_contacts="false"
		// turns isRedialInContactsEnabled off while redial stays on, and wic="false" also reaches
		// the stored app settings.
		utm("<style" + NS + "><topbar tb:color=\"#FF0000\"/><enabledviews ev:wic=\"false\" ev:wic_in_contacts=\"true\" ev:redial=\"true\""
				+ " ev:redial_in_contacts=\"false\" ev:missed_call=\"true\" ev:missed_call_in_contacts=\"true\" ev:completed_call=\"false\""
				+ " ev:completed_call_in_contacts=\"true\"/></style>");
		assertFalse(settings().isWicEnabled());
		assertTrue(settings().isWicInContactsEnabled());
		assertFalse(settings().isRedialInContactsEnabled());
		assertFalse(settings().isCompletedCallEnabled());
		assertTrue(settings().isCompletedCallInContactsEnabled());
		assertFalse(config().loadAppSettings().getWic());

		// A broken document, then a reply with no data, then a document without enabledviews: each
		// one leaves the screens set by the first reply unchanged.
		utm("<style" + NS + "><enabledviews ev:wic=\"true\"");
		commEnd("{\"utm\":{\"ret\":0,\"xlid\":\"x1\"}}");
		utm("<style" + NS + "><topbar tb:color=\"#00FF00\"/></style>");
		assertFalse(settings().isWicEnabled());
		assertTrue(settings().isMissedCallEnabled());
		assertFalse(settings().isRedialInContactsEnabled());
	}

	@Test
	public void styleDocumentSetsTheLookItNamesAndTheRestStays() throws Exception {
		// Read before the reply; the document names no title colour, so the value must stay the
		// same.
		int titleColor = settings().getAdBarTitleColor();
		utm("<style" + NS + "><topbar tb:bgColor=\"#FF0000\"/><after_call bx:mEdgeStrokeWidth=\"1\" bx:mBoxCornerRadius=\"2\""
				+ " cb:mCallButtonTextColor=\"#00FF00\"/></style>");
		assertEquals(Color.RED, settings().getAdBarBackgroundColor());
		assertEquals(Color.GREEN, settings().getCallButtonColor());
		assertEquals(titleColor, settings().getAdBarTitleColor());
		// A new AdBarView takes its background from the settings the reply just changed.
		assertEquals(Color.RED, ((ColorDrawable) new AdBarView(app, null, false).getBackground()).getColor());
	}

	@Test
	public void styleValuesFollowTheirElementAndABadElementIsSkipped() {
		StyleConfig style = new StyleConfig();
		style.setTopBarBackgroundColor(Color.BLUE);
		// tb:color sets the top bar's text colour, not its background, so the BLUE background set
		// beforehand survives. In the dialog element, the bad radius "wide" stops that element:
		// the divider colour parsed before it is kept, and the text colour after it stays 0.
		parse(style, "<style" + NS + "><topbar tb:color=\"#FF0000\" tb:closeIcon=\"true\"/>"
				+ "<dialog dl:dialogDividerColor=\"#00FF00\" dl:dialogBackgroundRadius=\"wide\" dl:dialogTextColor=\"#00FF00\"/>"
				+ "<incoming_call wic:position=\"bottom\" wic:timeout=\"7\"/></style>");
		assertEquals(Color.RED, style.getTopBarTextColor());
		assertEquals(Color.BLUE, style.getTopBarBackgroundColor());
		// The document never names the logo, yet it is expected on.
		assertTrue(style.isUseLogo());
		assertTrue(style.isTopBarCloseIcon());
		assertEquals(Color.GREEN, style.getDialogDividerColor());
		assertEquals(0, style.getDialogTextColor());
		assertEquals(WicPosition.BOTTOM, style.getWicPosition());
		assertEquals(7, style.getWicTimeout());

		// An empty wic:position keeps BOTTOM while the timeout still becomes 9, and the topbar
		// colour is applied. The stray "<<" near the end does not undo the elements already read.
		parse(style, "<style" + NS + "><incoming_call wic:position=\"\" wic:timeout=\"9\"/><topbar tb:color=\"#0000FF\"/><<</style>");
		assertEquals(WicPosition.BOTTOM, style.getWicPosition());
		assertEquals(9, style.getWicTimeout());
		assertEquals(Color.BLUE, style.getTopBarTextColor());
	}

	@Test
	public void jsonDataSurvivesAsConfigStoresIt() throws Exception {
		String skus = "{\"suid\":\"s1\",\"sku\":[\"premium\",\"no_ads\"]}";
		String changes = "{\"cclid\":4,\"package\":[{\"packet\":\"com.a\"},{\"packet\":\"com.b\"}]}";
		config().setBillingInfo(SkuData.fromJson(new JSONObject(skus)));
		config().setChangeList(CclPackageList.fromJson(new JSONObject(changes)));
		// Re-creates the module, so the loads below read from storage and not from objects kept in
		// memory.
		startModule();
		// The comparison is on exact strings, so key order and array order must also survive
		// storage.
		assertEquals(skus, SkuData.toJson(config().loadBillingInfo()).toString());
		assertEquals(changes, CclPackageList.toJson(config().loadChangeList()).toString());

		String zones = "{\"zones\":[{\"name\":\"aftercall\",\"profiles\":[\"banner\",\"backup\"]}]}";
		assertEquals(zones, ZoneList.toJson(ZoneList.fromJson(new JSONObject(zones))).toString());
		String profiles = "{\"bpid\":\"b1\",\"profiles\":[{\"name\":\"banner\",\"sdk-provider\":\"smaato\","
				+ "\"config\":\"adspaceid=12;applicationid=34;strict=false\"}]}";
		ProfileGroup group = ProfileGroup.fromJson(new JSONObject(profiles));
		assertEquals(profiles, ProfileGroup.toJson(group).toString());
		AdZone zone = (AdZone) group.getProfiles().get(0);
		// configureFor reads the profile's "config" string of key=value pairs; adspaceid=12
		// becomes the ad unit id "12".
		zone.configureFor(zone);
		assertTrue(zone.isEnabled());
		assertEquals("12", zone.getAdUnitId());

		String targeting = "{\"name\":\"t\",\"targeting_key\":\"k\",\"targeting_value\":\"v\",\"data\":[\"a\",\"b\"],\"version\":\"2\",\"type\":\"list\"}";
		assertEquals(targeting, TargetingData.toJson(TargetingData.fromJson(new JSONObject(targeting))).toString());
		String utm = "{\"ret\":0,\"xlid\":\"x1\",\"data\":\"%3Cstyle+a%3D%22b%22%2F%3E\"}";
		CalldoradoXml xml = CalldoradoXml.fromJson(new JSONObject(utm));
		assertEquals("<style a=\"b\"/>", xml.getData());
		assertEquals(utm, CalldoradoXml.toJson(xml).toString());
		String noData = "{\"ret\":0,\"xlid\":\"x1\"}";
		// A reply without data stays without a "data" key after the round trip; no empty value is
		// added.
		assertEquals(noData, CalldoradoXml.toJson(CalldoradoXml.fromJson(new JSONObject(noData))).toString());
		String spm = "{\"jsonSpmItem\":{\"timestamp\":5,\"packages\":[{\"name\":\"A\",\"clid\":\"c2\",\"apid\":\"p\",\"package\":\"com.a\","
				+ "\"id\":\"c2\",\"priority\":2,\"timestamp\":0}]},\"jsonPiItem\":{\"status\":\"ok\",\"timestamp\":6,\"packages\":[]}}";
		assertEquals(spm, SpmPiItems.toJson(SpmPiItems.fromJson(new JSONObject(spm))).toString());
	}

	@Test
	public void packageRemovedSendsThisAppsProfile() throws Exception {
		// The removed package is another app, yet the request sent carries this app's profile:
		// clid "g1", this cstid and its screen settings.
		config().setCstId(3);
		send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.other.callerid")));
		// The receiver starts the communication service itself; the test checks only the queued
		// intent and runs no exchange.
		Intent request = shadowOf(app).getNextStartedService();
		assertEquals(CalldoradoCommunicationService.class.getName(), request.getComponent().getClassName());
		JSONObject profile = new JSONObject(request.getStringExtra("profile"));
		assertEquals("g1", profile.getString("clid"));
		assertEquals(3, profile.getInt("cstid"));
		assertTrue(profile.getBoolean("active"));
		assertEquals(CallEventSettings.toJson(config().loadAppSettings()).toString(), profile.getJSONObject("screen").toString());
	}

	@Test
	public void permissionCheckerReportsAMissingPermission() {
		// Robolectric grants no runtime permission until the test grants one.
		assertFalse(PermissionChecker.isPermissionGranted(app, Manifest.permission.READ_CONTACTS));
		shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
		assertTrue(PermissionChecker.isPermissionGranted(app, Manifest.permission.READ_CONTACTS));
		// Fails if any one permission is missing; CALL_PHONE was never granted.
		assertFalse(PermissionChecker.arePermissionsGranted(app, new String[] { Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE }));
		ShadowSettings.setCanDrawOverlays(false);
		assertFalse(PermissionChecker.canDrawOverlays(app));
	}

	@Test
	public void ringingNumberIsNormalizedBeforeTheLookUp() {
		contacts.add("Asha Devi", "+919811112222", null, null);
		// "*31#" is stripped and the spaces, brackets and dashes are dropped: "*31#+91 (98111)
		// 122-22" becomes "+919811112222", which matches the stored contact.
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "*31#+91 (98111) 122-22");
		assertEquals("Asha Devi", config().loadContactSearch().getItems().get(0).getName());

		// A service code alone leaves no number: no look-up, no search.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, "*31#+91 (98111) 122-22");
		// Nothing is left after "0#21#", so no SEARCH broadcast may appear among all the intents
		// sent.
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0#21#");
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			assertFalse("com.calldorado.android.intent.SEARCH".equals(sent.getAction()));
		}
		assertEquals("555", PhoneNumbers.normalizeNumber("0#21#555"));
		// The test expects "000 45" to become "045": the leading zeros collapse into one, and the
		// space goes.
		assertEquals("045", PhoneNumbers.normalizeNumber("000 45"));
	}
}
