/*
 * One link in a chain of intent receivers. It handles only the INITSDK action, and only while
 * enabled, by starting the communication service with the init extras. Every other intent goes to
 * the next link.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * The link that takes INITSDK: it sends the init request, the server's check of this app's
 * account, to CalldoradoCommunicationService. The answer, a settings reply, comes back as COMM_END.
 */
public class InitSdkReceiver extends BaseIntentReceiver {
	private static final String TAG = InitSdkReceiver.class.getSimpleName();

	public InitSdkReceiver(Context context) {
		super(context);
	}

	@Override
	public void onIntent(Intent intent) {
		// A matching action on a disabled receiver also falls through to the next link, and with
		// no next link the intent is dropped.
		if (intent.getAction().equals("com.calldorado.android.intent.INITSDK") && enabled) {
			Logger.debug(TAG, " processing intent ...");
			this.intent = intent;
			Intent request = new Intent(context, CalldoradoCommunicationService.class);
			request.putExtras(extrasFor("init"));
			context.startService(request);
		} else if (nextReceiver != null) {
			nextReceiver.onIntent(intent);
		}
	}
}
