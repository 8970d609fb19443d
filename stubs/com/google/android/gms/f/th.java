/*
 * Stand-in for the outside Play services library's wait for a service update, under the
 * obfuscated name tl calls: it tells tm once a package is installed. Nothing in the app runs tl.
 * See README, "Stand-ins".
 */
package com.google.android.gms.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class th extends BroadcastReceiver {
    private final tm listener;

    private th(tm listener) {
        this.listener = listener;
    }

    /** Registers a wait that tells listener when the next package is installed. */
    static th a(Context context, tm listener) {
        th receiver = new th(listener);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.getApplicationContext().unregisterReceiver(this);
        listener.a();
    }
}
