/*
 * Stand-in for the outside ad service's request (Google Mobile Ads): it carries nothing, it only
 * lets the app ask for an ad. See README, "Stand-ins".
 */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
