/*
 * Turns a rating-request broadcast into a start of CalldoradoCommunicationService. It passes base
 * extras for a review plus the rating, review text and phone-number hash id taken from the
 * incoming intent. Other actions, or a disabled receiver, pass the intent down the chain.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

public class RatingRequestReceiver extends BaseIntentReceiver
{
    private static final String tag = RatingRequestReceiver.class.getSimpleName();


    public RatingRequestReceiver(Context ctx)
    {
        super(ctx);
    }

    @Override
    public void onIntent(Intent intent)
    {
        if (intent.getAction().equals(
                "com.calldorado.android.intent.SEND_RATING_REQ") && enabled) {
            logger.log(tag, " processing intent ...");
            this.intent = intent;
            String rating = intent.getStringExtra("rating");
            String review = intent.getStringExtra("review");
            String phoneNumberHashId = intent.getStringExtra("phid");
            Intent service = new Intent(this.context,
                    CalldoradoCommunicationService.class);
            service.putExtras(extrasFor("review"));

            // An empty rating is sent as a cancellation: the service gets cancelled set to 1 and
            // no rating or review extras. The phid extra is added in both cases.
            if(rating.length() == 0){
                service.putExtra("cancelled", "1");
            }else{
                service.putExtra("rating", rating);
                service.putExtra("review", review);
            }
            service.putExtra("phid", phoneNumberHashId);
            this.context.startService(service);
        } else if (nextReceiver != null) {
            nextReceiver.onIntent(intent);
        }
    }
}
