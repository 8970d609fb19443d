/*
 * Drives simulated calls through phone-state broadcasts and canned server replies, then checks the
 * after-call and result screens that follow. The helpers build on each other: reply wraps listings
 * in a search answer, answeredCall and unansweredOutgoingCall send the state sequence around it,
 * and afterAnsweredCall also runs the banner service and opens the after-call screen. find walks
 * the view tree by content description or class name, and text and banner read from its results.
 * The tests cover the header text, ratings, the result list, banner loading under several ad
 * settings, the first-time dialog and re-engagement rows.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import callerid.FirstTimeDialog;

import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.ReEngagementType;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The after-call screens, each opened by a call ending at the manifest's receiver. */
public class AfterCallTest extends CallerIdTestBase {
	/**
	 * Also used as the calling number, so the listing the server returns matches the call.
	 */
	static final String SHOP_NUMBER = "+911123456789";
	/**
	 * SHOP allows ratings and has an address and a work phone. PERSON disallows ratings and has no
	 * address, and TEMPLE has no address and no rating flag. Tests cut pieces out of these strings
	 * with replace, so their phone fragments must stay exactly as written.
	 */
	static final String SHOP = "{\"id\":\"7\",\"type\":\"business\",\"name\":\"Sankat Mochan Sweets\",\"rating_enable\":true,"
			+ "\"datasource_name\":\"Stand-in directory\",\"addresses\":[{\"street\":\"Temple Road\",\"street_no\":\"12\","
			+ "\"zip\":\"110001\",\"city\":\"New Delhi\",\"country\":\"India\"}],\"phones\":[{\"type\":\"work\",\"number\":\"" + SHOP_NUMBER + "\"}]}";
	static final String PERSON = "{\"id\":\"8\",\"type\":\"person\",\"name\":\"Ravi Kumar\",\"rating_enable\":false,"
			+ "\"datasource_name\":\"Stand-in directory\",\"phones\":[{\"type\":\"mobile\",\"number\":\"+919876543210\"}]}";
	static final String TEMPLE = "{\"id\":\"9\",\"type\":\"business\",\"name\":\"Temple Trust\",\"datasource_name\":\"Stand-in directory\","
			+ "\"phones\":[{\"type\":\"work\",\"number\":\"+911100000000\"}]}";

	/** The server's answer to the running search. */
	void reply(String... listings) throws Exception {
		// Joins the listings with commas into the items array with ret 0, so passing no listings
		// gives an empty array.
		commEnd("{\"search\":{\"ret\":0,\"items\":[" + String.join(",", listings) + "]}}");
	}

	/** An unknown number rings, the server knows it, the call is answered and ends. */
	void answeredCall(String number, String... listings) throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		// The reply arrives while the call is still ringing, so the search result is in place
		// before the call is answered and ends.
		reply(listings);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
	}

	/** The user dials a number the server knows, nobody answers, the user hangs up. */
	void unansweredOutgoingCall(String number, String... listings) throws Exception {
		// For an outgoing call the number travels only in this intent, and the state changes that
		// follow carry none.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		reply(listings);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	/** A contact rings and nobody answers. */
	void missedContactCall() {
		// The contact is added before the ring so the ringing number is already known as a
		// contact.
		contacts.add("Asha Devi", "+919811112222", "Pune", "India");
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+919811112222");
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+919811112222");
	}

	/** The screen after an answered call from an unknown number the server lists. */
	AfterCallActivity afterAnsweredCall(String listing) throws Exception {
		answeredCall(SHOP_NUMBER, listing);
		runService();
		return open(AfterCallActivity.class);
	}

	/** The views under root with this content description or of this class. */
	static List<View> find(View root, String description) {
		List<View> found = new ArrayList<>();
		// Matches either the content description or the fully qualified class name, so one helper
		// finds both "callButton" and ListView. The root itself is tested first, then children
		// depth first in child order, so get(0) is the first match in that order.
		if (description.equals(root.getContentDescription()) || description.equals(root.getClass().getName())) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), description));
			}
		}
		return found;
	}

	static List<View> find(Activity screen, String description) {
		// Starting at the decor view includes views outside the content area.
		return find(screen.getWindow().getDecorView(), description);
	}

	static String text(Activity screen, String description) {
		// Throws if nothing matches, because get(0) fails on an empty list, and it also assumes
		// the first match is a TextView.
		return ((TextView) find(screen, description).get(0)).getText().toString();
	}

	/** The banner the screen's adView holds, or null. */
	static View banner(Activity screen) {
		ViewGroup adView = (ViewGroup) find(screen, "com.calldorado.android.ad.view.AdContainerView").get(0);
		// The container's first child is taken as the banner, and an empty container means no
		// banner.
		return adView.getChildCount() == 0 ? null : adView.getChildAt(0);
	}

	@Test
	public void completedIncomingCallLoadsTheBannerThenShowsTheCallerCard() throws Exception {
		config().setPostLoading(false);
		answeredCall(SHOP_NUMBER, SHOP);
		BannerLoadingService service = runService();
		// With post-loading off, the screen must wait for the service's banner instead of opening
		// at once.
		assertFalse(openedAtOnce);
		assertNotNull("the banner was not loaded before the screen", service.getAdLoader());

		AfterCallActivity screen = open(AfterCallActivity.class);
		assertEquals("Sankat Mochan Sweets", text(screen, "nameTextView"));
		assertEquals(SHOP_NUMBER, text(screen, "PhoneView"));
		assertEquals("Temple Road 12", text(screen, "StreetView"));
		assertEquals("110001 New Delhi, India", text(screen, "ZipCity1View"));
		assertEquals("Stand-in directory", text(screen, "sourceText"));
		assertEquals(View.VISIBLE, find(screen, "callButton").get(0).getVisibility());
		assertEquals(View.VISIBLE, find(screen, "saveButton").get(0).getVisibility());
		assertEquals(1, find(screen, "Header").size());
		assertTrue(banner(screen) instanceof PublisherAdView);
		assertEquals(1, find(banner(screen), "Ad placeholder aftercall-banner").size());
		// The loader is cleared after the screen opens, which this test reads as the screen having
		// taken the banner.
		assertNull("the screen took the banner", service.getAdLoader());
		// The first stored tracking event must be this screen's impression.
		TrackingEvent impression = TrackingStore.getInstance(app).getEvents().get(0);
		assertEquals(EventAction.IMPRESSION, impression.getAction());
		assertEquals(EventScreen.COMPLETED, impression.getScreen());
		assertEquals(SHOP_NUMBER, impression.getPhone());
	}

	@Test
	public void headerFollowsHowTheCallWent() throws Exception {
		missedContactCall();
		runService();
		// The expected time is formatted as HH:mm from the stored call start, so it matches the
		// header even if the minute changed during the test.
		String time = new SimpleDateFormat("HH:mm").format(new Date(CallStateProvider.getInstance(app).getPhoneState().getCallStartTime()));
		assertEquals("Missed call at: " + time, text(open(AfterCallActivity.class), "HeaderText"));

		assertEquals("Call from an unknown number", text(afterAnsweredCall(PERSON), "HeaderText"));

		// The same contact as the missed call above, answered this time, so it needs no second
		// add.
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+919811112222");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+919811112222");
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+919811112222");
		runService();
		assertEquals("Call from a contact", text(open(AfterCallActivity.class), "HeaderText"));

		unansweredOutgoingCall("+919876543210", PERSON);
		runService();
		// Uses PERSON's number, so the dialled call matches a known listing.
		assertEquals("No answer", text(open(AfterCallActivity.class), "HeaderText"));
	}

	@Test
	public void ratingViewOnlyForListingsThatAllowRatings() throws Exception {
		assertEquals(1, find(afterAnsweredCall(SHOP), "ratingView").size());
		// SHOP has rating_enable true and PERSON has false.
		assertEquals(0, find(afterAnsweredCall(PERSON), "ratingView").size());
	}

	@Test
	public void unansweredCallToABusinessListsEveryListing() throws Exception {
		unansweredOutgoingCall(SHOP_NUMBER, SHOP, TEMPLE);
		runService();
		ResultActivity screen = open(ResultActivity.class);
		ListView list = (ListView) find(screen, ListView.class.getName()).get(0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Temple Trust", ((TextView) find(list.getAdapter().getView(1, null, list), "nameTextView").get(0)).getText().toString());
		TrackingEvent impression = TrackingStore.getInstance(app).getEvents().get(0);
		assertEquals(EventScreen.REDIAL, impression.getScreen());
		assertEquals(EventAction.IMPRESSION, impression.getAction());
	}

	@Test
	public void aBusinessListFirstListingWithoutPhonesStillOpensAndItsCallButtonPlacesNoCall() throws Exception {
		// Empties only the shop's phones array and keeps TEMPLE second, so the first row has no
		// number to call.
		unansweredOutgoingCall(SHOP_NUMBER, SHOP.replace("[{\"type\":\"work\",\"number\":\"" + SHOP_NUMBER + "\"}]", "[]"), TEMPLE);
		runService();
		ResultActivity screen = open(ResultActivity.class);
		ListView list = (ListView) find(screen, ListView.class.getName()).get(0);
		assertEquals(2, list.getAdapter().getCount());
		// performClick returns true because a listener is attached, yet no activity starts because
		// there is no number.
		assertTrue(find(screen, "callButton").get(0).performClick());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void withoutABannerFirstTheScreenOpensAtOnce() throws Exception {
		// Ads off: no banner at all.
		config().setShowAds(false);
		answeredCall(SHOP_NUMBER, SHOP);
		runService();
		assertTrue(openedAtOnce);
		assertNull(banner(open(AfterCallActivity.class)));

		// Post-loading: the screen requests its own banner.
		config().setShowAds(true);
		config().setPostLoading(true);
		answeredCall(SHOP_NUMBER, SHOP);
		runService();
		assertTrue(openedAtOnce);
		assertTrue(banner(open(AfterCallActivity.class)) instanceof PublisherAdView);

		// A failed banner request still opens the screen, without a banner.
		config().setPostLoading(false);
		// This profile names a provider and a size but no ad unit id, and the test expects the
		// banner request to fail with it.
		app.getSharedPreferences(app.getPackageName() + "settings", 0).edit().putString("ad_profiles",
				"{\"profiles\":[{\"name\":\"banner\",\"sdk-provider\":\"dfp\",\"config\":\"adsize=BANNER\"}]}").commit();
		answeredCall(SHOP_NUMBER, SHOP);
		assertNull(runService().getAdLoader());
		// Here the screen did not open at once; it opened only after the request ended without a
		// banner.
		assertFalse(openedAtOnce);
		assertNull(banner(open(AfterCallActivity.class)));

		// The same failure when the screen itself requests the banner.
		config().setPostLoading(true);
		answeredCall(SHOP_NUMBER, SHOP);
		runService();
		assertNull(banner(open(AfterCallActivity.class)));

		// A zone that names no ad profile: no request, the screen opens without a banner.
		config().setPostLoading(false);
		// The broken profile from the earlier step is still stored; only the zone is new.
		app.getSharedPreferences(app.getPackageName() + "settings", 0).edit().putString("ad_zone", "nowhere").commit();
		answeredCall(SHOP_NUMBER, SHOP);
		runService();
		assertNull(banner(open(AfterCallActivity.class)));
	}

	@Test
	public void theBannerIsRequestedWithTheConfiguredTargeting() throws Exception {
		config().setPostLoading(false);
		app.getSharedPreferences(app.getPackageName() + "settings", 0).edit().putString("targeting_params", "{\"lang\":\"hi\"}").commit();
		answeredCall(SHOP_NUMBER, SHOP);
		PublisherAdView banner = runService().getAdLoader().getAdView();
		// The key of the targeting JSON must arrive as a network extra on the banner's request.
		assertEquals("hi", banner.getRequest().getNetworkExtras().getExtras().getString("lang"));
	}

	@Test
	public void aProfileWithoutConfigOrProviderGivesNoBannerAndTheScreenStillOpens() throws Exception {
		config().setPostLoading(false);
		// Each profile lacks one of the two keys: the first has only the provider and the second
		// only the config.
		for (String profile : new String[] { "\"sdk-provider\":\"dfp\"", "\"config\":\"adunitid=aftercall-banner\"" }) {
			app.getSharedPreferences(app.getPackageName() + "settings", 0).edit().putString("ad_profiles",
					"{\"profiles\":[{\"name\":\"banner\"," + profile + "}]}").commit();
			answeredCall(SHOP_NUMBER, SHOP);
			assertNull(runService().getAdLoader());
			assertNull(banner(open(AfterCallActivity.class)));
		}
	}

	@Test
	public void withoutNetworkTheBannerRequestWaitsForIt() throws Exception {
		config().setPostLoading(false);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original network is kept so it can be restored below.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		answeredCall(SHOP_NUMBER, SHOP);
		runService();
		assertNull("opened before the network came", shadowOf(app).peekNextStartedActivity());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Polls up to 300 times every 10 ms (about 3 s), idling the looper each time, until the
		// screen start appears.
		for (int i = 0; i < 300 && shadowOf(app).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(banner(open(AfterCallActivity.class)) instanceof PublisherAdView);
	}

	@Test
	public void firstTimeDialogShowsUntilConfirmed() throws Exception {
		afterAnsweredCall(SHOP);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FirstTimeDialog);
		assertTrue(dialog.isShowing());
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		afterAnsweredCall(SHOP);
		// The shown-dialog count is still one after a second screen, so the dialog was not shown
		// again.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aListingWithoutPhonesOpensItsScreenAndItsButtonsStillWork() throws Exception {
		// Removes the phones key entirely, not just its contents.
		String person = PERSON.replace(",\"phones\":[{\"type\":\"mobile\",\"number\":\"+919876543210\"}]", "");
		AfterCallActivity screen = afterAnsweredCall(person);
		assertEquals("Ravi Kumar", text(screen, "nameTextView"));
		StatEventDatabase stats = new StatEventDatabase(app);
		assertTrue(find(screen, "callButton").get(0).performClick());
		// The newest stat event records the click on the call button for a completed incoming call
		// from an unknown number.
		assertEquals("Click2CallCompletedCallIncomingUnknown", stats.getEvent(stats.getEventIds()[stats.getEventIds().length - 1]));
		assertTrue(find(screen, "saveButton").get(0).performClick());
		idle();
		// One structured-name row means the save button wrote exactly one contact.
		assertEquals(1, contacts.count(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE));
	}

	@Test
	public void storedReEngagementShowsItsRow() throws Exception {
		long now = System.currentTimeMillis();
		// The window runs from an hour before now to an hour after (3600000 ms each way), so the
		// item is current when the screen opens.
		TrackingStore.getInstance(app).insertReEngagement(new ReEngagement("r1", "Daily verse", ReEngagementType.STATIC_TEXT,
				null, "verse", "Read today's verse", new Date(now - 3600000), new Date(now + 3600000), "list1",
				0xFF8D6E63, 0xFF5D4037, 0xFFFFFFFF, false));
		AfterCallActivity screen = afterAnsweredCall(SHOP);
		// The row is found through its button, and its first child holds the text.
		ViewGroup row = (ViewGroup) find(screen, "Go to app button").get(0).getParent();
		assertEquals("Read today's verse", ((TextView) row.getChildAt(0)).getText().toString());
	}
}
