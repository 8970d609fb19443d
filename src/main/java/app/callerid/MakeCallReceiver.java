/*
 * Another link in the intent receiver chain. For an enabled MAKE_CALL intent it starts the system
 * call activity for the number in the "phone" extra; otherwise it forwards the intent to the next
 * link, if any.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Link of the receiver chain for MAKE_CALL, which the after-call screens' call buttons send:
 * it places a call to the number in the "phone" extra.
 */
public class MakeCallReceiver extends BaseIntentReceiver {
	private static final String TAG = MakeCallReceiver.class.getSimpleName();

	public MakeCallReceiver(Context context) {
		super(context);
	}

	@Override
	public void onIntent(Intent intent) {
		if (intent.getAction().equals("com.calldorado.android.intent.MAKE_CALL") && enabled) {
			this.intent = intent;
			String phone = intent.getStringExtra("phone");
			Logger.log(TAG, "Calling " + phone);
			Intent call = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phone, null));
			// Starting an activity from a non-Activity context requires this flag.
			call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(call);
		} else if (nextReceiver != null) {
			nextReceiver.onIntent(intent);
		}
	}
}
