/*
 * When enabled, a package-removed broadcast starts a new config request with the stored context.
 * Any other action, or any intent while disabled, goes to the next receiver in the chain if one is
 * set.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class PackageRemovedReceiver extends BaseIntentReceiver
{
    private static final String tag = PackageRemovedReceiver.class.getSimpleName();

    public PackageRemovedReceiver(Context applicationContext)
    {
        super(applicationContext);
    }

    @Override
    public void onIntent(Intent intent)
    {
        if (!intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")
                || !enabled) {
            if (nextReceiver != null) {
                nextReceiver.onIntent(intent);
            }
            return;
        }

        logger.log(tag, " processing intent ...");
        this.intent = intent;
        new ConfigRequest().start(context);
    }
}
