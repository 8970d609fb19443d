/*
 * Implemented by the context that hosts RatingView, which receives each submitted Review.
 */
package com.calldorado.android.ui.rating;

public interface ReviewSentCallback {
	public void onReviewSent(Review review);
}
