/*
 * Home-screen click handler that opens KavachActivity. The stored Context builds the Intent, and
 * the stored HomeActivity starts it and sets a fade transition.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OpenKavachListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	private final Context context;

	OpenKavachListener(HomeActivity homeActivity, Context context) {
		this.homeActivity = homeActivity;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
		Intent kavachIntent = new Intent(context, KavachActivity.class);
		// Launches through the activity, so the override on the next line can apply to this start.
		homeActivity.startActivity(kavachIntent);
		homeActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}

}
