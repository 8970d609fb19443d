/*
 * Turns moments of the server exchange into the stat events server:init and server:error through
 * the stats receiver's trackEvent.
 */
package com.calldorado;

import android.content.Context;

import com.calldorado.analytics.CalldoradoStatsReceiver;

/**
 * Records the turns of the caller-ID module's server exchange as the module's own stat events
 * (CalldoradoStatsReceiver), in the category "server": that the server accepted the app ("init")
 * and that a request failed ("error").
 */
public final class EventDispatcher {
	private static final String CATEGORY = "server";
	private final Context context;

	private EventDispatcher(Context context) {
		this.context = context;
	}

	public static EventDispatcher getInstance(Context context) {
		// Each call builds a new dispatcher that holds only the application context and no state
		// of its own. Instances can therefore be made freely and kept without holding an activity.
		return new EventDispatcher(context.getApplicationContext());
	}

	public void onInitialized() {
		CalldoradoStatsReceiver.trackEvent(context, CATEGORY, "init");
	}

	/** error is the failure CommEndReceiver has logged. */
	public void onError(String error) {
		CalldoradoStatsReceiver.trackEvent(context, CATEGORY, "error");
	}
}
