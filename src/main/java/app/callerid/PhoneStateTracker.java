/*
 * Holds the facts of one call for the rest of the module: telephony state, number, direction,
 * answer flag, length and start time, plus the newest screen priority reply. Each call field is
 * its own volatile, so a reader sees the latest write to that field but can catch fields from two
 * different calls mid-update. Only the screen priority is guarded by the instance's monitor. Two
 * checks read live platform state instead of stored fields: the call-log permission and the
 * block-count preference.
 */
package app.callerid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The state of the current (or last) call, as PhoneStateReceiver follows it: the telephony state,
 * the number, the direction, when it started, how long it lasted and whether it was answered.
 * One instance is shared through ServiceLocator.getPhoneState(). It also keeps the newest screen
 * priority the server sent.
 */
public class PhoneStateTracker {
	private final Context context;
	/**
	 * Starts idle, so a tracker read before any state change reports no call.
	 */
	private volatile int state = TelephonyManager.CALL_STATE_IDLE;
	private volatile String phoneNumber;
	private volatile boolean incoming;
	private volatile boolean answered;
	private volatile long callLength;
	/**
	 * Set at construction, so the start time is never zero before the first call is tracked.
	 */
	private volatile long callStartTime = System.currentTimeMillis();
	private volatile long logDelay;
	/**
	 * Not volatile: its getter and setter are synchronized on this instance, which gives the same
	 * visibility between threads.
	 */
	private PackagesResponse screenPriority;

	public PhoneStateTracker(Context context) {
		this.context = context;
	}

	/** One of TelephonyManager's CALL_STATE_ values. */
	public int getCallState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public boolean isIncoming() {
		return incoming;
	}

	public void setIncoming(boolean incoming) {
		this.incoming = incoming;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	/** In whole seconds. */
	public long getCallLength() {
		return callLength;
	}

	public void setCallLength(long callLength) {
		this.callLength = callLength;
	}

	/** Milliseconds since the epoch, when the phone rang or the call was picked up or dialled. */
	public long getCallStartTime() {
		return callStartTime;
	}

	public void setCallStartTime(long callStartTime) {
		this.callStartTime = callStartTime;
	}

	/** How long to wait, in milliseconds, before the call log holds the ended call. */
	public void setLogDelay(long logDelay) {
		this.logDelay = logDelay;
	}

	/** The call log tells an outgoing call's outcome only where this app may read it. */
	public boolean isCallLogUsed() {
		// Asked again on every call, so a permission granted or revoked while the app runs is seen
		// at once.
		return context.checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG)
				== PackageManager.PERMISSION_GRANTED;
	}

	/** Whether calls from numbers on the block list are counted: the "block_count" setting. */
	public boolean isBlockCountEnabled(Context context) {
		// The file name is the package name with "settings" appended directly, no separator: a
		// package "a.b" reads "a.bsettings". An unset key gives false. The context passed in is
		// used, not the tracker's own.
		return context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE)
				.getBoolean("block_count", false);
	}

	public synchronized PackagesResponse getScreenPriority() {
		return screenPriority;
	}

	public synchronized void setScreenPriority(PackagesResponse screenPriority) {
		this.screenPriority = screenPriority;
	}

	@Override
	public String toString() {
		return "PhoneState{state=" + state + ", number=" + phoneNumber + ", incoming=" + incoming
				+ ", answered=" + answered + ", callLength=" + callLength + ", callStartTime=" + callStartTime
				+ ", logDelay=" + logDelay + "}";
	}
}
