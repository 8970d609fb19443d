/*
 * Hides the soft keyboard when the review field receives an Enter key event.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ReviewKeyListener implements View.OnKeyListener {
	final RatingView ratingView;

	ReviewKeyListener(RatingView ratingView) {
		this.ratingView = ratingView;
	}

	/**
	 * Both the down and up Enter events are consumed, so the field does not handle them itself.
	 * Any other key returns false and goes on to the field.
	 */
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			consumed = true;
			InputMethodManager imm = (InputMethodManager)view.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		return consumed;
	}
}
