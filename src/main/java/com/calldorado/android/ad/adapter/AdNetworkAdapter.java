package com.calldorado.android.ad.adapter;

import app.callerid.CallStatsBase;

import com.google.android.gms.ads.a.g;

/**
 * Contract for a network adapter: request an ad, expose its view and release it.
 */
public abstract class AdNetworkAdapter extends CallStatsBase {

    public abstract g getAdView();

    public abstract void requestAd();

    public abstract void destroy();

}
