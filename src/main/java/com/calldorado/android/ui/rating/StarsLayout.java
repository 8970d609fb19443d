/*
 * A centered horizontal row that holds the rating stars, with padding taken from settings in dp.
 * populateStars creates one ImageView per star, stores the views in RatingView's starViews and the
 * bitmap in RatingView's bitmap fields, and StarClickListener later reads both.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

class StarsLayout extends LinearLayout {
	final RatingView ratingView;

	StarsLayout(RatingView ratingView, Context context) {
		super(context);
		this.ratingView = ratingView;

		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);

		this.setPadding(
				ratingView.dpToPx(ratingView.settings.getStarsPaddingHorizontal()),
				ratingView.dpToPx(ratingView.settings.getStarsPaddingVertical()),
				ratingView.dpToPx(ratingView.settings.getStarsPaddingHorizontal()),
				ratingView.dpToPx(ratingView.settings.getStarsPaddingVertical()));

	}

	/**
	 * Each call adds another set of star views to this row and overwrites the entries in
	 * starViews.
	 */
	void populateStars(Bitmap bitmap) {

		ratingView.starBitmap = bitmap;
		ratingView.selectedStarBitmap = bitmap;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// All stars share this one params object, and each gets a 5 dp right margin.
		layoutParams.setMargins(0, 0, ratingView.dpToPx(5), 0);
		for (int i = 0; i < ratingView.maxNumberOfStars; i++) {
			ratingView.starViews[i] = new ImageView(this.getContext());
			ratingView.starViews[i].setImageBitmap(ratingView.starBitmap);
			// Every star starts unselected, drawn with the 0x80 alpha mask on the unselected
			// color.
			ratingView.starViews[i].setColorFilter(ratingView.settings.getUnselectedStarColor() & (0x80  << 24 | 0x00FFFFFF), PorterDuff.Mode.SRC_ATOP);
			ratingView.starViews[i].setOnClickListener(new StarClickListener(ratingView,i));

			this.addView(ratingView.starViews[i], layoutParams);
			// Height and width are set after addView on the shared params, so the same configured
			// size applies to every star.
			ratingView.starViews[i].getLayoutParams().height = ratingView.dpToPx(ratingView.settings.getStarHeight());
			ratingView.starViews[i].getLayoutParams().width = ratingView.dpToPx(ratingView.settings.getStarWidth());
		}
	}
}
