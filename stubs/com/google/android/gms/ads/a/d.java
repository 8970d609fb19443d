/*
 * Stand-in for the outside ad service's ad request (Google Mobile Ads), under the name the
 * adapters use; it is built by a.f and handed to the ad view's a(d), and carries the network
 * extras the builder was given. See README, "Stand-ins".
 */
package com.google.android.gms.ads.a;

import com.google.android.gms.ads.e.a.a_2;

public final class d {
	private final a_2 extras;

	d(a_2 extras) {
		this.extras = extras;
	}

	/** The network extras (the targeting values), or null. */
	public a_2 getNetworkExtras() {
		return extras;
	}
}
