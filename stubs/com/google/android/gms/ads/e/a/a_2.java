/*
 * Stand-in for the outside ad service's network extras (Google Mobile Ads), under the name the
 * adapters use: the targeting values of a request, as a Bundle. See README, "Stand-ins".
 */
package com.google.android.gms.ads.e.a;

import android.os.Bundle;

public final class a_2 {
	private final Bundle extras;

	public a_2(Bundle extras) {
		this.extras = extras;
	}

	public Bundle getExtras() {
		return extras;
	}
}
