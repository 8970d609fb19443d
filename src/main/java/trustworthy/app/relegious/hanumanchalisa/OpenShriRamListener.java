/*
 * Home-screen click handler that starts ShriRamActivity through the stored HomeActivity, using the
 * stored Context for the Intent and a fade in and fade out as the transition.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OpenShriRamListener implements View.OnClickListener {
	final private Context context;
	final HomeActivity homeActivity;

	OpenShriRamListener(HomeActivity homeActivity, Context context) {
		this.homeActivity = homeActivity;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
		Intent shriRamIntent = new Intent(context, ShriRamActivity.class);
		homeActivity.startActivity(shriRamIntent);
		// Applies to the start just made, so it must stay after startActivity.
		homeActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}
}
