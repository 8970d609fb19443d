/*
 * Turns the review field into an editable multi-line text field when tapped. It focuses the field,
 * forces the soft keyboard open and removes the prompt text if it is still there.
 */
package com.calldorado.android.ui.rating;

import app.callerid.StringsLocator;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ReviewFieldClickListener implements View.OnClickListener {
	final RatingView ratingView;

	ReviewFieldClickListener(RatingView ratingView) {
		this.ratingView = ratingView;
	}

	/**
	 * The input type changes from TYPE_NULL before focusing, so the keyboard opens for text. The
	 * prompt check compares the whole text, so edited text is kept.
	 */
	@Override
	public void onClick(View view) {

		((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		view.requestFocus();
		InputMethodManager imm = (InputMethodManager)view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		// Clear the placeholder text on first tap
		if (StringsLocator.getStrings().reviewPrompt.equals(((EditText) view).getText().toString())) {
			((EditText) view).setText("");
		}

	}
}
