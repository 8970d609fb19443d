/*
 * Click handler for the bar's close button, which logs and finishes the screen that holds the bar;
 * the bar's context must be an Activity, or the cast throws ClassCastException.
 */
package com.calldorado.android.ui.rating;

import android.app.Activity;
import android.view.View;

import app.callerid.Logger;

final class CloseClickListener implements View.OnClickListener {
	final AdBarView owner;

	CloseClickListener(AdBarView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Logger.debug(AdBarView.logTag, "Close is choosen...");

		((Activity) owner.context).finish();
	}
}
