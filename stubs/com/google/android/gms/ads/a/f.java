/*
 * Stand-in for the outside ad service's ad request builder (Google Mobile Ads), under the name
 * the adapters use: a(a_2) adds the network extras, a() builds the request. See README,
 * "Stand-ins".
 */
package com.google.android.gms.ads.a;

import com.google.android.gms.ads.e.a.a_2;

public final class f {
	private a_2 extras;

	public f a(a_2 extras) {
		this.extras = extras;
		return this;
	}

	public d a() {
		return new d(extras);
	}
}
