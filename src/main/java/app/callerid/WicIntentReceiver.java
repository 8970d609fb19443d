/*
 * Handles the WIC_POSITION action as one link in a chain of receivers. It keeps the intent, reads
 * the int extra wicPosition (0 when absent) and passes it to the ServiceLocator singleton. Any
 * other action is passed to nextReceiver if one is set, and otherwise dropped.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class WicIntentReceiver
        extends BaseIntentReceiver {
    private static final String TAG = WicIntentReceiver.class.getSimpleName();

    public WicIntentReceiver(Context context) {
        super(context);
    }

    @Override
    public void onIntent(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            Logger.log(TAG, " processing intent ...");
            this.intent = intent;
            int position = this.intent.getIntExtra("wicPosition", 0);
            ServiceLocator.getInstance().setWicPosition(position);
            return;
        }
        if (this.nextReceiver != null) {
            this.nextReceiver.onIntent(intent);
            return;
        }
    }
}
