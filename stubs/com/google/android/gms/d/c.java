/*
 * Stand-in for the outside Play services library's list of error-resolving helpers of one
 * activity (see b). Nothing in the app runs com.google.android.gms.f.tl. See README, "Stand-ins".
 */
package com.google.android.gms.d;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<Fragment> helpers = new ArrayList<Fragment>();

    /** The helpers, in the order they were attached. */
    public List<Fragment> d() {
        return helpers;
    }
}
