/*
 * Builds the chain once, under a static lock, and reuses it for every broadcast the receiver gets.
 */
package app.callerid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The caller-ID module's start: the one receiver the manifest declares. It builds the chain of
 * links once and hands every intent it gets to the chain's head; each link takes its own actions
 * and passes the rest on.
 */
public class CallerIdReceiver extends BroadcastReceiver {
	private static BaseIntentReceiver chain;

	static synchronized BaseIntentReceiver chain(Context context) {
		if (chain == null) {
			// Every link gets the application context, since the chain outlives the broadcast
			// whose context arrives here.
			Context app = context.getApplicationContext();
			// Must run first: each link's constructor reads ServiceLocator.getInstance() and
			// getConfig(), and this call creates and registers the instance they need.
			CallStateProvider.getInstance(app);
			BaseIntentReceiver head = new PhoneStateReceiver(app);
			// Each setNextReceiver returns its argument, so this links the receivers one after
			// another in the order written; an intent reaches a later link only if every earlier
			// one passes it on.
			head.setNextReceiver(new SearchIntentReceiver(app))
					.setNextReceiver(new CommEndReceiver(app))
					.setNextReceiver(new WicIntentReceiver(app))
					.setNextReceiver(new BannerStateReceiver(app))
					.setNextReceiver(new PacemakerReceiver(app))
					.setNextReceiver(new PackageRemovedReceiver(app))
					.setNextReceiver(new PackageReplacedReceiver(app))
					.setNextReceiver(new PremiumUpdateReceiver(app))
					.setNextReceiver(new RatingRequestReceiver(app))
					.setNextReceiver(new InitSdkReceiver(app))
					.setNextReceiver(new MakeCallReceiver(app));
			chain = head;
		}
		return chain;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents without an action are dropped here, so links may assume getAction() is not null.
		if (intent != null && intent.getAction() != null) {
			chain(context).onIntent(intent);
		}
	}
}
