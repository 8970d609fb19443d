/*
 * Polls DisplayUtils.canLoadBanner once a second on a background thread and reports the result to
 * the ConnectivityCallback on the main thread.
 */
package callerid;

import android.content.Context;
import android.os.AsyncTask;

import app.callerid.DisplayUtils;
import com.calldorado.android.ad.ConnectivityCallback;

/**
 * Waits in the background, up to ten seconds, for the network a banner request needs, then tells
 * the callback on the main thread whether it came.
 */
public class ConnectivityTask extends AsyncTask<Void, Void, Boolean> {
    private static final int ATTEMPTS = 10;
    private static final long INTERVAL_MS = 1000;

    private final Context context;
    private final ConnectivityCallback callback;

    public ConnectivityTask(Context context, ConnectivityCallback callback) {
        // Only the application context is kept, so the task holds no shorter-lived context while
        // it sleeps.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The loop makes up to ten checks with a one-second sleep after each failed one, then one
        // last check. A network that never comes therefore costs about ten seconds and eleven
        // checks.
        for (int i = 0; i < ATTEMPTS; i++) {
            if (DisplayUtils.canLoadBanner(context)) {
                return true;
            }
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                // An interrupted wait ends the poll at once and reports no network.
                return false;
            }
        }
        return DisplayUtils.canLoadBanner(context);
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        callback.onConnectivity(connected);
    }
}
