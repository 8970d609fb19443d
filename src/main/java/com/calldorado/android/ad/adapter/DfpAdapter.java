/*
 * Loads a Google publisher banner for an AdRequest, taking the ad unit and sizes from its ad
 * profile and sending targeting parameters as network extras. The constructor builds the view and
 * attaches a DfpAdListener that reports back to the request. requestAd turns the settings'
 * targeting list into a URL-encoded Bundle and loads the view with it. The inherited zone field is
 * set from the request at construction and refreshed from CallStateProvider on each request.
 */
package com.calldorado.android.ad.adapter;

import android.os.Bundle;

import callerid.AdLoader;
import callerid.AdRequest;
import app.callerid.CallStateProvider;
import app.callerid.Logger;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DfpAdapter extends AdLoader {

    private final String TAG = "DFP Loader";

    /**
     * Supplies the context, ad profile, settings and zone, and gets the load outcome through the
     * listener.
     */
    AdRequest request;

    /**
     * Package-visible so DfpAdListener can reach the view's context when reporting clicks.
     */
    PublisherAdView adView;
    private final Object lock = new Object();

    public DfpAdapter (AdRequest request) {
        this.request = request;
        zone = request.getZone();

        String adUnitId = request.getAdProfile().getAdUnitId();

        synchronized (lock) {
            adView = new PublisherAdView (request.getContext());
            adView.setAdUnitId(adUnitId);

            // Exactly "BANNER" gives one standard banner; any other value is parsed by
            // configureAdSizes.
            if(request.getAdProfile().getAdSize().equals("BANNER")){
                adView.setAdSizes(AdSize.BANNER);
            } else {
                configureAdSizes();
            }

            adView.setAdListener(new DfpAdListener(this, request));
        }

    }

    private void configureAdSizes() {
        CallStateProvider.getInstance(request.getContext().getApplicationContext());

        // Takes comma-separated names or width:height pairs. For example, "SMART_BANNER,300:250"
        // becomes the smart banner plus a 300 by 250 size; unknown names become the standard
        // banner.
        String[] sizes = request.getAdProfile().getAdSize().split(",");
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
                    sizeToWrite = AdSize.BANNER;
                }
            } else {
                String tmp[] = size.split(":");
                int width = Integer.parseInt(tmp[0]);
                int height = Integer.parseInt(tmp[1]);
                sizeToWrite = new AdSize(width, height);
            }

            adSizes[count] = sizeToWrite;
            count++;

        }
        adView.setAdSizes(adSizes);
    }

    private Bundle buildRequestBundle(){
        // Replaces the zone set in the constructor with the provider's current zone each time a
        // request is built.
        zone = CallStateProvider.getInstance(request.getContext().getApplicationContext()).getZone();

        Bundle bundle = new Bundle();
        Hashtable params = buildParamTable();
        for(String key : (Set<String>) params.keySet()) {
            try {
                // Values are URL-encoded as UTF-8 before going into the bundle, so "a b" is stored
                // as "a+b". Every value must be a String, or this cast fails.
                String value = URLEncoder.encode((String) params.get(key), "UTF-8");
                bundle.putString(key, value );
                Logger.debug(TAG, key + "=" + value);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

        }
        return bundle;
    }

    private Hashtable buildParamTable(){
        Hashtable paramsTable = new Hashtable();
        // The targeting list is read as alternating key and value entries. For example,
        // ["age","25","gender","f"] gives age=25 and gender=f, and a repeated key keeps its last
        // value.
        List list = request.getSettings().getTargetingParams();
        if (list != null) {
            Iterator it = list.iterator();

            while (it.hasNext()) {
                try {
                    Object key = it.next();
                    // With an odd-length list this second next() throws NoSuchElementException,
                    // which the catch swallows, so the last unpaired key is dropped. A null key or
                    // value makes Hashtable.put throw, and that pair is skipped the same way.
                    Object value = it.next();
                    paramsTable.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return paramsTable;
    }

    @Override
    public void requestAd() {
        Logger.debug(TAG, "requestAd  " + Thread.currentThread());
        synchronized (lock) {

            AdMobExtras extra = new AdMobExtras(buildRequestBundle());

            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

            CallStateProvider.getInstance(request.getContext().getApplicationContext());

            // The bundle travels as AdMob network extras, and a fresh request is built on every
            // call.
            PublisherAdRequest dfpRequest = builder.addNetworkExtras(extra).build();

            adView.loadAd(dfpRequest);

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
