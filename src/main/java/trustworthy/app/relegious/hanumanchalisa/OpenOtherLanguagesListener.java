/*
 * Home-screen click handler that opens OtherLanguagesActivity. It builds the Intent from the
 * stored Context, then starts it from the stored HomeActivity with a fade in and fade out.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class OpenOtherLanguagesListener implements View.OnClickListener {
	final private Context context;
	final HomeActivity homeActivity;

	OpenOtherLanguagesListener(HomeActivity homeActivity, Context context) {
		this.homeActivity = homeActivity;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
		Intent otherLanguagesIntent = new Intent(context,
				OtherLanguagesActivity.class);
		homeActivity.startActivity(otherLanguagesIntent);
		// Called right after startActivity so the fade replaces that launch's default animation.
		homeActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}

}
