/*
 * The headline starts with the call-complete string until setHeadlineText replaces it, and the
 * strip and the headline share one background colour.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.StringsLocator;
import com.calldorado.android.CalldoradoSettings;

/**
 * Full-width header strip with one headline. Its colours, text size and weight all come from
 * CalldoradoSettings.
 */
public class HeaderView extends LinearLayout {

	private TextView headlineView;

	public HeaderView(final Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(CalldoradoSettings.getInstance(context).getHeaderBackgroundColor());
		setContentDescription("Header Layout");

		headlineView = new TextView(context);
		headlineView.setContentDescription("HeaderText");
		headlineView.setBackgroundColor(CalldoradoSettings.getInstance(context).getHeaderBackgroundColor());
		// setTextSize without a unit treats the value as sp.
		headlineView.setTextSize(CalldoradoSettings.getInstance(context).getHeaderTextSize());
		headlineView.setTextColor(CalldoradoSettings.getInstance(context).getHeaderTextColor());
		headlineView.setTypeface(Typeface.DEFAULT, CalldoradoSettings.getInstance(context).isHeaderTextBold() ? Typeface.BOLD : Typeface.NORMAL);
		headlineView.setText(StringsLocator.getStrings().callComplete);
		headlineView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		headlineView.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0, 0, 0);

		// The headline fills the width at a fixed 25 dp height, which is 50 px at density 2, with
		// its text left-aligned and vertically centred.
		LinearLayout.LayoutParams layoutParams_headline = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context
				.getResources().getDisplayMetrics())));
		addView(headlineView, layoutParams_headline);

	}

	public void setHeadlineText(String text) {
		headlineView.setText(text);
	}
}
