/*
 * Home-screen click handler that opens SunderKandActivity. The stored Context builds the Intent,
 * and the stored HomeActivity starts it with a fade transition.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OpenSunderKandListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	private final Context context;

	OpenSunderKandListener(HomeActivity homeActivity, Context context) {
		this.homeActivity = homeActivity;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
		Intent sunderKandIntent = new Intent(context, SunderKandActivity.class);
		homeActivity.startActivity(sunderKandIntent);
		// Must follow startActivity to replace that launch's animation.
		homeActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}

}
