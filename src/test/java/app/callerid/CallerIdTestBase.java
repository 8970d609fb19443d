/*
 * Gives each caller-ID test a new module and the helpers that drive it. Before every test,
 * startModule stops the threads still waiting in BaseIntentReceiver and nulls the module's static
 * singletons by reflection, so no state carries over from one test to the next. It then installs
 * an empty TestContacts, allows overlays and sets a guid. The helpers hand intents to
 * CallerIdReceiver.onReceive and then drain the main looper, so posted work has run when they
 * return. After a call ends, runService must come before open: it takes the BannerLoadingService
 * start from the shadow application's queue, and that service is what starts the activity open
 * builds.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.SdkSettings;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.AfterCallActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.zip.GZIPOutputStream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * Shared set-up of the caller-ID tests: every test starts with a new module (the singletons the
 * module keeps for the application are cleared), an empty phonebook of its own, overlays allowed,
 * and a guid, as if the server had accepted the install; intents go in through the manifest's
 * receiver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CallerIdTestBase {
	protected Application app;
	protected TestContacts contacts;

	/**
	 * Works only on static fields, because the receiver passed to set is null. The field must be
	 * declared on type itself, since getDeclaredField does not search superclasses. A misspelt
	 * name throws NoSuchFieldException, so set-up fails instead of quietly leaving stale state
	 * behind.
	 */
	static void clear(Class<?> type, String field, Object value) throws Exception {
		Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	@Before
	public void startModule() throws Exception {
		// Each leftover thread is interrupted and joined for at most one second before the
		// singletons are cleared, so a thread from the previous test has stopped, or had its
		// chance to stop, before its state is dropped.
		for (Thread waiting : BaseIntentReceiver.threads) {
			waiting.interrupt();
			waiting.join(1000);
		}
		// The list and the search flag are static, so without these two lines the next test would
		// start with the old waiters and an active search.
		BaseIntentReceiver.threads.clear();
		BaseIntentReceiver.searchActive = false;
		clear(ServiceLocator.class, "instance", null);
		clear(CallStateProvider.class, "instance", null);
		clear(CallerIdReceiver.class, "chain", null);
		clear(CalldoradoSettings.class, "instance", null);
		clear(SdkSettings.class, "instance", null);
		clear(TrackingStore.class, "instance", null);
		clear(ReEngagementManager.class, "reEngagementCache", null);
		clear(CipherPool.class, "instance", null);
		clear(DecryptCipherPool.class, "instance", null);
		clear(AfterCallActivity.class, "instance", null);
		clear(PhoneStateReceiver.class, "incomingNumber", null);
		clear(PhoneStateReceiver.class, "outgoingNumber", null);
		// This is the call state, so it is reset to CALL_STATE_IDLE rather than null; the first
		// phoneState of a test then starts from idle.
		clear(PhoneStateReceiver.class, "lastCallState", TelephonyManager.CALL_STATE_IDLE);

		// Read only after the singletons are cleared, so everything built from here on belongs to
		// this test.
		app = RuntimeEnvironment.getApplication();
		contacts = TestContacts.install();
		ShadowSettings.setCanDrawOverlays(true);
		// Tests later use "g1" as this app's clid; for example, ServerTest's failure("g1") is
		// counted as this app's own failure.
		config().setGuid("g1");
	}

	/**
	 * Not cached in a field, because startModule clears CallStateProvider's instance and a test
	 * may call startModule a second time.
	 */
	protected Config config() {
		return CallStateProvider.getInstance(app).getConfig();
	}

	/** Hands the intent to the manifest's receiver, then runs what it posted. */
	protected void send(Intent intent) {
		// A new receiver for each intent, as the system creates one for each broadcast, so no
		// receiver field carries over between intents.
		new CallerIdReceiver().onReceive(app, intent);
		// Without this, work the receiver posted to the main looper would not have run by the time
		// the test asserts.
		idle();
	}

	protected void phoneState(String state, String number) {
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		intent.putExtra(TelephonyManager.EXTRA_STATE, state);
		intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
		send(intent);
	}

	/** Hands the module a server answer, as CalldoradoCommunicationService broadcasts it. */
	protected void commEnd(String replyJson) throws Exception {
		send(commEndIntent(replyJson));
	}

	/** The COMM_END intent that carries the server answer, from this app's service. */
	protected Intent commEndIntent(String replyJson) throws Exception {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		// close() must come before toByteArray: it finishes the gzip stream and writes its
		// trailer, and without it the bytes are incomplete.
		GZIPOutputStream gzip = new GZIPOutputStream(zipped);
		gzip.write(replyJson.getBytes("UTF-8"));
		gzip.close();
		Intent intent = new Intent("com.calldorado.android.intent.COMM_END");
		// The sender clid has to match this app's clid; ServerTest shows that an answer with
		// another clid, or with none, is ignored.
		intent.putExtra("senderClidInit", config().getClid());
		intent.putExtra("replyList", Base64Encoder.encode(zipped.toByteArray()));
		// An empty request bundle: the answer names no request type.
		intent.putExtra("requestBundle", new Bundle());
		return intent;
	}

	protected void idle() {
		// Runs only tasks that are due now; delayed tasks wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (up to five seconds) until no thread waits for a search result any more. */
	protected void awaitThreads() throws InterruptedException {
		// Polls every 10 ms for at most 500 rounds, so 5 s in all. A timeout does not fail the
		// test; the caller's assertions catch it.
		for (int i = 0; i < 500 && !BaseIntentReceiver.threads.isEmpty(); i++) {
			Thread.sleep(10);
		}
		// The waiting threads post their results to the main looper, and this runs them.
		idle();
	}

	/** Whether the service opened the screen itself, before any banner request came back. */
	protected boolean openedAtOnce;

	/**
	 * Waits for the call-end flow to start BannerLoadingService, and runs it (binding to it, which
	 * the shadow also lists, is skipped).
	 */
	protected BannerLoadingService runService() throws Exception {
		Intent started = null;
		// getNextStartedService removes each intent it returns, so other started services, and
		// starts without "where2go", are dropped from the queue here.
		for (int i = 0; i < 500 && started == null; i++) {
			Intent next = shadowOf(app).getNextStartedService();
			if (next == null) {
				Thread.sleep(10);
			} else if (next.getComponent().getClassName().equals(BannerLoadingService.class.getName()) && next.hasExtra("where2go")) {
				started = next;
			}
		}
		assertNotNull("no after-call service started", started);
		BannerLoadingService service = Robolectric.buildService(BannerLoadingService.class, started).create().get();
		// Registers the service's binder, so a bindService from the module gets this same instance
		// instead of a new one.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BannerLoadingService.class), service.onBind(null));
		// Started by hand with flags 0 and startId 1, on the same intent that created the service.
		service.onStartCommand(started, 0, 1);
		// peek leaves the intent in the queue, so open() can still take it.
		openedAtOnce = shadowOf(app).peekNextStartedActivity() != null;
		idle();
		return service;
	}

	/** Builds the screen the service started, whose class it must be. */
	protected <T extends Activity> T open(Class<T> type) {
		// Takes the queued start, so each screen can be opened only once; setup() runs create,
		// start and resume with that intent.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull("no screen opened", started);
		assertEquals(type.getName(), started.getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, started).setup().get();
		idle();
		return screen;
	}
}
