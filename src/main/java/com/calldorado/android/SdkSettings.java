/*
 * Lazily creates one process-wide reader of overlay settings backed by a private preferences file.
 * Each getter reads its key on every call and falls back to a fixed default when the key is
 * absent.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The overlay's timing and visibility, kept in the app's "sdk" preferences: whether the caller
 * panel is drawn at all, the delay before it shows and how long it stays before it hides itself.
 */
public class SdkSettings {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static SdkSettings instance;

	private final SharedPreferences prefs;

	private SdkSettings(Context context) {
		// The file name is the package name with "sdk" appended. For the package com.example.app
		// the file is com.example.appsdk.
		prefs = context.getSharedPreferences(context.getPackageName() + "sdk", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized, so two threads making the first call create only one instance. The Context
	 * passed on any later call is ignored.
	 */
	public static synchronized SdkSettings getInstance(Context context) {
		if (instance == null) {
			// The application context is stored so that the singleton does not keep an Activity
			// alive.
			instance = new SdkSettings(context.getApplicationContext());
		}
		return instance;
	}

	/** False keeps the overlay's window but leaves the caller panel in it GONE. */
	public boolean isWicVisible() {
		// Returns true when the key has never been written.
		return prefs.getBoolean("wic_visible", true);
	}

	/** Seconds before the overlay shows. */
	public int getWicShowDelay() {
		// An absent key gives 0, so with no stored value the overlay has no added delay.
		return prefs.getInt("wic_show_delay", 0);
	}

	/** Seconds the overlay stays up before it hides itself, about as long as a call rings. */
	public int getHideDelaySeconds() {
		// An absent key gives 45 seconds.
		return prefs.getInt("wic_hide_delay", 45);
	}
}
