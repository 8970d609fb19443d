/*
 * Gives each after-call screen its call flags and one banner slot. onCreate reads the flags, and
 * the subclass then adds adView and calls loadAds. The banner arrives either from this screen's
 * own CiaAdapter, reported through onAdLoaded and onAdFailed, or from the loader taken over
 * bannerConnection. Either way banner holds it, and onDestroy releases it.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ViewGroup;

import app.callerid.Logger;
import callerid.AdLoader;
import callerid.AdRequest;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ad.AdStateListener;
import com.calldorado.android.ad.BannerBinder;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.ad.adapter.AdNetworkAdapter;
import com.calldorado.android.ad.adapter.CiaAdapter;
import com.calldorado.android.ad.listener.AdReadyListener;
import com.calldorado.android.ad.view.AdContainerView;
import com.calldorado.model.AdZone;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Base of the after-call screens. It reads the call's flags from the extras BannerLoadingService
 * put on the intent, and loadAds() puts a banner into adView: with post-loading the screen
 * requests it itself, otherwise it takes the one the service loaded before the screen opened.
 */
public abstract class BaseActivity extends Activity implements AdReadyListener, AdStateListener {
    private static final String TAG = BaseActivity.class.getSimpleName();

    protected boolean isIncoming;
    protected boolean isMissedCall;
    protected boolean isBusiness;
    protected boolean isInContacts;
    /** Holds the banner; the screen adds it to its layout before loadAds(). */
    protected AdContainerView adView;

    /** The banner this screen requested or took, released with the screen. */
    private AdNetworkAdapter banner;

    private final ServiceConnection bannerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The connection serves a single handover, so it is dropped at once.
            unbindService(this);
            // A closing screen takes nothing, and the loader then stays in the service.
            if (!(binder instanceof BannerBinder) || isFinishing()) {
                return;
            }
            BannerLoadingService service = ((BannerBinder) binder).getService();
            AdLoader loader = service.getAdLoader();
            // Clearing keeps the same loader from reaching a second screen; this screen now owns
            // it and destroys it in onDestroy.
            service.clearAdLoader();
            if (loader != null) {
                banner = loader;
                showBanner();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug(TAG, "BannerLoadingService disconnected");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // All four flags default to false when the extra is absent.
        isIncoming = intent.getBooleanExtra("isIncoming", false);
        isMissedCall = intent.getBooleanExtra("missedCall", false);
        isBusiness = intent.getBooleanExtra("isBusiness", false);
        isInContacts = intent.getBooleanExtra("isInContacts", false);
    }

    protected void loadAds() {
        if (!CalldoradoSettings.getInstance(this).isAdLoadingEnabled()) {
            return;
        }
        if (getIntent().getBooleanExtra("postLoading", false)) {
            // With no ad profile for the intent's zone, nothing is requested and banner stays
            // null.
            if (getCurrent() != null) {
                CiaAdapter adapter = new CiaAdapter(this);
                // The third flag is true only for an outgoing missed call: isIncoming false with
                // isMissedCall true gives true, while an incoming missed call gives false.
                adapter.setFlags(isIncoming, isMissedCall, !isIncoming && isMissedCall, isInContacts);
                banner = adapter;
                adapter.requestAd();
            }
        } else {
            // Flags 0 do not create the service, so the callback fires only if
            // BannerLoadingService is already running.
            bindService(new Intent(this, BannerLoadingService.class), bannerConnection, 0);
        }
    }

    private void showBanner() {
        PublisherAdView view = banner.getAdView();
        // Android refuses to add a view that already has a parent, so the banner is detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing first keeps exactly one banner in the container.
        adView.removeAllViews();
        adView.addView(view);
    }

    /** The ad bar's settings button hands over to the settings screen: this screen closes. */
    @Override
    public void onAdReady() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AdZone getCurrent() {
        return CalldoradoSettings.getInstance(this).getAdProfile(AdRequest.extractZone(getIntent()));
    }

    @Override
    public void logLoadTime(String outcome, long millis) {
        Logger.debug(TAG, outcome + " in " + millis + " ms");
    }

    @Override
    public void onAdLoaded() {
        showBanner();
    }

    @Override
    public void onAdFailed() {
        // Nulling banner stops onDestroy from destroying it a second time.
        banner.destroy();
        banner = null;
    }

    @Override
    protected void onDestroy() {
        // banner is null when ads are off, no profile exists, the load failed, or no loader was
        // taken.
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }
}
