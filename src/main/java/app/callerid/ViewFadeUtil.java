/*
 * Plays the caller panel's entrance, dismissal and swipe animations on the view's own property
 * animator, all lasting the same 300 ms. The exits that end the overlay attach an EndListener that
 * calls the FlingCallback once the motion ends. The entrance and the spring back clear the
 * listener instead, so a callback left by an earlier exit does not fire for them.
 */
package app.callerid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The overlay's animations: the caller panel fades in when placed, fades out when the overlay is
 * destroyed, slides out sideways on a fling or a wide swipe and springs back after a short one.
 * Each animation that ends the overlay tells its FlingCallback once it has run.
 */
final class ViewFadeUtil {

    /**
     * In milliseconds. It is shared by every animation here, so an exit and a spring back take
     * equally long.
     */
    private static final long DURATION = 300L;

    private ViewFadeUtil() {
    }

    static void fadeIn(View view) {
        // The view starts fully transparent even when it is already visible, so every placement
        // fades in from nothing.
        view.setAlpha(0f);
        // view.animate() returns the same animator each time, and that animator keeps its
        // listener. Passing null drops any EndListener left by an earlier exit.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    static void fadeOut(View view, FlingCallback callback) {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new EndListener(callback));
    }

    /** A fling: the panel fades while it slides its own width to the left or the right. */
    static void fadeOut(View view, boolean toLeft, FlingCallback callback) {
        // The slide distance is the view's full width, which is 0 before layout, so a panel that
        // has not been measured yet only fades.
        view.animate().alpha(0f).translationX(toLeft ? -view.getWidth() : view.getWidth()).setDuration(DURATION)
                .setListener(new EndListener(callback));
    }

    /** A swipe: the panel slides on from where the finger left it until it is off the screen. */
    static void animateOut(View view, boolean toLeft, FlingCallback callback) {
        view.animate().translationX(toLeft ? -view.getWidth() : view.getWidth()).setDuration(DURATION)
                .setListener(new EndListener(callback));
    }

    static void animateBack(View view) {
        view.animate().translationX(0f).setDuration(DURATION).setListener(null);
    }

    private static final class EndListener extends AnimatorListenerAdapter {
        private final FlingCallback callback;

        EndListener(FlingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Animator also calls onAnimationEnd after a cancel, so the callback fires whether or
            // not the exit runs to its end.
            callback.onComplete();
        }
    }
}
