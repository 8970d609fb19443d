/*
 * Click handler for the bar's settings button: it tells the bar's AdReadyListener first and then
 * opens SettingsActivity, so it needs a bar built with the two-argument constructor, the only one
 * that sets adController.
 */
package com.calldorado.android.ui.rating;

import android.content.Intent;
import android.view.View;

import app.callerid.Logger;

import com.calldorado.android.ui.SettingsActivity;

final class SettingsClickListener implements View.OnClickListener {
	final AdBarView owner;

	SettingsClickListener(AdBarView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Logger.debug(AdBarView.logTag, "Settings is choosen...");
		owner.adController.onAdReady();
		Intent settingsIntent = new Intent(owner.context, SettingsActivity.class);
		// NEW_TASK lets startActivity run from a context that is not an Activity; CLEAR_TOP closes
		// activities above an existing SettingsActivity in its task and brings it forward;
		// EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps list.
		settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		settingsIntent.putExtra("ShowCurrentScreen", true);
		owner.context.startActivity(settingsIntent);
	}
}
