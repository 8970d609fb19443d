/*
 * Gives the call button pressed-state feedback: on touch down its background is tinted with a
 * fixed ARGB colour, and on release or cancel the tint is cleared.
 */
package app.callerid;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

final class CallButtonTouchListener implements View.OnTouchListener {
	final CallScreenView screen;

	CallButtonTouchListener(CallScreenView callScreenView) {
		screen = callScreenView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN: 
			// SRC_ATOP paints the colour only over the drawable's existing pixels, so the button's
			// shape is kept.
			view.getBackground().setColorFilter(-1426063361, PorterDuff.Mode.SRC_ATOP);
			break;

		case MotionEvent.ACTION_UP: 
			view.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
			break;

		case MotionEvent.ACTION_CANCEL: 
			view.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
			break;
		}
		// Returning false leaves the event unconsumed, so the button still gets its click and
		// CallButtonClickListener runs.
		return false;
	}
}
