/*
 * Runs each request type end to end against a local CallerIdServer, and feeds hand-made COMM_END
 * answers to check how the receiver applies replies. A new server is started for every test and
 * stopped after it, and its address is the only entry in the server list. exchange takes the next
 * request the module starts and runs CalldoradoCommunicationService.onHandleIntent on the test
 * thread. It then returns the COMM_END that was broadcast, after letting the receiver handle it.
 * failures, events, prefs and dialogMessage read back what the receiver stored or showed.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.model.ListingItem;
import com.calldorado.model.SearchResult;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.CallerIdServer;

/**
 * The server requests, each started from the manifest's receiver and sent by the module's own
 * service to the stand-in server, whose answer comes back through the receiver as COMM_END; and the
 * rules CommEndReceiver applies to the answers.
 */
public class ServerTest extends CallerIdTestBase {
	private static final String COMM_END = "com.calldorado.android.intent.COMM_END";
	private static final String LISTED = "+911123456789";
	private static final String UNLISTED = "+919999000111";
	/**
	 * New for every test; stopServer runs even when the test fails.
	 */
	private CallerIdServer server;

	@Before
	public void startServer() throws Exception {
		// The listings file sets the server's answers; LISTED has an entry in it and UNLISTED does
		// not.
		server = new CallerIdServer(0, new File("stubs/standin/listings.json"));
		server.start();
		// getPort gives the port the server took, which becomes the only address in the list.
		config().setServerAddress(new ServerAddress("0", "0", Collections.singletonList("http://127.0.0.1:" + server.getPort())));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Checks every 10 ms for at most 500 rounds, and fails the test after 5 s.
	 */
	private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("waited five seconds in vain");
	}

	/** The next started service of the given class, skipping others; null when there is none. */
	private Intent nextStarted(Class<?> service) {
		// Drains the queue: services of other classes are removed and lost, not kept for later
		// calls.
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			if (service.getName().equals(i.getComponent().getClassName())) {
				return i;
			}
		}
		return null;
	}

	/**
	 * Waits for the next request the module starts, has CalldoradoCommunicationService handle it
	 * (on this thread, so that its COMM_END is queued at once) and lets the COMM_END reach the
	 * manifest's receiver; returns that COMM_END.
	 */
	private Intent exchange() throws Exception {
		// A one-element array, because the lambda may only read an effectively final local, yet it
		// has to hand back the intent it found.
		Intent[] request = new Intent[1];
		waitUntil(() -> (request[0] = nextStarted(CalldoradoCommunicationService.class)) != null);
		// Clears older broadcasts, so the loop below sees only this request's answer.
		shadowOf(app).clearBroadcastIntents();
		// onHandleIntent is not public, so it is called by reflection; that way it runs right here
		// instead of on a worker thread.
		Method handle = CalldoradoCommunicationService.class.getDeclaredMethod("onHandleIntent", Intent.class);
		handle.setAccessible(true);
		handle.invoke(Robolectric.buildService(CalldoradoCommunicationService.class, request[0]).create().get(), request[0]);
		Intent answer = null;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// If several COMM_END broadcasts were sent, the last one is returned.
			answer = COMM_END.equals(sent.getAction()) ? sent : answer;
		}
		// Delivers the queued COMM_END to the receiver.
		idle();
		return answer;
	}

	/** A call from the number that rings, is answered and ends, with the server's answer in between. */
	private Intent answeredCall(String number) throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
		// The overlay's thread and the after-call thread wait for the search.
		waitUntil(() -> BaseIntentReceiver.threads.size() == 2);
		Intent answer = exchange();
		awaitThreads();
		assertTrue(BaseIntentReceiver.threads.isEmpty());
		return answer;
	}

	/** A COMM_END that tells of a failed request of the app with the given clid. */
	private static Intent failure(String clid) {
		// The error text names a socket timeout, and no replyList is set.
		return new Intent(COMM_END).putExtra("senderClidInit", clid).putExtra("requestBundle", new Bundle())
				.putExtra("errorString", "java.net.SocketTimeoutException");
	}

	private SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, 0);
	}

	private int failures() {
		// The stored count of failed requests in a row; 0 when it was never written.
		return prefs("calldorado").getInt("pendingCommFailedNew", 0);
	}

	/** The stat events the module recorded, oldest first. */
	private List<String> events() {
		StatEventDatabase db = new StatEventDatabase(app);
		List<String> events = new ArrayList<String>();
		long[] ids = db.getEventIds();
		// getEventIds may return null when nothing was recorded, and that gives an empty list.
		for (int i = 0; ids != null && i < ids.length; i++) {
			events.add(db.getEvent(ids[i]));
		}
		return events;
	}

	private static String dialogMessage() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void anUnknownNumberIsLookedUpOnTheServerAndShownAfterTheCall() throws Exception {
		Intent answer = answeredCall(LISTED);

		assertEquals("search", answer.getBundleExtra("requestBundle").getString("requestType"));
		// The default is true, so the assertion fails if the bundle lacks "isAb".
		assertFalse(answer.getBundleExtra("requestBundle").getBoolean("isAb", true));
		assertEquals("Sankat Mochan Sweets", SearchResult.getFirstItem(config().loadServerSearch()).getName());
		Intent afterCall = nextStarted(BannerLoadingService.class);
		assertEquals("Sankat Mochan Sweets", SearchResult.getFirstItem((SearchResult) afterCall.getSerializableExtra("search")).getName());
		assertTrue(afterCall.getBooleanExtra("isBusiness", false));
		assertFalse(afterCall.getBooleanExtra("isInContacts", true));
	}

	/** Asserts that no text under the view reads "null". */
	private static void assertNoNullText(View root) {
		for (View view : AfterCallTest.find(root, TextView.class.getName())) {
			assertFalse(((TextView) view).getText().toString().contains("null"));
		}
	}

	@Test
	public void callsWithANumberTheServerLacksOpenTheScreenWithThatNumber() throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNLISTED);
		// Ringing alone is enough to trigger the search.
		exchange();
		ListingItem item = SearchResult.getFirstItem(config().loadServerSearch());
		assertEquals(1, config().loadServerSearch().getItems().size());
		// The server lacks the number, so the reply holds a single item with the number and an
		// empty name, and no text reads "null".
		assertEquals(UNLISTED, item.getPhones().get(0).getNumber());
		assertEquals("", item.getName());
		assertNoNullText(ServiceLocator.getOverlay().contactView);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, UNLISTED);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, UNLISTED);
		awaitThreads();
		runService();
		AfterCallActivity screen = open(AfterCallActivity.class);
		assertEquals(UNLISTED, AfterCallTest.text(screen, "PhoneView"));
		assertEquals("Call from an unknown number", AfterCallTest.text(screen, "HeaderText"));
		assertNoNullText(screen.getWindow().getDecorView());
		AfterCallTest.find(screen, "callButton").get(0).performClick();
		idle();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(UNLISTED, call.getData().getSchemeSpecificPart());
		AfterCallTest.find(screen, "saveButton").get(0).performClick();
		// The save button stores the result under the number.
		assertNotNull(DataStore.getInstance().readResult(app, UNLISTED));

		// An unanswered call to a contact the server lacks: the screen shows the contact.
		contacts.add("Asha Devi", "+919811112222", null, null);
		// An outgoing call whose number comes from NEW_OUTGOING_CALL, while the phone-state
		// intents carry no number.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+919811112222"));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		exchange();
		awaitThreads();
		assertTrue(BaseIntentReceiver.threads.isEmpty());
		runService();
		assertEquals("Asha Devi", AfterCallTest.text(open(AfterCallActivity.class), "nameTextView"));
	}

	@Test
	public void anInstallWithoutAnAccountIsRefusedItsSearchAndNothingOpens() throws Exception {
		// A guid of "0" makes the module send init before the search, and the server refuses the
		// search with code 14.
		config().setGuid("0");
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, LISTED);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, LISTED);
		assertEquals("init", exchange().getBundleExtra("requestBundle").getString("requestType"));
		assertEquals("search", exchange().getBundleExtra("requestBundle").getString("requestType"));
		awaitThreads();
		assertEquals(14, config().loadServerSearch().getRetCode().intValue());
		assertFalse(SearchResult.hasItems(config().loadServerSearch()));
		assertTrue(BaseIntentReceiver.threads.isEmpty());
		assertNull(nextStarted(BannerLoadingService.class));
		assertNull(shadowOf(app).getNextStartedActivity());

		shadowOf(app).clearBroadcastIntents();
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, LISTED);
		// With no account, the next ring broadcasts INITSDK first.
		assertEquals("com.calldorado.android.intent.INITSDK", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void anUnreachableServerGivesAnError() throws Exception {
		server.stop();
		Intent answer = answeredCall(LISTED);
		assertNotNull(answer.getStringExtra("errorString"));
		assertNull(answer.getStringExtra("replyList"));
		assertNull(config().loadServerSearch());
		// An unreachable server gives one stored failure, records "server:error" and opens no
		// after-call screen.
		assertEquals(1, failures());
		assertNull(nextStarted(BannerLoadingService.class));
		assertTrue(events().contains("server:error"));
	}

	@Test
	public void failuresCountUntilAnAnswerAndTheEleventhInARowFallsBackToTheDefaultAddress() throws Exception {
		Object address = config().getServerAddresses().get(0);
		for (int i = 0; i < 10; i++) {
			send(failure("g1"));
		}
		assertEquals(10, failures());
		// Any successful answer, here a status alone, resets the count of failures to 0.
		commEnd("{\"senderStatus\": {\"status\": \"ok\"}}");
		assertEquals(0, failures());
		for (int i = 0; i < 10; i++) {
			send(failure("g1"));
		}
		assertEquals(address, config().getServerAddresses().get(0));
		// The eleventh failure in a row puts the default address first and resets the count.
		send(failure("g1"));
		assertEquals(0, failures());
		assertEquals("https://euw1.server.example", config().getServerAddresses().get(0));
	}

	@Test
	public void initIsRefusedByTheLicenceCheck() throws Exception {
		send(new Intent("com.calldorado.android.intent.INITSDK"));
		Intent answer = exchange();

		assertEquals("init", answer.getBundleExtra("requestBundle").getString("requestType"));
		// The refusal shows up as a dialog, and the module is not initialised.
		assertEquals("Invalid account id", dialogMessage());
		assertFalse(config().isInitialized());
		assertFalse(events().contains("server:init"));
	}

	@Test
	public void eachSettingsCodeLandsWhereTheReceiverPutsIt() throws Exception {
		// Codes 11, 13 and 15 each have their own message; for 99 the dialog shows the reply's
		// panic_message.
		String[][] refusals = { { "11", "Invalid binary id" }, { "13", "package name already in use by another callerapp account!" },
				{ "15", "Invalid distributor id" }, { "99", "Back soon" } };
		for (String[] refusal : refusals) {
			commEnd("{\"settings\": {\"ret\": " + refusal[0] + ", \"panic_message\": \"Back soon\"}}");
			assertEquals(refusal[1], dialogMessage());
			assertFalse(config().isInitialized());
		}

		String accepted = "{\"settings\": {\"ret\": 0, \"redial\": false, \"known_post_call\": false, \"push_provider\": \"fcm\","
				+ " \"show_ads\": false, \"us_delay\": 2, \"screen_priority\": true, \"cst_version\": 3}}";
		commEnd(accepted);
		// Sent twice on purpose: the init event is recorded only once.
		commEnd(accepted);
		assertTrue(config().isInitialized());
		assertEquals(1, Collections.frequency(events(), "server:init"));
		SharedPreferences stored = prefs("calldorado");
		assertFalse(stored.getBoolean("redialEnabled", true));
		assertFalse(stored.getBoolean("knownPostCallEnabled", true));
		assertTrue(stored.getBoolean("unknownPostCallEnabled", false));
		assertEquals("fcm", stored.getString("pushProviderType", null));
		assertFalse(config().getShowAds());
		assertEquals(3, config().getCstVersion());
		assertEquals(0, config().getCstList().getVersion());
		long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
		// The delay ends us_delay days after the app's first install: install time plus 2 days.
		assertEquals(installed + TimeUnit.DAYS.toMillis(2), config().getDelay().getTime());
		assertTrue(prefs(app.getPackageName() + "settings").getBoolean("screen_priority_enabled", false));
	}

	@Test
	public void aNewCstVersionEmptiesAnOlderListAndKeepsOneOfThatVersion() throws Exception {
		config().setCstList(CstList.fromJson(new JSONObject("{\"version\": 1, \"items\": [\"old\"]}")));
		// A new cst_version empties a list of an older version; a list already at the new version
		// keeps its items.
		commEnd("{\"settings\": {\"ret\": 0, \"cst_version\": 2}}");
		assertEquals("[]", CstList.toJson(config().getCstList()).getJSONArray("items").toString());

		config().setCstList(CstList.fromJson(new JSONObject("{\"version\": 3, \"items\": [\"new\"]}")));
		commEnd("{\"settings\": {\"ret\": 0, \"cst_version\": 3}}");
		assertEquals("[\"new\"]", CstList.toJson(config().getCstList()).getJSONArray("items").toString());
	}

	@Test
	public void eachOtherReplyLandsWhereTheReceiverPutsIt() throws Exception {
		String own = app.getPackageName();
		String[] replies = {
				"{\"senderGuid\": {\"guid\": \"g2\"}}",
				"{\"redialMessages\": {\"messages\": [\"Call back?\"]}}",
				"{\"googlePlaylist\": {\"suid\": \"s1\", \"sku\": [\"premium\"]}}",
				"{\"reengagements\": {\"count\": \"1\", \"list_id\": \"L7\", \"items\": [{\"id\": \"r1\", \"name\": \"Come back\", \"type\": \"static-text\"}]}}",
				"{\"utm\": {\"ret\": 0, \"xlid\": \"x1\", \"data\": \"<enabledviews xmlns:e='http://schemas.ciamedia.com/enabledviews/' e:wic='false' e:redial='true'/>\"}}",
				"{\"packageInfo\": {\"status\": \"ok\", \"packages\": [{\"package\": \"" + own + "\", \"clid\": \"c1\"}]}}",
				"{\"screenPriority\": {\"timestamp\": 5, \"packages\": [{\"package\": \"" + own + "\", \"priority\": 4}]}}",
				"{\"campaignPortal\": {\"id\": \"p\"}, \"campaignPortalBanner\": {\"image\": \"i\"}, \"campaignPortalList\": {}, \"senderStatus\": {\"status\": \"ok\"}}" };
		for (String reply : replies) {
			commEnd(reply);
		}
		// All of the replies above were sent before any of these checks, so no later reply may
		// undo an earlier one.
		assertEquals("g2", config().getGuid());
		assertEquals("[\"Call back?\"]", prefs("calldorado").getString("redialMessages", null));
		assertEquals("s1", config().loadBillingInfo().getSuid());
		// A billing reply also starts GoogleSyncService.
		assertNotNull(nextStarted(GoogleSyncService.class));
		assertEquals("L7", TrackingStore.getInstance(app).getReEngagementListId());
		SharedPreferences settings = prefs(own + "settings");
		assertFalse(settings.getBoolean("wic", true));
		assertTrue(settings.getBoolean("redial", false));
		assertEquals(1, config().getCstId());
		assertEquals("c1", config().loadPackageInfo().getPackages().get(0).getClid());
		assertEquals(4, settings.getInt("screen_priority", 0));
		assertEquals(5, ServiceLocator.getPhoneState().getScreenPriority().getTimestamp().getTime());

		// An empty message list and a zero re-engagement count remove what the earlier replies
		// stored.
		commEnd("{\"redialMessages\": {\"messages\": []}, \"reengagements\": {\"count\": \"0\"}}");
		assertNull(prefs("calldorado").getString("redialMessages", null));
		assertNull(TrackingStore.getInstance(app).getReEngagementListId());
	}

	@Test
	public void aReviewIsSentWithItsRatingOrAsCancelled() throws Exception {
		Intent rating = new Intent("com.calldorado.android.intent.SEND_RATING_REQ");
		send(new Intent(rating).putExtra("rating", "4").putExtra("review", "Kind people").putExtra("phid", "h1"));
		assertNull(exchange().getStringExtra("errorString"));
		// An empty rating is sent as cancelled: with no rating and no rating text.
		send(new Intent(rating).putExtra("rating", "").putExtra("phid", "h2"));
		exchange();

		JSONObject rated = server.getReviews().get(0);
		assertEquals("4", rated.getString("rating"));
		assertEquals("Kind people", rated.getString("review"));
		assertEquals("h1", rated.getString("phid"));
		assertFalse(rated.has("cancelled"));
		JSONObject cancelled = server.getReviews().get(1);
		assertEquals("1", cancelled.getString("cancelled"));
		assertEquals("h2", cancelled.getString("phid"));
		assertFalse(cancelled.has("rating"));
	}

	@Test
	public void aRemovedPackageSendsAConfigRequest() throws Exception {
		send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other")));
		Intent answer = exchange();

		Bundle request = answer.getBundleExtra("requestBundle");
		// Whatever package is removed, the request is of type config and carries this app's clid.
		assertEquals("config", request.getString("requestType"));
		assertEquals("g1", new JSONObject(request.getString("profile")).getString("clid"));
		assertNull(answer.getStringExtra("errorString"));
		assertNotNull(answer.getStringExtra("replyList"));
	}

	@Test
	public void anAnswerForAnotherAppIsIgnored() throws Exception {
		Intent search = commEndIntent("{\"search\": {\"ret\": 0, \"items\": []}}");
		// Sent first with another app's clid, then with no clid at all; neither is taken as an
		// answer for this app.
		send(search.putExtra("senderClidInit", "bx-another-app"));
		search.removeExtra("senderClidInit");
		send(search);
		send(failure("bx-another-app"));

		assertNull(config().loadServerSearch());
		assertEquals(0, failures());
		// Nothing is stored or counted and no event is recorded for any of the three answers.
		assertTrue(events().isEmpty());
	}
}
