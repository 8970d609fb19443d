package com.calldorado.android.ad.adapter;

import callerid.AdRequest;
import app.callerid.Logger;

/**
 * Forwards view callbacks: a() calls request.onAdLoaded, and a(int) calls request.onAdFailed with
 * the code only logged. c() records a click on the adapter.
 */
final class DfpAdListener extends com.google.android.gms.ads.a_2 {

    private final String TAG = "DFP Loader";

    final AdRequest request;
    final DfpAdapter adapter;

    DfpAdListener (DfpAdapter adapter, AdRequest request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void a() {
        Logger.debug(TAG, "onReceiveAd  " + Thread.currentThread());
        request.onAdLoaded();
    }

    @Override
    public void a(int errorCode) {
        Logger.debug(TAG, "onFailedToReceiveAd  " + Thread.currentThread());

        Logger.info(TAG, "onFailedToReceiveAd errorCode = " + Integer.toString(errorCode));
        request.onAdFailed();
    }

    @Override
    public void b() {
        Logger.debug(TAG, "onLeaveApplication  " + Thread.currentThread());
    }

    @Override
    public void c() {
        Logger.debug(TAG, "onPresentScreen  " + Thread.currentThread());
        // Uses adapter.adView's context, so this relies on the adapter having built adView in its
        // constructor.
        adapter.reportClick(adapter.adView.getContext(), "DFP", "???");
        adapter.registerClick(adapter.adView.getContext());
    }

    @Override
    public void d() {
        Logger.debug(TAG, "onDismissScreen  " + Thread.currentThread());
    }
}
