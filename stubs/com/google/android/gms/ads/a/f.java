/*
 * Stand-in for the outside ad service's ad request builder (Google Mobile Ads), under the name
 * the adapters use: a() builds the request. See README, "Stand-ins".
 */
package com.google.android.gms.ads.a;

public final class f {
	public d a() {
		return new d();
	}
}
