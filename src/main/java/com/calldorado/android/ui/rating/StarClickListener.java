/*
 * Handles a tap on one star. It enables and restyles the submit button and review field, sets the
 * panel's rating, and repaints every star up to the tapped one as selected and the rest as
 * unselected. Each star has its own listener carrying its zero-based index.
 */
package com.calldorado.android.ui.rating;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class  StarClickListener implements View.OnClickListener
{
    final RatingView ratingView;
    /**
     * Zero-based position in starViews, assigned by StarsLayout.
     */
    private int starIndex;
    
    StarClickListener(RatingView ratingView, int starIndex)
    {

        this.ratingView = ratingView;
        this.starIndex = starIndex;
    }

	@Override
	public void onClick(View view)
	{
        // Make the submit button and review field fully opaque and usable
        ratingView.submitButton.setTextColor(ratingView.settings.getButtonTextColor() & (0xFF << 24 | 0x00FFFFFF));
        // The mask 0xFF << 24 | 0x00FFFFFF has all 32 bits set, so the configured text and
        // gradient colors pass through unchanged, including their own alpha.
        int[] colors = { ratingView.settings.getButtonStartColor() & (0xFF << 24 | 0x00FFFFFF), ratingView.settings.getButtonEndColor() & (0xFF << 24 | 0x00FFFFFF) };
        final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        gd.setStroke(ratingView.dpToPx(ratingView.settings.getButtonStrokeWidth()), ratingView.settings.getButtonStrokeColor());
        gd.setCornerRadius(ratingView.settings.getButtonCornerRadius());
        ratingView.submitButton.setBackgroundDrawable(gd);
        ratingView.submitButton.setEnabled(true);
        ratingView.reviewEditText.setEnabled(true);
        ratingView.reviewEditText.setTextColor(ratingView.settings.getReviewTextColor() & (0xFF << 24 | 0x00FFFFFF));
        // Maps the index to a rating: tapping the third star, index 2, gives rating 3.
        ratingView.rating = starIndex + 1;
        // With index 2 and five stars, stars 0 to 2 get the selected look here and stars 3 and 4
        // are reset below, so tapping a lower star clears higher ones.
        for (int i = 0; i <= starIndex; i++) {
            ratingView.starViews[i].setImageBitmap(ratingView.selectedStarBitmap);
            ratingView.starViews[i].setColorFilter(ratingView.settings.getSelectedStarColor(), PorterDuff.Mode.SRC_ATOP);
        }
        for (int j = starIndex + 1; j < ratingView.maxNumberOfStars; j++) {
            ratingView.starViews[j].setImageBitmap(ratingView.starBitmap);
            // Unselected stars keep the 0x80 alpha mask, so an opaque color drops to 0x80 alpha,
            // about half opacity, matching how StarsLayout first draws them.
            ratingView.starViews[j].setColorFilter(ratingView.settings.getUnselectedStarColor() & (0x80  << 24 | 0x00FFFFFF), PorterDuff.Mode.SRC_ATOP);
        }
	}
    
}
