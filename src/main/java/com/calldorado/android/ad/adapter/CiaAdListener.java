/*
 * Receives the view callbacks for a CiaAdapter's banner and passes the outcome to its
 * AdStateListener. It logs the load time with each success or failure, and an opened ad is
 * recorded as a click through the adapter.
 */
package com.calldorado.android.ad.adapter;

import app.callerid.Logger;

import com.calldorado.android.ad.AdStateListener;

final class CiaAdListener extends com.google.android.gms.ads.AdListener {

    private final String TAG = "CIA Publisher Adapter";

    final AdStateListener listener;
    final CiaAdapter adapter;

    CiaAdListener (CiaAdapter adapter, AdStateListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        Logger.debug(TAG, "onReceiveAd  " + Thread.currentThread());
        // The time is measured from the adapter's construction, where startTime is set, not from
        // requestAd, so it includes any delay before the request.
        adapter.endTime = System.currentTimeMillis();
        listener.logLoadTime("Succes - DFP", adapter.endTime - adapter.startTime);
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adapter.endTime = System.currentTimeMillis();
        listener.logLoadTime("Failed - DFP", adapter.endTime - adapter.startTime);
        listener.onAdFailed();
        Logger.debug(TAG, "onFailedToReceiveAd  " + Thread.currentThread());

        Logger.debug(TAG, "onFailedToReceiveAd errorCode = " + Integer.toString(errorCode));
    }

    @Override
    public void onAdLeftApplication() {
        Logger.debug(TAG, "onLeaveApplication  " + Thread.currentThread());
    }

    @Override
    public void onAdOpened() {
        Logger.debug(TAG, "onPresentScreen  " + Thread.currentThread());
        // The listener's context is used for both click reports, first the "ad_click" event and
        // then the call stats.
        adapter.reportClick(listener.getContext(), "DFP", "???");
        adapter.registerClick(listener.getContext());
    }

    @Override
    public void onAdClosed() {
        Logger.debug(TAG, "onDismissScreen  " + Thread.currentThread());
    }
    
}
