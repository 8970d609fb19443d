/*
 * Drives whole calls through the base class's phoneState and commEnd helpers, runs the
 * BannerLoadingService that a call's end starts, and opens whichever screen that service queued,
 * so each test acts on a real AfterCallActivity, ResultActivity or SettingsActivity. Views are
 * found by content description with find, or by exact visible text with withText. Clicks go
 * through click, which asserts that a listener ran and then calls the base class's idle before any
 * check. Results are read from the application shadow's queues of started activities, services and
 * broadcasts, and from the TrackingStore and StatEventDatabase records. The shadow's
 * started-activity and started-service queues hand out each intent once, in start order, so every
 * test reads them in the order its flow fills them.
 */
package com.calldorado.android.ui.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import app.callerid.CallEventSettings;
import app.callerid.CallerIdTestBase;
import app.callerid.StatEventDatabase;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.WicPosition;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.reengagement.ReEngagementView;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.ReEngagementType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import trustworthy.app.relegious.hanumanchalisa.HomeActivity;

/**
 * The actions on the after-call screens (call back, save, rate, settings, re-engagement), each on
 * a screen opened by a call ending, then the rules they rest on. Unknown numbers are found by the
 * server's search reply while they ring.
 */
public class AfterCallActionsTest extends CallerIdTestBase {
	/** The stand-in directory's sweet shop: a business that takes ratings. */
	private static final String SHOP = "+911123456789";
	/**
	 * A second number, saved to the phonebook in the settings test so that its ring is not a call
	 * from an unknown number.
	 */
	private static final String FRIEND = "+919811112222";

	/** The stand-in directory's answer for the shop, as the search reply carries it. */
	private static final String SHOP_REPLY = "{\"search\":{\"ret\":0,\"items\":[{\"id\":\"1\",\"type\":\"business\","
			+ "\"name\":\"Sankat Mochan Sweets\",\"rating_enable\":true,\"phones\":[{\"type\":\"work\",\"number\":\"" + SHOP + "\"}]}]}}";

	/** Waits up to five seconds for the given service to be started (call-end threads start it). */
	private Intent awaitService(Class<?> type) throws InterruptedException {
		// 500 rounds with a 10 ms sleep give the five seconds. A round that finds a service of
		// another class does not sleep, and that intent is taken off the queue for good.
		for (int i = 0; i < 500; i++) {
			Intent next = shadowOf(app).getNextStartedService();
			if (next == null) {
				Thread.sleep(10);
			} else if (next.getComponent().getClassName().equals(type.getName())) {
				return next;
			}
		}
		// Null when no matching service turned up in 500 rounds.
		return null;
	}

	/**
	 * A call from the number rings, is answered or not, and ends; the after-call screen it opens.
	 * A number not in the phonebook is found by the server while it rings.
	 */
	private AfterCallActivity callEnds(String number, boolean answered) throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		// The search reply is fed only while the phonebook has no phone entry, and it always
		// describes SHOP whatever number rings. Once a contact is saved, the ring gets no reply.
		if (contacts.count(CommonDataKinds.Phone.CONTENT_ITEM_TYPE) == 0) {
			commEnd(SHOP_REPLY);
		}
		// Without the off-hook step the call goes straight from ringing to idle, which is an
		// unanswered call.
		if (answered) {
			phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
		}
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
		return screen(AfterCallActivity.class);
	}

	/** Runs the after-call service the call's end started; the screen it opens. */
	private <T extends Activity> T screen(Class<T> type) throws Exception {
		// The screen is started by this service command, so the command must run before the
		// started-activity queue is read. startCommand(0, 1) passes no flags and start id 1.
		Robolectric.buildService(BannerLoadingService.class, awaitService(BannerLoadingService.class)).create().startCommand(0, 1);
		// The queued intent is reused, so the activity gets the extras the service put on it.
		// setup() takes it through create, start and resume.
		return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private static View find(Activity screen, String description) {
		return find(screen.getWindow().getDecorView(), description);
	}

	/**
	 * findViewsWithText matches a description that contains the text, ignoring case. The first
	 * match in tree order is returned, or null when there is none.
	 */
	private static View find(View root, String description) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.isEmpty() ? null : found.get(0);
	}

	private void click(View view) {
		// performClick returns false when no click listener is set, so clicking a view with no
		// listener fails the test here.
		assertTrue(view.performClick());
		idle();
	}

	/** The views the screen's window manager shows beside the screen itself. */
	private static List<View> windows(AfterCallActivity screen) {
		// Views added straight to the window manager, such as footer messages, are not in the
		// activity's view tree, so find cannot reach them. Only this list holds them.
		return ((ShadowWindowManagerImpl) Shadow.extract(screen.getSystemService(WindowManager.class))).getViews();
	}

	/**
	 * Keeps the store's order, so tests can index into the result: get(0) is the first event of
	 * that action.
	 */
	private List<TrackingEvent> events(EventAction action) {
		List<TrackingEvent> found = new ArrayList<TrackingEvent>();
		for (TrackingEvent event : TrackingStore.getInstance(app).getEvents()) {
			if (event.getAction() == action) {
				found.add(event);
			}
		}
		return found;
	}

	@Test
	public void callButtonAndCallKeyCallTheListingsFirstNumber() throws Exception {
		AfterCallActivity screen = callEnds(SHOP, true);

		// One click queues exactly one ACTION_CALL activity. The number is the scheme-specific
		// part of its tel: URI.
		click(find(screen, "callButton"));
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(SHOP, call.getData().getSchemeSpecificPart());
		assertEquals(1, events(EventAction.CALL).size());
		StatEventDatabase stats = new StatEventDatabase(app);
		// Event ids are read in stored order, so the last id is the newest stat.
		long[] ids = stats.getEventIds();
		assertEquals("Click2CallCompletedCallIncomingBusiness", stats.getEvent(ids[ids.length - 1]));

		// Both keys must report that they were handled. Each one queues its own call, and the loop
		// reads the two calls in that order.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_CALL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CALL)));
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		for (int i = 0; i < 2; i++) {
			call = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals(SHOP, call.getData().getSchemeSpecificPart());
		}
	}

	@Test
	public void saveAddsTheContactHidesTheButtonAndShowsTheMessageUntilItsDelay() throws Exception {
		AfterCallActivity screen = callEnds(SHOP, true);
		View save = find(screen, "saveButton");
		assertEquals(View.VISIBLE, save.getVisibility());

		click(save);
		// The saved contact can be read back by its number, and the name it carries is the
		// listing's name from SHOP_REPLY.
		assertEquals("Sankat Mochan Sweets", DataStore.getInstance().readValue(app, SHOP));
		assertEquals(View.INVISIBLE, save.getVisibility());
		View message = footer(screen, "Contact saved");
		assertTrue(message.isShown());
		// Moves the main looper four seconds ahead and runs the tasks that fall due by then,
		// including the one that hides the message.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(View.GONE, message.getVisibility());
	}

	/** The footer message with this text among the screen's windows. */
	private static View footer(AfterCallActivity screen, String text) {
		for (View window : windows(screen)) {
			// The match is exact, unlike find. For example, "Contact saved" only matches the
			// description "FooterMessage-Contact saved".
			if (("FooterMessage-" + text).equals(window.getContentDescription())) {
				return window;
			}
		}
		// Throws rather than returning null, so callers can use the result without checking it.
		throw new AssertionError("no message " + text);
	}

	private List<Intent> ratingRequests() {
		List<Intent> found = new ArrayList<Intent>();
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// Reads every broadcast sent so far, in send order, so the newest rating request is
			// the last entry.
			if ("com.calldorado.android.intent.SEND_RATING_REQ".equals(sent.getAction())) {
				found.add(sent);
			}
		}
		return found;
	}

	@Test
	public void theThirdStarAndAReviewAreStoredShownAsSentAndRequestedAndCloseFinishes() throws Exception {
		AfterCallActivity screen = callEnds(SHOP, true);
		RatingView rating = (RatingView) find(screen, "ratingView");
		// Submitting before any star is chosen stores no review, sends no broadcast and leaves the
		// rating view shown.
		click(rating.submitButton);
		assertTrue(events(EventAction.REVIEW).isEmpty());
		assertTrue(ratingRequests().isEmpty());
		assertEquals(View.VISIBLE, rating.getVisibility());

		// starViews is zero-based: index 2 is the third star, which is sent as "3/5".
		click(rating.starViews[2]);
		click(rating.reviewEditText);
		rating.reviewEditText.setText("Fresh laddoos");
		click(rating.submitButton);

		TrackingEvent review = events(EventAction.REVIEW).get(0);
		assertEquals(3, review.getRating());
		assertEquals("Fresh laddoos", review.getReview());
		assertTrue(footer(screen, "Rating sent").isShown());
		assertEquals(View.GONE, rating.getVisibility());
		Intent request = ratingRequests().get(0);
		assertEquals("3/5", request.getStringExtra("rating"));
		assertEquals("Fresh laddoos", request.getStringExtra("review"));
		// "1" is the listing id from SHOP_REPLY.
		assertEquals("1", request.getStringExtra("phid"));
		// Each awaitService call also removes the other service intents it passes over.
		Intent sentToServer = awaitService(CalldoradoCommunicationService.class);
		while (!"review".equals(sentToServer.getStringExtra("requestType"))) { // the ring's search may come first
			sentToServer = awaitService(CalldoradoCommunicationService.class);
		}
		assertEquals("3/5", sentToServer.getStringExtra("rating"));

		AdBarView bar = (AdBarView) find(screen, "Header");
		// The header's last child is the close button. The settings test uses the second-to-last
		// child.
		click(bar.getChildAt(bar.getChildCount() - 1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theSettingsButtonOpensSettingsWhereMissedCallOffMeansNoScreenForTheNextMissedCall() throws Exception {
		AfterCallActivity screen = callEnds(SHOP, true);
		AdBarView bar = (AdBarView) find(screen, "Header");
		// The header's second-to-last child opens settings and finishes the after-call screen.
		click(bar.getChildAt(bar.getChildCount() - 2));
		assertTrue(screen.isFinishing());
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();

		CheckBox missed = (CheckBox) withText(settings.getWindow().getDecorView(), "Missed call");
		assertTrue(missed.isChecked());
		// Unchecks "Missed call". The call below rings and ends without an answer, so it is a
		// missed call.
		missed.performClick();
		contacts.add("Asha Devi", FRIEND, null, null);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, FRIEND);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, FRIEND);
		// Once the call's threads are done, the loop empties the whole started-service queue. None
		// of the started services may be the after-call service.
		awaitThreads();
		for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
			assertFalse(started.getComponent().getClassName().equals(BannerLoadingService.class.getName()));
		}
	}

	private static View withText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Only TextViews match by text, so the cast below holds. Matching is a case-insensitive
		// substring match, so the exact compare picks "Missed call" over a longer label that
		// contains it.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (text.equals(((TextView) view).getText().toString())) {
				return view;
			}
		}
		throw new AssertionError("no view reads " + text);
	}

	@Test
	public void theReEngagementButtonOrBannerOpensTheAppsLaunchScreenAndStoresItsEvent() throws Exception {
		// The offer is stored before the call, so the screen built when the call ends can show it.
		TrackingStore.getInstance(app).insertReEngagement(offer("re1", ReEngagementType.STATIC_TEXT, null));
		AfterCallActivity screen = callEnds(SHOP, true);

		click(find(screen, "Go to app button"));
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		// The launch intent carries the offer's link as its data.
		assertEquals("hanuman://verse", launch.getDataString());
		assertEquals("re1", events(EventAction.REENGAGE).get(0).getDataSourceId());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4×4 PNG gives the banner offer real image bytes.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		View banner = new ReEngagementView(screen, offer("re2", ReEngagementType.STATIC_BANNER, png.toByteArray()), screen.getIntent());
		click(find(banner, "Developer Image"));
		assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// REENGAGE events pile up in order: re1 from the button, then re2 from the banner.
		assertEquals("re2", events(EventAction.REENGAGE).get(1).getDataSourceId());
	}

	@Test
	public void theReviewFieldHasTheConfiguredHeightAndBottomMargin() throws Exception {
		// Mode 0 is MODE_PRIVATE. commit() writes the values synchronously, so they are stored
		// before the call's screen reads them.
		app.getSharedPreferences(app.getPackageName() + "settings", 0).edit()
				.putInt("review_field_height", 120).putInt("review_field_margin_bottom", 8).commit();
		RatingView rating = (RatingView) find(callEnds(SHOP, true), "ratingView");
		// Lets layout run, so getHeight and getTop hold real values.
		idle();
		assertEquals(rating.dpToPx(120), rating.reviewEditText.getHeight());
		// The submit button's own top margin is 16 dp.
		assertEquals(rating.dpToPx(8) + rating.dpToPx(16), rating.submitButton.getTop() - rating.reviewEditText.getBottom());
	}

	@Test
	public void aListingWithoutPhonesTakesARatingAndItsReEngagementButtonOpensTheApp() throws Exception {
		TrackingStore.getInstance(app).insertReEngagement(offer("re1", ReEngagementType.STATIC_TEXT, null));
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, SHOP);
		// Replaces the phones array with an empty one, so the listing reaches the screen with no
		// number.
		commEnd(SHOP_REPLY.replace("[{\"type\":\"work\",\"number\":\"" + SHOP + "\"}]", "[]"));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, SHOP);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, SHOP);
		AfterCallActivity screen = screen(AfterCallActivity.class);

		RatingView rating = (RatingView) find(screen, "ratingView");
		click(rating.starViews[2]);
		click(rating.submitButton);
		assertEquals("3/5", ratingRequests().get(0).getStringExtra("rating"));

		click(find(screen, "Go to app button"));
		assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** A re-engagement offer running from an hour ago until tomorrow. */
	private static ReEngagement offer(String id, ReEngagementType type, byte[] banner) {
		// Starts 3,600,000 ms (one hour) ago and ends 86,400,000 ms (one day) later, so the offer
		// is running whenever the test runs.
		long now = System.currentTimeMillis();
		return new ReEngagement(id, "Daily verse", type, banner, "hanuman://verse", "Read today's verse",
				new Date(now - 3600000), new Date(now + 86400000), "list1", 0xFFFF8F00, 0xFFE65100, 0xFFFFFFFF, false);
	}

	/** Submits a new rating of the screen's listing after the given star taps, with the field as the steps leave it. */
	private String submitted(AfterCallActivity screen, int[] stars, String typed, boolean tapField) {
		// A fresh view for listing "1" on each call, so taps from an earlier submit do not carry
		// over. The bitmap is set before any star is tapped.
		RatingView rating = new RatingView(screen, "1");
		rating.setBitmapImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		for (int star : stars) {
			click(rating.starViews[star]);
		}
		if (tapField) {
			click(rating.reviewEditText);
		}
		if (typed != null) {
			rating.reviewEditText.setText(typed);
			// Tapping after typing checks that a tap leaves typed text in place.
			click(rating.reviewEditText);
		}
		click(rating.submitButton);
		List<Intent> requests = ratingRequests();
		Intent request = requests.get(requests.size() - 1);
		List<TrackingEvent> reviews = events(EventAction.REVIEW);
		// The newest broadcast and the newest REVIEW event come from this submit, and their review
		// texts must match.
		assertEquals(request.getStringExtra("review"), reviews.get(reviews.size() - 1).getReview());
		// For example, one tap on the third star with nothing typed gives "3/5 No review".
		return request.getStringExtra("rating") + " " + request.getStringExtra("review");
	}

	@Test
	public void reviewTextAndStarRules() throws Exception {
		AfterCallActivity screen = callEnds(SHOP, true);
		// The hint left in the field, or a field emptied by the tap, is no review.
		assertEquals("3/5 No review", submitted(screen, new int[] { 2 }, null, false));
		assertEquals("3/5 No review", submitted(screen, new int[] { 2 }, null, true));
		// A tap clears only the hint, never what was typed; a lower star after a higher one rates lower.
		assertEquals("2/5 Sweet", submitted(screen, new int[] { 4, 1 }, "Sweet", true));

		RatingView rating = (RatingView) find(screen, "ratingView");
		click(rating.starViews[0]);
		click(rating.reviewEditText);
		rating.reviewEditText.setText("Good");
		// Puts the cursor after the fourth character, the end of "Good", so an added newline would
		// show in the text.
		rating.reviewEditText.setSelection(4);
		// Enter only closes the keyboard: it adds no line to the review.
		assertTrue(rating.reviewEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertEquals("Good", rating.reviewEditText.getText().toString());
	}

	private static void tap(View root, String text) {
		withText(root, text).performClick();
	}

	@Test
	public void eachSettingIsSavedWhereTheCallFlowReadsIt() throws Exception {
		View root = Robolectric.buildActivity(SettingsActivity.class).setup().get().getWindow().getDecorView();
		// Each tap flips one option: "Completed call" and "No answer" go off, and "Bottom" becomes
		// the chosen position.
		tap(root, "Completed call");
		tap(root, "No answer");
		tap(root, "Bottom");
		startModule(); // the module starts again, from what was saved
		CallEventSettings saved = CalldoradoSettings.getInstance(app).getCallEventSettings();
		// Switching an event off also clears its in-contacts flag.
		assertFalse(saved.isCompletedCallEnabled() || saved.isCompletedCallInContacts());
		assertFalse(saved.isNoAnswerEnabled() || saved.isNoAnswerInContacts());
		// The options not tapped keep their default of on.
		assertTrue(saved.isMissedCallEnabled() && saved.isMissedCallInContacts() && saved.isWicEnabled() && saved.isWicInContactsEnabled());
		assertEquals(WicPosition.BOTTOM.getValue(), CalldoradoSettings.getInstance(app).getWicPosition());
		// Choosing a preset position leaves no custom position set.
		assertFalse(CalldoradoSettings.getInstance(app).hasCustomWicPosition());

		root = Robolectric.buildActivity(SettingsActivity.class).setup().get().getWindow().getDecorView();
		assertFalse(((CheckBox) withText(root, "Completed call")).isChecked());
		assertTrue(((RadioButton) withText(root, "Bottom")).isChecked());
		tap(root, "Real-time caller ID");
		tap(root, "Show caller ID for contacts in phonebook");
		saved = CalldoradoSettings.getInstance(app).getCallEventSettings();
		// Turning off the caller ID in contacts also clears the missed-call-in-contacts flag, but
		// the missed-call screen itself stays on.
		assertFalse(saved.isWicEnabled() || saved.isWicInContactsEnabled() || saved.isMissedCallInContacts());
		assertTrue(saved.isMissedCallEnabled());

		tap(root, "Read the Usage and Privacy Terms");
		Intent terms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, terms.getAction());
		// The terms link opens an ACTION_VIEW whose data is the terms URL from CalldoradoSettings.
		assertEquals(CalldoradoSettings.getInstance(app).getTermsUrl(), terms.getDataString());
	}

	@Test
	public void eachRowOfTheBusinessListCallsItsOwnListing() throws Exception {
		// For an outgoing call the number comes from this broadcast, so the phone-state steps
		// below pass null.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, SHOP));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// Appends a second listing, id "2", with its own number after the shop.
		commEnd(SHOP_REPLY.replace("}]}}", "}, {\"id\":\"2\",\"type\":\"business\",\"name\":\"Temple Trust\","
				+ "\"phones\":[{\"type\":\"work\",\"number\":\"+911140001000\"}]}]}}"));
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		ResultActivity list = screen(ResultActivity.class);

		ArrayList<View> callButtons = new ArrayList<View>();
		// Call buttons come back in tree order, so index 1 belongs to the second row.
		list.getWindow().getDecorView().findViewsWithText(callButtons, "callButton", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		click(callButtons.get(1));
		assertEquals("+911140001000", shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());
	}
}
