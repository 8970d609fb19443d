/*
 * Stand-in for the outside Play services library's helper that resolves a failed connection for
 * an activity, under the obfuscated name tl (its step) reaches. Nothing in the app runs tl. See
 * README, "Stand-ins".
 */
package com.google.android.gms.f;

import android.app.Fragment;
import android.content.DialogInterface;

import com.google.android.gms.d.a_2;
import com.google.android.gms.d.b;
import com.google.android.gms.d.e;

public class tj extends Fragment implements DialogInterface.OnCancelListener {
    static final e a = new e();

    /** Started: failures are taken on. */
    boolean b;
    /** A failure is being resolved. */
    boolean c;
    /** The request of the failure being resolved, -1 for none. */
    int d = -1;
    /** The failure being resolved. */
    a_2 e;
    /** Waits for the service update while one runs. */
    th g;

    /** The activity this helper works for. */
    b g() {
        return (b) getActivity();
    }

    /** Gives up on the failure being resolved. */
    void K() {
        c = false;
        d = -1;
        e = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        K();
    }

    /** The failure can't be resolved here: it is let go. */
    static void access$400(tj helper, int request, a_2 result) {
        helper.K();
    }
}
