/*
 * Stand-in for the outside Play services library's availability checks, under the obfuscated name
 * com.google.android.gms.f.tj holds: which errors the error dialog (f) can take the user through,
 * and the dialog shown while the service updates (error 18). Nothing in the app runs tl. See
 * README, "Stand-ins".
 */
package com.google.android.gms.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class e {
    private static final int SERVICE_UPDATING = 18;

    /** Whether the error dialog can take the user through the error: every error but an update. */
    public boolean a(int code) {
        return code > 0 && code != SERVICE_UPDATING;
    }

    /** Shows and returns the dialog that stays while the service updates. */
    public Dialog a(Activity activity, DialogInterface.OnCancelListener listener) {
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Updating the service")
                .setOnCancelListener(listener)
                .create();
        dialog.show();
        return dialog;
    }
}
