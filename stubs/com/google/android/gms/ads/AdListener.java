/*
 * Stand-in for the outside ad service's ad listener (Google Mobile Ads). The stand-in ad view
 * (doubleclick.PublisherAdView) calls onAdLoaded() when its banner is loaded, onAdFailedToLoad(int)
 * when loading fails and onAdOpened() when the banner is tapped. See README, "Stand-ins".
 */
package com.google.android.gms.ads;

/**
 * Abstract callbacks here. Google Mobile Ads gives each an empty default body.
 */
public abstract class AdListener {
	/** The banner is loaded and shown. */
	public abstract void onAdLoaded();

	/** Loading failed with an error code (1: invalid request). */
	public abstract void onAdFailedToLoad(int errorCode);

	/** The user left the app from the ad. */
	public abstract void onAdLeftApplication();

	/** The ad opened over the screen: the banner was tapped. */
	public abstract void onAdOpened();

	/** The ad that opened over the screen was closed. */
	public abstract void onAdClosed();
}
