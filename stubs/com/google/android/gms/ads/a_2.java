/*
 * Stand-in for the outside ad service's ad listener (Google Mobile Ads), under the name the
 * adapters use. The stand-in ad view (a.g) calls a() when its banner is loaded, a(int) when
 * loading fails and c() when the banner is tapped. See README, "Stand-ins".
 */
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The banner is loaded and shown. */
	public abstract void a();

	/** Loading failed with an error code (1: invalid request). */
	public abstract void a(int errorCode);

	/** The user left the app from the ad. */
	public abstract void b();

	/** The ad opened over the screen: the banner was tapped. */
	public abstract void c();

	/** The ad that opened over the screen was closed. */
	public abstract void d();
}
