/*
 * Submits the review when the send button is tapped after a star has been chosen. It fills in
 * empty or prompt text and shows a footer window with the sent message at the bottom of the
 * screen. It then hides the panel, hands the Review to the hosting context's callback and
 * broadcasts the rating, text and phid within the app's own package.
 */
package com.calldorado.android.ui.rating;

import app.callerid.Logger;
import app.callerid.StringsLocator;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

final class SubmitClickListener implements View.OnClickListener {
	final RatingView ratingView;

	SubmitClickListener(RatingView ratingView) {
		this.ratingView = ratingView;
	}

	@Override
	public void onClick(View view) {
		// A rating of 0 means no star was tapped, and the tap is then ignored.
		if (ratingView.rating != 0) {
			Review review = ratingView.getReview();
			// An empty field and untouched prompt text are both sent as No review.
			if (review.getText().length() == 0
					|| review.getText().equals(
					StringsLocator.getStrings().reviewPrompt)) {
				review.setText("No review");
			}


			// The window manager and footer are stored on RatingView so onDetachedFromWindow can
			// remove the footer later.
			ratingView.windowManager = (WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);
			ratingView.footer = new FooterMessageView(view.getContext(), StringsLocator.getStrings().ratingSent);
			// FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE let key and touch input go to the windows
			// behind the footer.
			WindowManager.LayoutParams footerParams = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			footerParams.gravity = Gravity.BOTTOM;
			ratingView.windowManager.addView(ratingView.footer, footerParams);
			ratingView.hide();

			Logger.debug(RatingView.class.getSimpleName(),
					review.toString());

			ratingView.callback.onReviewSent(review);

			Intent i = new Intent();
			i.setAction("com.calldorado.android.intent.SEND_RATING_REQ");
			// Sent as stars over maximum, for example 3/5.
			i.putExtra("rating", review.getStars() + "/" + ratingView.maxNumberOfStars);
			i.putExtra("review", review.getText());
			i.putExtra("phid", ratingView.phid);
			// setPackage limits delivery to receivers in this app's own package.
			i.setPackage(view.getContext().getPackageName());

			view.getContext().sendBroadcast(i);
		}
	}
}
