/*
 * Stand-in for the outside Play services library's end of a service update, under the obfuscated
 * name tl builds: it closes the dialog shown meanwhile and lets the helper take failures again.
 * Nothing in the app runs tl. See README, "Stand-ins".
 */
package com.google.android.gms.f;

import android.app.Dialog;

final class tm {
    private final tl step;
    private final Dialog dialog;

    tm(tl step, Dialog dialog) {
        this.step = step;
        this.dialog = dialog;
    }

    /** The update is done. */
    void a() {
        dialog.dismiss();
        step.a.g = null;
        step.a.K();
    }
}
