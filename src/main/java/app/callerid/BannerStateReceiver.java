/*
 * Reacts to the banner-state broadcast as one link in a chain of intent receivers. If the action
 * matches and this receiver is enabled, it reads the bannerState extra (true when absent). When
 * both this app's package and the intent's package pass AppChecker.isKnownPackage, it saves that
 * value as the show-ads setting. Any other intent goes to nextReceiver if one is set.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class BannerStateReceiver extends BaseIntentReceiver {
	private static final String 	TAG = BannerStateReceiver.class.getSimpleName();
	
	public BannerStateReceiver(Context context) {
		super(context);
	}

		@Override
		public void onIntent(Intent intent) {
		boolean matches = 	intent.getAction().equals("com.calldorado.android.intent.BANNERSTATE") 	&& 
							enabled;

		if (matches) {
			Logger.log(TAG, " processing intent ...");

			this.intent = intent;
			boolean visible = this.intent.getBooleanExtra("bannerState", true);

			Logger.log(TAG, "Current packagename = " + context.getApplicationContext().getPackageName() + " : Sending packagename = " + this.intent.getPackage());
			// A matching intent from a package that fails this check is consumed here and not
			// passed down the chain.
			if( AppChecker.isKnownPackage(context.getApplicationContext().getPackageName()) &&
				AppChecker.isKnownPackage(this.intent.getPackage())){

				Logger.log(TAG, "from an acme application and in the Acme App");
				serviceLocator.getConfig().setShowAds(visible);
			}
		} else {
			if (nextReceiver != null) {
				nextReceiver.onIntent(intent);
			}
		}
	}
}
