/*
 * Connects a DfpAdapter's view to the AdRequest that asked for it, so load results go straight to
 * the request.
 */
package com.calldorado.android.ad.adapter;

import callerid.AdRequest;
import app.callerid.Logger;

/**
 * Forwards view callbacks: onAdLoaded() calls request.onAdLoaded, and onAdFailedToLoad(int) calls
 * request.onAdFailed with the code only logged. onAdOpened() records a click on the adapter.
 */
final class DfpAdListener extends com.google.android.gms.ads.AdListener {

    private final String TAG = "DFP Loader";

    /**
     * The request receives the load outcome; the adapter supplies the view and the click
     * reporting.
     */
    final AdRequest request;
    final DfpAdapter adapter;

    DfpAdListener (DfpAdapter adapter, AdRequest request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void onAdLoaded() {
        Logger.debug(TAG, "onReceiveAd  " + Thread.currentThread());
        request.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.debug(TAG, "onFailedToReceiveAd  " + Thread.currentThread());

        Logger.info(TAG, "onFailedToReceiveAd errorCode = " + Integer.toString(errorCode));
        request.onAdFailed();
    }

    @Override
    public void onAdLeftApplication() {
        Logger.debug(TAG, "onLeaveApplication  " + Thread.currentThread());
    }

    @Override
    public void onAdOpened() {
        Logger.debug(TAG, "onPresentScreen  " + Thread.currentThread());
        // Uses the view's own context for both reports, because this listener holds no context;
        // the "ad_click" event is sent before the call stats.
        adapter.reportClick(adapter.adView.getContext(), "DFP", "???");
        adapter.registerClick(adapter.adView.getContext());
    }

    @Override
    public void onAdClosed() {
        Logger.debug(TAG, "onDismissScreen  " + Thread.currentThread());
    }
}
