package com.calldorado.android.ad.adapter;

import android.content.Context;

import app.callerid.CallStatsBase;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Contract for a network adapter: request an ad, expose its view and release it.
 */
public abstract class AdNetworkAdapter extends CallStatsBase {

    public abstract PublisherAdView getAdView();

    public abstract void requestAd();

    public abstract void destroy();

    /** Reports a tap on the banner of a network to the stats, under "ad_click". */
    public void reportClick(Context context, String network, String label) {
        reportEvent(context, "ad_click", network + ":" + label);
    }

    /** Reports the call's flags with the tap, so the stats tell which screen's banner it was. */
    public void registerClick(Context context) {
        reportStats(context);
    }

}
