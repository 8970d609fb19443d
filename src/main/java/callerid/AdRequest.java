/*
 * Builds one banner request per ended call from the call's intent and hands the outcome to the
 * banner service. The constructor does all the work: it picks the zone, stops early when the zone
 * has no ad profile, and otherwise creates the loader with the call's flags and requests a banner.
 * onAdLoaded and onAdFailed both end in handOver. handOver binds the service, passes it the loader
 * only if one loaded, asks it to open the result screen for the intent, and then unbinds.
 */
package callerid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.callerid.Logger;
import app.callerid.ServiceLocator;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ad.BannerBinder;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.ad.adapter.DfpAdapter;
import com.calldorado.model.AdZone;

/**
 * One banner request for a call that ended, made as soon as it is built. Loaded or failed, it
 * binds to BannerLoadingService, leaves the loaded banner there for the screen to take, and has
 * the service open the screen for the call's intent.
 */
public class AdRequest {
    private static final String TAG = AdRequest.class.getSimpleName();

    private final Context context;
    private final Intent intent;
    private final String zone;
    private AdLoader loader;

    public AdRequest(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.zone = extractZone(intent);
        // Without a profile, no loader is made and loader stays null. The screen still opens, only
        // without a banner.
        if (getAdProfile() == null) {
            Logger.warn(TAG, "No ad profile for zone " + zone);
            handOver(null);
            return;
        }
        loader = new DfpAdapter(this);
        // A where2go of 2 counts as incoming; any other value, including a missing extra, counts
        // as outgoing. The third flag marks a redial, meaning an outgoing call that was missed.
        // For example, where2go 1 with missedCall true gives incoming false, missed true and
        // redial true.
        boolean incoming = intent.getIntExtra("where2go", 0) == 2;
        boolean missed = intent.getBooleanExtra("missedCall", false);
        loader.setFlags(incoming, missed, !incoming && missed, intent.getBooleanExtra("isInContacts", false));
        loader.requestAd();
    }

    /** The zone the intent names, else the client's zone. */
    public static String extractZone(Intent intent) {
        String zone = intent.getStringExtra("zone");
        return zone != null ? zone : ServiceLocator.getSettingsProvider().getZone();
    }

    public Context getContext() {
        return context;
    }

    public String getZone() {
        return zone;
    }

    public AdZone getAdProfile() {
        return getSettings().getAdProfile(zone);
    }

    public CalldoradoSettings getSettings() {
        return CalldoradoSettings.getInstance(context);
    }

    public void onAdLoaded() {
        Logger.debug(TAG, "Banner loaded for zone " + zone);
        handOver(loader);
    }

    public void onAdFailed() {
        Logger.debug(TAG, "No banner for zone " + zone);
        // The failed loader is released before the service is reached, and handOver gets null, so
        // the service never receives it.
        loader.destroy();
        handOver(null);
    }

    private void handOver(final AdLoader loaded) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                BannerLoadingService service = ((BannerBinder) binder).getService();
                if (loaded != null) {
                    service.setAdLoader(loaded);
                }
                service.launchResultActivity(intent);
                // Here this is the connection itself, so the binding is dropped as soon as the
                // loader and the launch request are passed on.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger.debug(TAG, "BannerLoadingService disconnected");
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running. Nothing further happens until
        // onServiceConnected runs on the main thread.
        context.bindService(new Intent(context, BannerLoadingService.class), connection, Context.BIND_AUTO_CREATE);
    }
}
