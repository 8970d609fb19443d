package com.calldorado.android.ui.rating;

import android.view.View;

import com.calldorado.android.ui.SettingsActivity;

/**
 * Listener for title taps. The counter is static, so taps on every bar add to one shared total.
 */
final class CounterClickListener implements View.OnClickListener {
	final AdBarView owner;

	CounterClickListener(AdBarView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Title taps are only counted while the settings screen asks for it
		if (SettingsActivity.countTitleClicks) {
			SettingsActivity.titleClickCount++;
		}
	}
}
