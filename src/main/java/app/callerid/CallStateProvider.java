/*
 * Only one instance exists, made by the synchronized getInstance and registered with setInstance
 * so ServiceLocator.getInstance() returns it. The client-settings methods ask the settings library
 * again on every call. call and getLastCall connect the after-call screen to the phone: one starts
 * a call, the other reads the phone state.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.model.ListingItem;

import java.util.Calendar;

/**
 * The caller-ID module's central object as the screens and services reach it, with a context:
 * getInstance creates it, once, for the application context.
 */
public class CallStateProvider extends ServiceLocator {
	private static CallStateProvider instance;

	private CallStateProvider(Context context) {
		super(context);
	}

	public static synchronized CallStateProvider getInstance(Context context) {
		if (instance == null) {
			// The application context is kept instead of the caller's, so the long-lived singleton
			// never holds an activity.
			instance = new CallStateProvider(context.getApplicationContext());
			setInstance(instance);
		}
		return instance;
	}

	/** The client's settings: ad loading, the overlay's place, the look of the screens. */
	public CalldoradoSettings getClientConfig() {
		return CalldoradoSettings.getInstance(context);
	}

	/** The client's settings as the server's replies change them (the screen priority). */
	public CalldoradoSettings getSettings() {
		// Returns the same object as getClientConfig; both ask for the settings instance of the
		// stored context.
		return CalldoradoSettings.getInstance(context);
	}

	/** The screen priority of the caller-ID apps on this phone, as the pacemaker broadcasts share it. */
	public ScreenPriorityHolder getScreenPriorityHolder() {
		// A new holder on each call, so state kept in one holder is not shared with the next
		// call's.
		return new ScreenPriorityHolder();
	}

	/** The ad zone the after-call banners are requested for. */
	public String getZone() {
		return getClientConfig().getZone();
	}

	/** When the last call started. */
	public Calendar getLastCall() {
		Calendar start = Calendar.getInstance();
		// Copies the stored start time into a fresh Calendar, so callers can change the result
		// without touching the phone state.
		start.setTimeInMillis(getPhoneState().getCallStartTime());
		return start;
	}

	/** Places a call to the listing's first number (the CALL and ENTER keys of the after-call screen). */
	public void call(Context context, ListingItem item) {
		// Returns quietly when there is no listing, no phone or a null first number, since
		// Uri.fromParts needs a number.
		if (item == null || !item.hasPhones() || item.getPhones().get(0).getNumber() == null) {
			return;
		}
		Intent call = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", item.getPhones().get(0).getNumber(), null));
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
		// startActivity throws.
		call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(call);
	}
}
