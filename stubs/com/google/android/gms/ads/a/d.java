/*
 * Stand-in for the outside ad service's ad request (Google Mobile Ads), under the name the
 * adapters use; it is built by a.f and handed to the ad view's a(d). See README, "Stand-ins".
 */
package com.google.android.gms.ads.a;

public final class d {
	d() {
	}
}
