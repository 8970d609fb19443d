/*
 * When enabled, a package-replaced broadcast is answered by sending a new broadcast with the
 * init-SDK action. Any other action, or any intent while disabled, is forwarded to the next
 * receiver if one is set.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class PackageReplacedReceiver extends BaseIntentReceiver
{
    private static final String tag = PackageReplacedReceiver.class.getSimpleName();

    public PackageReplacedReceiver(Context applicationContext)
    {
        super(applicationContext);
    }


    @Override
    public void onIntent(Intent intent)
    {
        if (!intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")
                || !enabled) {
            if (nextReceiver != null) {
                nextReceiver.onIntent(intent);
            }
            return;
        }
        logger.log(tag," processing intent ...");
        this.intent = intent;
        // The new intent carries only an action, with no extras and no target component.
        Intent initSdkIntent = new Intent();
        initSdkIntent.setAction("com.calldorado.android.intent.INITSDK");
        this.context.sendBroadcast(initSdkIntent);
    }
}
