/*
 * Lets a banner loader work against a screen without knowing its class: the loader pulls the
 * activity, context and ad profile, and reports back through the remaining methods.
 */
package com.calldorado.android.ad;

import android.app.Activity;
import android.content.Context;

import com.calldorado.model.AdZone;

/**
 * The screen a banner is loaded for while it is open (post-loading): it names the ad profile,
 * and hears how the load went and how long it took.
 */
public interface AdStateListener {
    Activity getActivity();

    Context getContext();

    /** The ad profile to request: ad unit id and sizes. */
    AdZone getCurrent();

    void logLoadTime(String outcome, long millis);

    void onAdLoaded();

    void onAdFailed();
}
