/*
 * Recognises horizontal swipes on a caller view and turns them into a dismiss. The distance and
 * speed limits are fixed in dp and converted to pixels once, in the constructor. A qualifying
 * fling fades the view out to the left or right and hands the fade a callback object. When the
 * fade completes, that object calls onDismiss on this listener's callback field, which is
 * package-visible so those callbacks can read it.
 */
package app.callerid;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calldorado.android.ui.callerscreen.BaseCallerView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = GestureListener.class.getSimpleName();
    /**
     * Set from the FlingHandler passed to the constructor, so that handler must be a
     * DismissListener. When it is null, a completed fade triggers no further dismiss.
     */
    DismissListener callback;
    private BaseCallerView callerView;
    private int maxVerticalDistance;
    private int minHorizontalDistance;
    private int minVelocity;

    public GestureListener(Context context, BaseCallerView callerView, FlingHandler flingHandler) {
        this.callerView = callerView;
        this.callback = flingHandler;
        Resources resources = context.getResources();
        // In dp, rounded up to whole pixels. For example, at density 2.0 this is 500 px,
        // 240 px and 300 px for the three limits.
        this.maxVerticalDistance = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0f, resources.getDisplayMetrics()));
        this.minHorizontalDistance = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, resources.getDisplayMetrics()));
        this.minVelocity = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, resources.getDisplayMetrics()));
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Flings that drift too far vertically are rejected before any direction check, so
            // steep diagonal swipes are ignored.
            if (Math.abs(e1.getY() - e2.getY()) > this.maxVerticalDistance) {
                return false;
            }
            // Start X minus end X is positive when the finger moved left. Example at density 2.0:
            // start 600 px, end 300 px and a speed of 800 px/s give 300 > 240 and 800 > 300, so
            // the view fades to the left.
            if (e1.getX() - e2.getX() > this.minHorizontalDistance && Math.abs(velocityX) > this.minVelocity) {
                Logger.log(TAG, "WIC SCREEN fling left");
                ViewFadeUtil.fadeOut(this.callerView, true, new FlingLeftCallback(this));
                return true;
            } else if (e2.getX() - e1.getX() > this.minHorizontalDistance && Math.abs(velocityX) > this.minVelocity) {
                Logger.log(TAG, "WIC SCREEN fling right");
                ViewFadeUtil.fadeOut(this.callerView, false, new FlingRightCallback(this));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
