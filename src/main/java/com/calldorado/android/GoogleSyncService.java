/*
 * Runs a single ad check each time it is started. It reads the billing item list from Config and
 * asks Play billing which of those items are owned. It turns Config's ads off only when at least
 * one item is owned. IntentService runs onHandleIntent on a worker thread and handles queued
 * intents one at a time, so the billing query stays off the main thread.
 */
package com.calldorado.android;

import android.app.IntentService;
import android.content.Intent;

import com.android.vending.billing.PlayBilling;

import java.util.List;

import app.callerid.CallStateProvider;
import app.callerid.Config;
import app.callerid.Logger;

/**
 * Checks the billing items Config holds (the server's SkuData) with Play billing: while the user
 * owns none of them this app is not premium and its ads stay as they are; owning one turns the
 * ads off. Started by the PREMIUMUPDATE broadcast and by a GooglePlaylist reply.
 */
public class GoogleSyncService extends IntentService {
	private static final String TAG = GoogleSyncService.class.getSimpleName();

	public GoogleSyncService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Reaches Config through the CallStateProvider singleton, so the ads flag written below is
		// the one every other reader of that Config sees.
		Config config = CallStateProvider.getInstance(this).getConfig();
		List<String> items = config.getBillingItems();
		// A null or empty list returns before Play billing is queried, so nothing is looked up and
		// the ads setting is left unchanged.
		if (items == null || items.isEmpty()) {
			Logger.debug(TAG, "No billing items to check");
			return;
		}
		List<String> owned = PlayBilling.getPurchases(items);
		Logger.debug(TAG, "Billing items owned: " + owned);
		// This method only ever writes false. An empty owned list leaves showAds as it was, so a
		// lost purchase does not turn ads back on here.
		if (!owned.isEmpty()) {
			config.setShowAds(false);
		}
	}
}
