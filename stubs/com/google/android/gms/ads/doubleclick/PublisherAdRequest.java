/*
 * Stand-in for the outside ad service's ad request (Google Mobile Ads); it is built by its
 * Builder and handed to the ad view's loadAd, and carries the network extras the builder was
 * given. See README, "Stand-ins".
 */
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class PublisherAdRequest {
	private final AdMobExtras extras;

	PublisherAdRequest(AdMobExtras extras) {
		this.extras = extras;
	}

	/** The network extras (the targeting values), or null. */
	public AdMobExtras getNetworkExtras() {
		// The one extras kept are returned with no argument, unlike the library's
		// getNetworkExtras, which takes the extras class and looks the extras up by it.
		return extras;
	}

	/**
	 * Stand-in for the outside ad service's ad request builder: addNetworkExtras adds the network
	 * extras, build() builds the request.
	 */
	public static final class Builder {
		private AdMobExtras extras;

		public Builder addNetworkExtras(AdMobExtras extras) {
			this.extras = extras;
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest(extras);
		}
	}
}
