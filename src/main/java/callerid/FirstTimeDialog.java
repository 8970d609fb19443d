/*
 * An introduction dialog that can only be closed with OK, and OK records that the user has seen
 * it.
 */
package callerid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.callerid.StringsLocator;
import app.callerid.UiStrings;

/**
 * The caller-ID introduction shown on the after-call screens until the user has confirmed it
 * once: OK sets "first_time_dialog_shown" in the "calldorado" preferences.
 */
public class FirstTimeDialog extends AlertDialog {

    public FirstTimeDialog(final Activity activity) {
        super(activity);
        UiStrings strings = StringsLocator.getStrings();
        setTitle(strings.freeCallerIdTitle);
        // The text starts mid-sentence, after the app's name.
        setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + strings.freeCallerIdBody);
        // Back and taps outside do not close the dialog, so OK, together with its preference
        // write, is the only way out.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Mode 0 is MODE_PRIVATE. apply writes the flag to disk in the background, but a
                // read right after the click already sees it in memory.
                activity.getSharedPreferences("calldorado", 0).edit().putBoolean("first_time_dialog_shown", true).apply();
            }
        });
    }
}
