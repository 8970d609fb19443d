/*
 * Checks what the phone-state receiver does at each step of a call: what it stores and shows while
 * ringing or dialling, which search or init broadcast it sends, and which extras it hands the
 * banner service when the call ends. broadcasts filters every sent broadcast by action.
 * nextBannerService drains started services until it reaches the banner service, and dial sends an
 * outgoing-call intent followed by offhook. Calls inside one test run in sequence, so each state
 * change builds on what the previous one left behind.
 */
package app.callerid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CallFlowTest extends CallerIdTestBase {
	private static final String RINGING = TelephonyManager.EXTRA_STATE_RINGING;
	private static final String OFFHOOK = TelephonyManager.EXTRA_STATE_OFFHOOK;
	private static final String IDLE = TelephonyManager.EXTRA_STATE_IDLE;
	/**
	 * A single business listing whose phone equals the number the tests dial.
	 */
	private static final String LISTING = "{\"search\":{\"ret\":0,\"items\":[{\"id\":\"7\",\"type\":\"business\","
			+ "\"name\":\"Sankat Mochan Sweets\",\"phones\":[{\"type\":\"work\",\"number\":\"+911123456789\"}]}]}}";

	private List<Intent> broadcasts(String action) {
		List<Intent> found = new ArrayList<Intent>();
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(sent.getAction())) {
				found.add(sent);
			}
		}
		return found;
	}

	private Intent nextBannerService() {
		Intent started;
		// Started services are consumed while searching, so each call moves past intents already
		// seen, and it returns null once none are left.
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			if (started.getComponent().getClassName().equals(BannerLoadingService.class.getName())) {
				return started;
			}
		}
		return null;
	}

	private String overlayName() {
		return ServiceLocator.getOverlay().contactView.getCallerName();
	}

	private void dial(String number) {
		Intent outgoing = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
		outgoing.putExtra(Intent.EXTRA_PHONE_NUMBER, number);
		send(outgoing);
		// Offhook carries no number, so the receiver learns it only from the outgoing-call intent.
		phoneState(OFFHOOK, null);
	}

	@Test
	public void ringingFromAContactStoresTheContactAndShowsItWithoutASearch() {
		contacts.add("Asha Devi", "+919811112222", "Pune", "India");
		phoneState(RINGING, "+919811112222");

		SearchResult stored = config().loadContactSearch();
		assertEquals("Asha Devi", SearchResult.getFirstItem(stored).getName());
		assertEquals("Asha Devi", overlayName());
		assertTrue(broadcasts("com.calldorado.android.intent.SEARCH").isEmpty());
	}

	@Test
	public void ringingFromAnUnknownNumberSendsTheEncryptedNumberAndShowsTheSearchingText() throws Exception {
		phoneState(RINGING, "+911123456789");

		Intent search = broadcasts("com.calldorado.android.intent.SEARCH").get(0);
		byte[] iv = search.getByteArrayExtra("iv");
		// An IV of 16 bytes, the AES block size.
		assertEquals(16, iv.length);
		assertFalse(search.getBooleanExtra("isAb", true));
		String phone = search.getStringExtra("phone");
		// The digits must not travel in clear. Base64-decoding the extra and decrypting it with
		// the sent iv must give the number back.
		assertFalse(phone.contains("1123456789"));
		assertEquals("+911123456789", AesCipher.decrypt(Base64Encoder.decode(phone.getBytes("UTF-8")), iv));
		assertEquals(StringsLocator.getStrings().searching, overlayName());
	}

	@Test
	public void privateAndBlockedCallersGetNoLookUpAndNoOverlay() {
		BlockList.get(app).getWritableDatabase().execSQL("INSERT INTO blocked (number) VALUES (?)",
				new Object[] { "+919999900000" });
		app.getSharedPreferences(app.getPackageName() + "settings", 0).edit().putBoolean("block_count", true).commit();
		// Four hidden-number forms plus the blocked number. Each ring must leave no contact view
		// and is ended with idle before the next ring.
		for (String hidden : new String[] { null, "", "-1", "(-1)", "+919999900000" }) {
			phoneState(RINGING, hidden);
			assertNull(ServiceLocator.getOverlay().contactView);
			phoneState(IDLE, null);
		}
		assertNull(shadowOf(app).getNextStartedService());

		assertTrue(broadcasts("com.calldorado.android.intent.SEARCH").isEmpty());
		assertNull(config().loadContactSearch());
		SQLiteDatabase db = BlockList.get(app).getReadableDatabase();
		android.database.Cursor calls = db.rawQuery("SELECT calls FROM blocked", null);
		calls.moveToFirst();
		// The single ring from the blocked number is counted because block_count was set to true
		// above.
		assertEquals(1, calls.getInt(0));
		calls.close();
	}

	@Test
	public void anOutgoingCallTakesTheSameLookUpAsOutgoing() {
		dial("+911123456789");

		Intent search = broadcasts("com.calldorado.android.intent.SEARCH").get(0);
		// isAb is true for the outgoing look-up, while the incoming test expects false.
		assertTrue(search.getBooleanExtra("isAb", false));
		assertFalse(ServiceLocator.getPhoneState().isIncoming());
		assertEquals(StringsLocator.getStrings().searching, overlayName());
	}

	@Test
	public void callEndsAreToldApartAndOpenTheAfterCallService() {
		contacts.add("Asha Devi", "+919811112222", null, null);

		phoneState(RINGING, "+919811112222");
		phoneState(IDLE, null);
		Intent missed = nextBannerService();
		assertTrue(missed.getBooleanExtra("missedCall", false));
		// where2go is 2 for an incoming call's end, and 3 for an outgoing one below.
		assertEquals(2, missed.getIntExtra("where2go", 0));
		assertFalse(missed.getBooleanExtra("outgoing", true));
		assertTrue(missed.getBooleanExtra("isInContacts", false));
		assertFalse(ServiceLocator.getPhoneState().isAnswered());
		assertEquals(0, ServiceLocator.getPhoneState().getCallLength());

		phoneState(RINGING, "+919811112222");
		phoneState(OFFHOOK, null);
		// Back-dates the start by 65 s, so the call length after idle must be at least 65.
		ServiceLocator.getPhoneState().setCallStartTime(System.currentTimeMillis() - 65000);
		phoneState(IDLE, null);
		Intent completed = nextBannerService();
		assertFalse(completed.getBooleanExtra("missedCall", true));
		assertEquals(2, completed.getIntExtra("where2go", 0));
		assertNotNull(completed.getStringExtra("time"));
		assertEquals("Asha Devi", SearchResult.getFirstItem((SearchResult) completed.getSerializableExtra("search")).getName());
		assertTrue(ServiceLocator.getPhoneState().isAnswered());
		assertTrue(ServiceLocator.getPhoneState().getCallLength() >= 65);

		dial("+919811112222");
		ServiceLocator.getPhoneState().setCallStartTime(System.currentTimeMillis() - 45000);
		phoneState(IDLE, null);
		Intent outgoing = nextBannerService();
		assertEquals(3, outgoing.getIntExtra("where2go", 0));
		assertTrue(outgoing.getBooleanExtra("outgoing", false));
		assertTrue(ServiceLocator.getPhoneState().isAnswered());

		// The sixth argument, missed call for contacts, is false, following the pair order in
		// SettingsActivity.save, so a missed contact call starts no banner service.
		config().setAppSettings(new CallEventSettings(true, true, true, true, true, false, true, true));
		phoneState(RINGING, "+919811112222");
		phoneState(IDLE, null);
		assertNull(nextBannerService());
	}

	@Test
	public void aCallNobodyAnswersWaitsForTheServerAndOpensTheRedialScreen() throws Exception {
		dial("+911123456789");
		phoneState(IDLE, null);
		assertFalse(ServiceLocator.getPhoneState().isAnswered());
		// The call ended before the server replied, so nothing is started until the reply arrives.
		assertNull(nextBannerService());

		commEnd(LISTING);
		// Lets the thread waiting for the server finish before services are checked.
		awaitThreads();
		Intent redial = nextBannerService();
		assertTrue(redial.getBooleanExtra("missedCall", false));
		assertEquals(3, redial.getIntExtra("where2go", 0));
		assertTrue(redial.getBooleanExtra("isBusiness", false));
		assertFalse(redial.getBooleanExtra("isInContacts", true));
		assertEquals("Sankat Mochan Sweets",
				SearchResult.getFirstItem((SearchResult) redial.getSerializableExtra("search")).getName());
	}

	@Test
	public void aContactNobodyAnswersOpensTheRedialScreenWithTheContactWhenTheServerFindsNothing() throws Exception {
		contacts.add("Asha Devi", "+919811112222", null, null);
		dial("+919811112222");
		phoneState(IDLE, null);

		commEnd("{\"search\":{\"ret\":0,\"items\":[]}}");
		awaitThreads();
		Intent redial = nextBannerService();
		assertEquals(3, redial.getIntExtra("where2go", 0));
		assertTrue(redial.getBooleanExtra("isInContacts", false));
		assertEquals("Asha Devi", SearchResult.getFirstItem((SearchResult) redial.getSerializableExtra("search")).getName());
	}

	@Test
	public void aNewCallInterruptsTheThreadStillWaitingForTheServer() throws Exception {
		dial("+911123456789");
		phoneState(IDLE, null);
		// After idle, a thread is still waiting for the server's reply.
		assertFalse(BaseIntentReceiver.threads.isEmpty());

		// A new ring arrives before the reply, and the reply that follows opens nothing.
		phoneState(RINGING, "+915550001111");
		commEnd(LISTING);
		awaitThreads();
		assertNull(nextBannerService());
	}

	@Test
	public void withoutAGuidTheCallSendsInitInsteadOfALookUp() {
		// A guid of "0" counts as having none.
		config().setGuid("0");
		phoneState(RINGING, "+911123456789");

		assertEquals(1, broadcasts("com.calldorado.android.intent.INITSDK").size());
		assertTrue(broadcasts("com.calldorado.android.intent.SEARCH").isEmpty());
	}
}
