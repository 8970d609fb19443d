/*
 * Stand-in for the outside Play services library's error dialog, under the obfuscated name
 * com.google.android.gms.f.tl calls: it tells the user the error code. Nothing in the app runs tl.
 * See README, "Stand-ins".
 */
package com.google.android.gms.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;

public final class f {
    private f() {
    }

    /**
     * Shows the dialog for the error over the activity of the helper fragment; cancelling it goes
     * to listener.
     */
    public static void a(int code, Activity activity, Fragment fragment, int requestCode,
            DialogInterface.OnCancelListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("The service is not available (error " + code + ")")
                .setOnCancelListener(listener)
                .show();
    }
}
