/*
 * Stand-in for the outside Play services library's connection result, under the obfuscated name
 * com.google.android.gms.f.tl uses: an error code and, when the user can resolve the error, the
 * intent that does it. Nothing in the app runs tl. See README, "Stand-ins".
 */
package com.google.android.gms.d;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class a_2 {
    private final int code;
    private final PendingIntent resolution;

    public a_2(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    /** Whether an intent can resolve the error. */
    public boolean a() {
        return resolution != null;
    }

    /** The error code. */
    public int c() {
        return code;
    }

    /** Starts the resolving intent; its result comes back to the activity under requestCode. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
