/*
 * Builds a Google publisher banner view for the ad unit and sizes of an AdStateListener's current
 * profile, and exposes it through the AdNetworkAdapter calls. The constructor records startTime,
 * creates the view and attaches a CiaAdListener, which later writes endTime. requestAd then starts
 * a load, and destroy releases the view.
 */
package com.calldorado.android.ad.adapter;

import android.app.Activity;

import app.callerid.CallStateProvider;
import app.callerid.Logger;

import com.calldorado.android.ad.AdStateListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class CiaAdapter extends AdNetworkAdapter {

    private Activity activity;

    long startTime;
    long endTime = 0;

    private AdStateListener listener;

    private PublisherAdView adView;

    private final String TAG = "CIA Publisher Adapter";
    /**
     * Guards every read and write of adView in this class, including the sizing done during
     * construction.
     */
    private final Object lock = new Object();

    public CiaAdapter(AdStateListener listener) {

        this.listener = listener;

        startTime = System.currentTimeMillis();

        activity = listener.getActivity();

        CallStateProvider.getInstance(activity.getApplicationContext());

        String adUnitId = listener.getCurrent().getAdUnitId();

        Logger.debug(TAG, "adUnitId = " + adUnitId);

        if (activity != null) {
            synchronized (lock) {
                adView = new PublisherAdView(activity);
                adView.setAdUnitId(adUnitId);

                // A profile size of exactly "BANNER" sets one standard banner; any other value is
                // parsed by configureAdSizes as a comma-separated list.
                if(listener.getCurrent().getAdSize().equals("BANNER")){
                    adView.setAdSizes(AdSize.BANNER);
                } else {
                    configureAdSizes();
                }

                adView.setAdListener(new CiaAdListener(this, listener));
            }
        }
    }

    private void configureAdSizes() {
        CallStateProvider.getInstance(activity.getApplicationContext());

        // Each entry is a size name or a width:height pair in dp. For example,
        // "MEDIUM_RECTANGLE,320:50" yields two sizes: the medium rectangle and a 320 by 50 custom
        // size.
        String[] sizes = listener.getCurrent().getAdSize().split(",");
        AdSize[] adSizes = new AdSize[sizes.length];
        int count = 0;

        for (String size : sizes) {
            AdSize sizeToWrite;
            Logger.debug(TAG, size);

            if (!size.contains(":")) {
                if (size.equals("MEDIUM_RECTANGLE")) {
                    sizeToWrite = AdSize.MEDIUM_RECTANGLE;
                } else if (size.equals("SMART_BANNER")) {
                    sizeToWrite = AdSize.SMART_BANNER;
                } else {
                    // Any name other than the two recognised ones falls back to the standard
                    // banner.
                    sizeToWrite = AdSize.BANNER;
                }
            } else {
                String tmp[] = size.split(":");
                // A part that is not an integer throws NumberFormatException here, and the
                // exception leaves the constructor.
                int width = Integer.parseInt(tmp[0]);
                int height = Integer.parseInt(tmp[1]);
                sizeToWrite = new AdSize(width, height);
            }

            adSizes[count] = sizeToWrite;
            count++;

        }
        adView.setAdSizes(adSizes);
    }

    @Override
    public void requestAd() {
        Logger.debug(TAG, "requestAd  " + Thread.currentThread());
        synchronized (lock) {
            PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
            PublisherAdRequest dfpRequest = adRequestBuilder.build();

            adView.loadAd(dfpRequest);
        }
    }

    @Override
    public void destroy() {
        synchronized (lock) {
            adView.destroy();
        }
    }

    @Override
    public PublisherAdView getAdView() {
        Logger.debug(TAG, "getAdView  " + Thread.currentThread());
        synchronized (lock) {
            return adView;
        }
    }

}
