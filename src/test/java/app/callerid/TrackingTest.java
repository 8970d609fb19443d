/*
 * Tests the tracking store's event list and its JSON form, the client re-engagement builder, the
 * rotation of re-engagements by date, and the stat names recorded by the after-call screen and by
 * the stats receiver. Results are read from stored state rather than through the code under test.
 * Client re-engagements are read from the tracking database file, and stats come from the stat and
 * dispatch databases joined by event id. The after-call test drives a ringing, answered and ended
 * call, runs the banner service and the activity that the app started, and then clicks views found
 * by content description.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.ReEngagementType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The tracking store, the client's re-engagements, and the stat events the screens record. */
public class TrackingTest extends CallerIdTestBase {
	private static final String SHOP = "+911123456789";
	/**
	 * One hour in milliseconds, used to place re-engagement windows around the current time.
	 */
	private static final long HOUR = 3600000;

	private TrackingStore store() {
		return TrackingStore.getInstance(app);
	}

	private static ReEngagement reEngagement(String id, long start, long end) {
		// Every re-engagement built here has list id "list1", the value getReEngagementListId is
		// later checked against.
		return new ReEngagement(id, "name " + id, ReEngagementType.STATIC_TEXT, null, "app://" + id, "message " + id,
				new Date(start), new Date(end), "list1", 1, 2, 3, false);
	}

	/** The client re-engagements as the tracking database holds them: name -> message. */
	private Map<String, String> clientReEngagements() {
		// Opens the database file read-only at the app's path, so the test sees what was written
		// without going through TrackingStore.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("tracking.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Map<String, String> rows = new HashMap<String, String>();
		// Rows are keyed by _id; the builder test expects the lowercased name there, so "Promo" is
		// read back under "promo".
		Cursor c = db.rawQuery("select _id, message from re_engagement_client", null);
		while (c.moveToNext()) {
			rows.put(c.getString(0), c.getString(1));
		}
		c.close();
		db.close();
		return rows;
	}

	/** Every stat event recorded: name -> dispatch status. */
	private Map<String, Integer> stats() {
		Map<String, Integer> stats = new HashMap<String, Integer>();
		long[] ids = new StatEventDatabase(app).getEventIds();
		// A null id array counts as no events. Each event name is paired with its dispatch status,
		// and when two events share a name only the later one is kept in the map.
		for (int i = 0; ids != null && i < ids.length; i++) {
			stats.put(new StatEventDatabase(app).getEvent(ids[i]), new DispatchEventDatabase(app).getStatus(ids[i]));
		}
		return stats;
	}

	@Test
	public void eventsComeBackAsListAndJsonAndAreCleared() throws Exception {
		store().insertEvent(new TrackingEvent(EventScreen.MISSED, false, true, false, EventAction.CALL, "2024:01:02 03:04:05", "7", "555"));
		store().insertEvent(new TrackingEvent(EventScreen.COMPLETED, true, false, true, EventAction.REVIEW, "2024:01:02 03:05:00", "8", "556", 4, "very good"));

		List<TrackingEvent> events = store().getEvents();
		assertEquals(2, events.size());
		assertTrue(events.get(0).isIncoming() && !events.get(0).isPhonebook() && !events.get(0).isBusiness());
		JSONArray json = store().getEventsAsJson();
		assertEquals("2024:01:02 03:04:05", json.getJSONObject(0).getString("time"));
		// info joins key=value pairs with ';' in a fixed order, not in the order of the
		// constructor's arguments.
		assertEquals("action=call;incoming=true;business=false;phonebook=false;screen=missed;datasource_id=7;phone=555",
				json.getJSONObject(0).getString("info"));
		// The review text is form-encoded, so "very good" appears as "very+good".
		assertEquals("action=review;incoming=false;business=true;phonebook=true;screen=completed;datasource_id=8;phone=556;rating=4;review=very+good",
				json.getJSONObject(1).getString("info"));

		// deleteEvents returns the number of rows it removed: here 2, one for each inserted event.
		assertEquals(2, store().deleteEvents());
		assertEquals(0, store().getEvents().size());
		assertEquals(0, store().getEventsAsJson().length());
	}

	@Test
	public void clientReEngagementIsStoredReplacedByNameAndDeletedWhenEmpty() {
		new ReEngagementClientBuilder("Promo").setText("app://promo").setTitle("Read on").send(app);
		// The builder's title is what the table stores in its message column.
		assertEquals("Read on", clientReEngagements().get("promo"));
		new ReEngagementClientBuilder("promo").setText("app://promo").setTitle("Read more").setTextColor("#123456").send(app);
		assertEquals(1, clientReEngagements().size());
		assertEquals("Read more", clientReEngagements().get("promo"));
		// Sending the same name with no text or title removes the row, and the name matches
		// whatever its case.
		new ReEngagementClientBuilder("PROMO").send(app);
		assertTrue(clientReEngagements().isEmpty());
	}

	@Test
	public void reEngagementManagerSkipsAnExpiredOne() throws Exception {
		long now = System.currentTimeMillis();
		ReEngagement expired = reEngagement("r0", now - 2 * HOUR, now - HOUR);
		store().insertReEngagement(expired);
		store().insertReEngagement(reEngagement("r1", now - HOUR, now + HOUR));
		// r0 ended an hour ago, so even the first request skips it and returns r1.
		assertEquals("r1", ReEngagementManager.getReEngagement(app).getId());

		// The one shown last has run out since: the expired rows go, the current one comes next.
		clear(ReEngagementManager.class, "reEngagementCache", expired);
		assertEquals("r1", ReEngagementManager.getReEngagement(app).getId());
		// No rows dated before now remain, so the request that met the expired cached entry also
		// deleted r0.
		assertEquals(0, store().deleteReEngagementsBefore(new Date(now)));
	}

	@Test
	public void reEngagementsTakeTurnsAndNoneShowsOutsideItsDates() {
		long now = System.currentTimeMillis();
		// An empty store gives null, not an exception.
		assertNull(ReEngagementManager.getReEngagement(app));
		store().insertReEngagement(reEngagement("r1", now - HOUR, now + HOUR));
		store().insertReEngagement(reEngagement("r2", now - HOUR, now + HOUR));
		// "later" starts an hour from now, so only r1 and r2 take turns, in the order they were
		// inserted.
		store().insertReEngagement(reEngagement("later", now + HOUR, now + 2 * HOUR));
		assertEquals("r1", ReEngagementManager.getReEngagement(app).getId());
		assertEquals("r2", ReEngagementManager.getReEngagement(app).getId());
		assertEquals("r1", ReEngagementManager.getReEngagement(app).getId());
		assertEquals("list1", store().getReEngagementListId());
	}

	private static View find(View root, String description) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Throws IndexOutOfBoundsException when no view carries the description, so a missing
		// button fails the test.
		return found.get(0);
	}

	@Test
	public void overlayAndAfterCallButtonsAndAdClickAreStoredWithTheirDispatchStatus() throws Exception {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, SHOP);
		// The search answer marks the caller as a business, so the stat names checked below are
		// the incoming-business variants.
		commEnd("{\"search\":{\"ret\":0,\"items\":[{\"name\":\"Sankat Mochan Sweets\",\"type\":\"business\",\"phones\":[{\"type\":\"work\",\"number\":\"" + SHOP + "\"}]}]}}");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, SHOP);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, SHOP);
		Intent service = null;
		// Waits up to 500 rounds, sleeping 10 ms whenever the queue is empty, so about 5 seconds
		// in all. Other started services are skipped until the banner service's intent appears.
		for (int i = 0; i < 500 && (service == null || !service.getComponent().getClassName().equals(BannerLoadingService.class.getName())); i++) {
			service = shadowOf(app).getNextStartedService();
			if (service == null) {
				Thread.sleep(10);
			}
		}
		// Started services are not run by Robolectric, so the test builds this one from the intent
		// it found and gives it a single start command.
		Robolectric.buildService(BannerLoadingService.class, service).create().startCommand(0, 1);
		View screen = Robolectric.buildActivity(AfterCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
				.getWindow().getDecorView();
		idle();
		find(screen, "callButton").performClick();
		find(screen, "saveButton").performClick();
		find(screen, "Ad placeholder aftercall-banner").performClick();

		Map<String, Integer> stats = stats();
		for (String event : new String[] { "WicShown", EventNames.click2CallCompletedCallIncomingBusiness,
				EventNames.click2SaveCompletedCallIncomingBusiness, "AdClickCompletedCallIncoming", "ad_click:DFP:???" }) {
			// Each event is recorded with dispatch status IN_PROGRESS.
			assertEquals(event, Integer.valueOf(DispatchStatus.IN_PROGRESS), stats.get(event));
		}
	}

	@Test
	public void statNamesFollowTheScreenAndTheCaller() {
		CalldoradoStatsReceiver.trackAction(app, true, false, true, true, 1);
		CalldoradoStatsReceiver.trackAction(app, false, true, false, true, 2);
		CalldoradoStatsReceiver.trackAction(app, false, false, false, false, 1);
		CalldoradoStatsReceiver.trackFlags(app, false, true, true, true);
		// The three trackAction calls and one trackFlags call yield four distinct names, one row
		// each.
		assertEquals(4, stats().size());
		for (String event : new String[] { EventNames.click2CallMissedCallPhonebookUnknown, EventNames.click2SaveRedialBusiness,
				EventNames.click2CallCompletedCallOutgoingUnknown, "AdClickRedialPhonebook" }) {
			assertEquals(event, Integer.valueOf(DispatchStatus.IN_PROGRESS), stats().get(event));
		}
		// An id that was never recorded reads back as NONE rather than failing.
		assertEquals(DispatchStatus.NONE, new DispatchEventDatabase(app).getStatus(99));
	}
}
