/*
 * When enabled, a premium-update broadcast starts GoogleSyncService. Any other action, or any
 * intent while disabled, is forwarded to the next receiver when one exists.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.GoogleSyncService;

public class PremiumUpdateReceiver extends BaseIntentReceiver
{
    private static final String tag = PremiumUpdateReceiver.class.getSimpleName();

    public PremiumUpdateReceiver(Context applicationContext)
    {
        super(applicationContext);
    }

    @Override
    public void onIntent(Intent intent)
    {
        if(!intent.getAction().equals("com.calldorado.android.intent.PREMIUMUPDATE")
                || !enabled) {
            if (nextReceiver != null) {
                nextReceiver.onIntent(intent);
            }
            return;
        }
        logger.log(tag," processing intent ...");
        this.intent = intent;
        intent.getExtras();
        // Explicit intent naming the service class, built fresh, so none of the incoming
        // broadcast's extras reach the service.
        Intent myService = new Intent(context, GoogleSyncService.class);
        this.context.startService(myService);
    }
}
