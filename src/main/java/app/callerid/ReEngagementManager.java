/*
 * Returns the current re-engagement record from the tracking store, keeping the last result in a
 * static cache shared by all callers. Each call queries the store again. The first call passes no
 * id, and later calls pass the cached record's id. When the cached record ended before now,
 * records ending before now are deleted first.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.model.ReEngagement;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReEngagementManager {
    /**
     * May become null after any query; the next call then takes the first-request branch again.
     */
    private static ReEngagement reEngagementCache;

    static final String TAG = ReEngagementManager.class.getSimpleName();

    public static ReEngagement getReEngagement(Context context) {
        Date now = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()).getTime();
        if (reEngagementCache == null) {
            reEngagementCache = TrackingStore.getInstance(context.getApplicationContext()).getNextReEngagement(now, null);

            Logger.debug(TAG, "First request fro reEngagement from db: " + reEngagementCache + "\n");
        } else if (reEngagementCache.getEndDate().before(now)) {
            Logger.debug(TAG, "Removing returns " + TrackingStore.getInstance(context.getApplicationContext()).deleteReEngagementsBefore(now));
            // The id passed is taken from the expired record read before the cache is overwritten.
            reEngagementCache = TrackingStore.getInstance(context.getApplicationContext()).getNextReEngagement(now, reEngagementCache.getId());
            Logger.debug(TAG, "ReEngagement from db: " + reEngagementCache + "\n");
        } else {
            reEngagementCache = TrackingStore.getInstance(context.getApplicationContext()).getNextReEngagement(now, reEngagementCache.getId());
            Logger.debug(TAG, "ReEngagement from db: " + reEngagementCache + "\n");
        }

        Logger.debug(TAG, "Returning reEngagement: " + reEngagementCache + "\n");

        TrackingStore.getInstance(context.getApplicationContext()).getNextReEngagement(now, "");
        return reEngagementCache;
    }

}
