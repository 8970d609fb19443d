/*
 * Stand-in for the outside Play services library's host activity, under the obfuscated name
 * com.google.android.gms.f.tl reaches: it keeps the helpers (tj) that resolve connection errors
 * for it. Nothing in the app runs tl. See README, "Stand-ins".
 */
package com.google.android.gms.d;

import android.app.Activity;

public class b extends Activity {
    private final c helpers = new c();

    /** The helpers attached to this activity. */
    public c f() {
        return helpers;
    }
}
