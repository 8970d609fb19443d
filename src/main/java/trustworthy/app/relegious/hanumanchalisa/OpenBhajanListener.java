/*
 * Click handler from the home screen that starts BhajanActivity through the stored HomeActivity
 * and uses a fade in and fade out in place of the default transition.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OpenBhajanListener implements View.OnClickListener {
	final private Context context;
	final HomeActivity homeActivity;

	OpenBhajanListener(HomeActivity homeActivity, Context context) {
		this.homeActivity = homeActivity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent bhajanIntent = new Intent(context, BhajanActivity.class);
		homeActivity.startActivity(bhajanIntent);
		// Must follow startActivity to apply to this launch.
		homeActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

}
