/*
 * Android service that, for each start command carrying extras, either loads a banner before the
 * after-call screen or opens that screen at once. With ad loading enabled and post-loading off, it
 * builds an AdRequest from the intent when DisplayUtils.canLoadBanner allows it. Otherwise it runs
 * a ConnectivityTask whose ConnectivityCallback gets the same intent. In every other case
 * launchResultActivity starts the screen directly. Bound clients reach the service through the
 * binder from onBind and share one loader through the adLoader accessors.
 */
package com.calldorado.android.ad;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import callerid.AdLoader;
import callerid.AdRequest;
import app.callerid.CallStateProvider;
import callerid.ConnectivityTask;
import app.callerid.DisplayUtils;
import app.callerid.Logger;

import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;

public class BannerLoadingService extends Service {
    private static final String TAG = BannerLoadingService.class.getSimpleName();
    /**
     * Created once per service instance, so onBind hands out the same binder object every time.
     */
    private final BannerBinder binder = new BannerBinder(this);

    /**
     * Holds at most one loader; it is null until setAdLoader is called and null again after
     * clearAdLoader.
     */
    private AdLoader adLoader;

    public AdLoader getAdLoader() {
        Logger.debug("BANNER_FLOW_TAG", "BannerLoadingService - getAdLoader");
        return adLoader;
    }

    public void setAdLoader(AdLoader loader) {
        Logger.debug("BANNER_FLOW_TAG", "BannerLoadingService - setAdLoader");
        adLoader = loader;
    }


    public void clearAdLoader() {
        Logger.debug("BANNER_FLOW_TAG", "BannerLoadingService - getAdLoader");
        adLoader = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug("BANNER_FLOW_TAG", "BannerLoadingService - getting binder");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "Start id: " + startId);
        // With START_STICKY the system may restart the service with a null intent, so such a
        // restart does nothing until a real start command arrives.
        if (intent != null && intent.getExtras() != null) {
            if (CallStateProvider.getInstance(getApplicationContext()).getClientConfig().isAdLoadingEnabled() && !CallStateProvider.getInstance(getApplicationContext()).getClientConfig().isPostLoading()) {
                if (DisplayUtils.canLoadBanner(this)) {
                    new AdRequest(getApplicationContext(), intent);
                } else if (!DisplayUtils.canLoadBanner(this)) {
                    ConnectivityTask task = new ConnectivityTask(this, new ConnectivityCallback(this, intent));
                    task.execute();
                }
            } else {
                Logger.debug(TAG, "Banner loading is post ui or user is premium");
                launchResultActivity(intent);
            }
        }

        return START_STICKY;
    }


    /**
     * Expects an intent that carries extras, which onStartCommand checks before calling it.
     */
    public void launchResultActivity(Intent intent) {
        // Check if post ui is active, and if isBusiness and missedCall

        Bundle extras = intent.getExtras();
        int where2go = extras.getInt("where2go");
        boolean isBusiness = extras.getBoolean("isBusiness");
        Logger.debug(TAG, "IsBusiness value: " + isBusiness);
        boolean missedCall = extras.getBoolean("missedCall");
        Logger.debug(TAG, "Where2go " + where2go + ", INCOMING 2, OUTGOING 3");
        Intent resultIntent = null;

        // Only 2 and 3 pick a screen: 2 gives AfterCallActivity, and 3 gives ResultActivity only
        // for a business missed call. For example, isBusiness=true with missedCall=false still
        // gives AfterCallActivity, with isIncoming false.
        switch (where2go) {
            case 2:
                resultIntent = new Intent(this, AfterCallActivity.class);
                break;
            case 3:
                if (isBusiness && missedCall) {
                    resultIntent = new Intent(this, ResultActivity.class);
                } else {
                    resultIntent = new Intent(this, AfterCallActivity.class);
                }
                break;
        }

        // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);
        // The incoming flag, zone and post-loading flag are added to the caller's own extras,
        // which are then handed to the chosen screen.
        extras.putBoolean("isIncoming", where2go == 2);
        extras.putString("zone", AdRequest.extractZone(intent));
        if (CallStateProvider.getInstance(getApplicationContext()).getClientConfig().isPostLoading()) {
            extras.putBoolean("postLoading", true);
        } else {
            extras.putBoolean("postLoading", false);
        }
        resultIntent.putExtras(extras);

        // The screen opens only while the phone is idle; during a ringing or active call nothing
        // is started.
        if (CallStateProvider.getInstance(getApplicationContext()).getPhoneState().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            startActivity(resultIntent);
        }
    }


}
