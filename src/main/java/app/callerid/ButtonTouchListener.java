/*
 * Tints a touched button's background with translucent white while it is pressed and clears the
 * tint on release or cancel.
 */
package app.callerid;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Change button properties on button touch events
 */

final class ButtonTouchListener implements View.OnTouchListener {

    final CallActionView owner;

    ButtonTouchListener(CallActionView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Button b = (Button) v;
                // The ARGB value is white at alpha 0xAA (170 of 255); SRC_ATOP paints it only over
                // the background's own pixels, which lightens the shape.
                b.getBackground().setColorFilter(0xAAFFFFFF, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Button b0 = (Button) v;
                b0.getBackground().clearColorFilter();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button's click handling still runs.
        return false;
    }
}
