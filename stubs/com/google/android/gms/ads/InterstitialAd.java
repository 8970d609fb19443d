/*
 * Stand-in for the outside ad service's interstitial (Google Mobile Ads): loading an ad makes it
 * loaded at once, and show() opens a plain placeholder dialog in place of a real ad. See README,
 * "Stand-ins".
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * Can be set again here. Google Mobile Ads throws IllegalStateException when the id is set a
	 * second time.
	 */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		if (request == null || adUnitId == null) {
			throw new IllegalStateException("An ad unit id and a request are needed to load an ad");
		}
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the placeholder; the ad is used up until it is loaded again. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Dialog placeholder = new AlertDialog.Builder(context)
				.setTitle("Advertisement")
				.setMessage("Ad placeholder (" + adUnitId + ")")
				.setPositiveButton(android.R.string.ok, null)
				.create();
		placeholder.show();
	}
}
