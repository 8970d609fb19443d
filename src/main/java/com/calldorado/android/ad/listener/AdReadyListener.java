/*
 * Callback interface with one notification for when an ad is ready.
 */
package com.calldorado.android.ad.listener;

public interface AdReadyListener {
    void onAdReady();
}
