/*
 * Stand-in for the outside ad service's network extras (Google Mobile Ads): the targeting
 * values of a request, as a Bundle. See README, "Stand-ins".
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
	private final Bundle extras;

	public AdMobExtras(Bundle extras) {
		this.extras = extras;
	}

	public Bundle getExtras() {
		return extras;
	}
}
