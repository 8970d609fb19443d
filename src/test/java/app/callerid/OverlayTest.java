/*
 * Drives the caller-ID overlay window through phone-state intents and watches the views
 * Robolectric's WindowManager holds. The window helpers assert that exactly one window is shown.
 * touch feeds MotionEvents straight to the window's touch listener, and the shared time field sets
 * their timestamps. drag rests before lifting so the gesture is a move, not a fling. The tests
 * cover the texts shown, dragging and the place remembered for the next call, swipe and fling
 * dismissal, the WIC_POSITION setting, the screen settings and overlay permission, and the hide
 * delay.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calldorado.android.WicPosition;
import com.calldorado.android.ui.callerscreen.BaseCallerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * The caller-ID overlay during a call, driven through the manifest's receiver, with the screen in
 * touch mode as a phone's normally is.
 */
public class OverlayTest extends CallerIdTestBase {
	private static final String CONTACT = "+919811112222";
	private static final String UNKNOWN = "+911123456789";
	/**
	 * A search reply with one listing for UNKNOWN, giving its name, data source, city and country.
	 */
	private static final String RESULT = "{\"search\":{\"ret\":0,\"items\":[{\"name\":\"Sankat Mochan Sweets\","
			+ "\"datasource_name\":\"Stand-in directory\",\"addresses\":[{\"city\":\"New Delhi\",\"country\":\"India\"}],"
			+ "\"phones\":[{\"type\":\"work\",\"number\":\"" + UNKNOWN + "\"}]}]}}";

	/**
	 * Event clock of the current gesture; each touch moves it forward.
	 */
	private long time;

	@Before
	public void touchMode() {
		// The test comments say the screen starts in touch mode, as a phone's normally does.
		new Instrumentation().setInTouchMode(true);
	}

	private WindowManager windowManager() {
		return (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
	}

	private List<View> windows() {
		// The shadow lists every view added through this WindowManager, so an empty list means no
		// overlay is shown.
		ShadowWindowManagerImpl shadow = Shadow.extract(windowManager());
		return shadow.getViews();
	}

	private View window() {
		// Asserting exactly one window also catches an overlay that was added twice.
		assertEquals(1, windows().size());
		return windows().get(0);
	}

	private WindowManager.LayoutParams placement() {
		return (WindowManager.LayoutParams) window().getLayoutParams();
	}

	private BaseCallerView panel() {
		// The caller view inside the overlay that ServiceLocator holds.
		return ServiceLocator.getOverlay().contactView;
	}

	/** The one overlay window shows these texts. */
	private void assertShows(String name, String description, String source) {
		// Called only for its check that exactly one window exists.
		window();
		assertEquals(name, panel().getCallerName());
		assertEquals(description, panel().getCallerDescription());
		assertEquals(source, panel().getDataSource());
	}

	private void later(int seconds) {
		// Moves the main looper's clock forward and runs the delayed tasks that come due, such as
		// the hide timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void ring(String number) {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
	}

	private void hangUp() {
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	private void setScreens(boolean wic, boolean wicInContacts) {
		// The first two flags are the overlay for unknown numbers and for contacts; the remaining
		// six stay on.
		config().setAppSettings(new CallEventSettings(wic, wicInContacts, true, true, true, true, true, true));
	}

	/** One touch event on the window, ms milliseconds after the previous one. */
	private void touch(int action, float x, float y, long ms) {
		View window = window();
		// Each event's downTime is the previous event's time, and its eventTime is ms later. In
		// drag, for example, the DOWN is at t, then the MOVEs at t+200, t+400 and t+700, and the
		// UP at t+800.
		long down = time;
		time += ms;
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		// Calls the listener directly instead of dispatching, so the view's own touch handling and
		// hit testing play no part.
		shadowOf(window).getOnTouchListener().onTouch(window, event);
		event.recycle();
		idle();
	}

	/** A slow drag from one point to another, resting before the finger lifts (no fling). */
	private void drag(float x1, float y1, float x2, float y2) {
		time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x1, y1, 0);
		touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 200);
		touch(MotionEvent.ACTION_MOVE, x2, y2, 200);
		// A 300 ms rest in place before the UP, so the speed at release is near zero and only the
		// distance moved counts.
		touch(MotionEvent.ACTION_MOVE, x2, y2, 300);
		touch(MotionEvent.ACTION_UP, x2, y2, 100);
	}

	@Test
	public void ringingFromAContactShowsItsNameAndNumberFoundInContacts() {
		contacts.add("Asha Devi", CONTACT, "Pune", "India");
		ring(CONTACT);

		// The description is "city, country" and then the number on a second line.
		assertShows("Asha Devi", "Pune, India\n" + CONTACT, StringsLocator.getStrings().foundInContacts);
	}

	@Test
	public void ringingFromAnUnknownNumberShowsSearchingThenTheServerResult() throws Exception {
		ring(UNKNOWN);
		// No server answer yet: the name reads "searching", the description is the number and
		// there is no source.
		assertShows(StringsLocator.getStrings().searching, UNKNOWN, "");

		commEnd(RESULT);
		// The overlay's waiting thread fills in the result, so the test must wait for it first.
		awaitThreads();
		assertShows("Sankat Mochan Sweets", "New Delhi, India\n" + UNKNOWN, "Stand-in directory");
	}

	@Test
	public void aResultOfNoItemsOrNoResultAtAllShowsTheNoResultText() throws Exception {
		String noResult = StringsLocator.getStrings().noNetworkMessage;
		ring(UNKNOWN);
		commEnd("{\"search\":{\"ret\":0,\"items\":[]}}");
		awaitThreads();
		// An empty item list shows the no-result text as the name.
		assertShows(noResult, UNKNOWN, "");
		hangUp();

		ring("+911100000000");
		// A failed request, with an error and no replyList, moves the no-result text into the
		// description and leaves the name empty.
		Intent failed = new Intent("com.calldorado.android.intent.COMM_END");
		failed.putExtra("senderClidInit", config().getClid());
		failed.putExtra("errorString", "unreachable");
		failed.putExtra("requestBundle", new Bundle());
		send(failed);
		awaitThreads();
		assertShows("", noResult, "");
	}

	@Test
	public void draggingMovesTheWindowAndTheNextCallKeepsThePlaceUntilIdleRemovesIt() throws Exception {
		ring(UNKNOWN);
		assertEquals(0, placement().y);
		drag(100, 100, 100, 400);
		// Dragged from y 100 to y 400: the window moves down by 300.
		assertEquals(300, placement().y);

		hangUp();
		// Going idle removes the window.
		assertTrue(windows().isEmpty());

		// A new start of the module reads the place back from the preferences.
		startModule();
		ring(UNKNOWN);
		// A phone lays the window out below the status bar, so the place is kept as the window's top
		// on the screen less the bar (Robolectric draws no bar).
		assertEquals(Gravity.TOP, placement().gravity);
		// The remembered place is stored without the status bar, so the window comes back at 300
		// minus the bar's height.
		assertEquals(300 - DisplayUtils.getStatusBarHeight(app), placement().y);
	}

	@Test
	public void aWideSwipeOrAFlingRemovesTheWindowAShortSwipeDoesNot() throws Exception {
		int width = windowManager().getDefaultDisplay().getWidth();
		ring(UNKNOWN);
		// A swipe of a third of the width snaps back to translation 0 and keeps the window; three
		// quarters of the width removes it.
		drag(10, 100, 10 + width / 3, 100);
		assertEquals(0f, panel().getTranslationX(), 0f);
		window();

		drag(10, 100, 10 + width * 3 / 4, 100);
		assertTrue(windows().isEmpty());
		hangUp();

		ring(UNKNOWN);
		time = SystemClock.uptimeMillis();
		// Almost the full width in 20 ms: a fling that removes the window, even though the finger
		// ends at the left edge.
		touch(MotionEvent.ACTION_DOWN, width - 10, 100, 0);
		touch(MotionEvent.ACTION_MOVE, width / 2, 100, 10);
		touch(MotionEvent.ACTION_UP, 10, 100, 10);
		assertTrue(windows().isEmpty());
	}

	@Test
	public void wicPositionPlacesTheNextOverlayAtTheBottomCenterOrTopInsteadOfTheDraggedPlace() throws Exception {
		ring(UNKNOWN);
		drag(100, 100, 100, 300);
		hangUp();

		Intent position = new Intent("com.calldorado.android.intent.WIC_POSITION");
		position.putExtra("wicPosition", WicPosition.BOTTOM.getValue());
		send(position);
		ring(UNKNOWN);
		// BOTTOM is placed from the top: display height minus panel height minus status bar.
		int bottom = windowManager().getDefaultDisplay().getHeight() - panel().getHeight() - DisplayUtils.getStatusBarHeight(app);
		assertEquals(Gravity.TOP, placement().gravity);
		assertEquals(bottom, placement().y);
		hangUp();

		position.putExtra("wicPosition", WicPosition.CENTER.getValue());
		send(position);
		ring(UNKNOWN);
		assertEquals(Gravity.CENTER, placement().gravity);
		hangUp();

		position.putExtra("wicPosition", WicPosition.TOP.getValue());
		send(position);
		ring(UNKNOWN);
		assertEquals(Gravity.TOP, placement().gravity);
		assertEquals(0, placement().y);
	}

	@Test
	public void withTheOverlaySettingOffOrWithoutPermissionNoWindowIsAdded() {
		contacts.add("Asha Devi", CONTACT, null, null);
		// Overlay off for unknown numbers but on for contacts: only the contact's call shows a
		// window.
		setScreens(false, true);
		ring(UNKNOWN);
		assertTrue(windows().isEmpty());
		hangUp();
		ring(CONTACT);
		assertShows("Asha Devi", CONTACT, StringsLocator.getStrings().foundInContacts);
		hangUp();

		setScreens(true, false);
		ring(CONTACT);
		assertTrue(windows().isEmpty());
		hangUp();
		ring(UNKNOWN);
		assertShows(StringsLocator.getStrings().searching, UNKNOWN, "");
		hangUp();

		setScreens(true, true);
		// Both settings are on, but without the overlay permission no window is added.
		ShadowSettings.setCanDrawOverlays(false);
		ring(UNKNOWN);
		assertTrue(windows().isEmpty());
	}

	@Test
	public void theOverlayHidesItselfAfterItsDelayButAnEarlierCallsHideSparesTheNextCall() {
		contacts.add("Asha Devi", CONTACT, null, null);
		ring(CONTACT);
		// The first call ends and the 30 s wait lets its hide run before the second call rings.
		hangUp();
		later(30);
		ring(CONTACT);
		later(20);
		// Still shown 20 s after the second ring, and gone by 50 s, so the hide delay lies between
		// the two.
		window();
		later(30);
		assertTrue(windows().isEmpty());
	}
}
