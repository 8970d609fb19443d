/*
 * Branches once on the outcome of a connectivity wait, holding the service and the call's intent
 * from construction and passing that intent on unchanged.
 */
package com.calldorado.android.ad;

import android.content.Intent;

import app.callerid.Logger;
import callerid.AdRequest;

/**
 * What BannerLoadingService does once ConnectivityTask has waited for a connection: the banner
 * request for the call's intent when one came, else the screen at once, without a banner.
 */
public class ConnectivityCallback {
    private static final String TAG = ConnectivityCallback.class.getSimpleName();

    private final BannerLoadingService service;
    private final Intent intent;

    public ConnectivityCallback(BannerLoadingService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    /**
     * True hands the intent to a new AdRequest that gets the application context rather than the
     * service; false skips the banner entirely and opens the result screen.
     */
    public void onConnectivity(boolean connected) {
        Logger.debug(TAG, "Connected: " + connected);
        if (connected) {
            new AdRequest(service.getApplicationContext(), intent);
        } else {
            service.launchResultActivity(intent);
        }
    }
}
