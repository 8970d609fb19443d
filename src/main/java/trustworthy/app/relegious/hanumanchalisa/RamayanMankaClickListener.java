/*
 * Keeps no state beyond the activity it was given and passes every tap, with the tapped view, to
 * that activity's openDesc.
 */
package trustworthy.app.relegious.hanumanchalisa;

import android.view.View;

/**
 * Opens the Ramayan Manka text in DescActivity, keyed by the tapped button's id like every other
 * text button of the Shri Ram screen.
 */
class RamayanMankaClickListener implements View.OnClickListener {
	final ShriRamActivity shriRamActivity;

	RamayanMankaClickListener(ShriRamActivity shriRamActivity) {
		this.shriRamActivity = shriRamActivity;
	}

	@Override
	public void onClick(View v) {
		shriRamActivity.openDesc(v);
	}
}
