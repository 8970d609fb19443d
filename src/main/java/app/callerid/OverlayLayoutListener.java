package app.callerid;

import android.content.Context;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.WicPosition;
import com.calldorado.android.ui.callerscreen.BaseCallerView;

/**
 * Places the caller overlay once the anchor view has a measured height, which exists only after a
 * layout pass. It then unregisters itself.
 */
public final class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private Context context;
    private final GestureDetector gestureDetector;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout overlayLayout;
    private BaseCallerView anchorView;
    private CallerIdOverlay positioner;
    private boolean needsLayout;
    private ViewTreeObserver observer;

    public OverlayLayoutListener(Context context, GestureDetector gestureDetector,
                                 WindowManager windowManager, WindowManager.LayoutParams layoutParams,
                                 RelativeLayout overlayLayout, BaseCallerView anchorView,
                                 CallerIdOverlay positioner, boolean needsLayout,
                                 ViewTreeObserver observer) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.overlayLayout = overlayLayout;
        this.anchorView = anchorView;
        this.positioner = positioner;
        this.needsLayout = needsLayout;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        // The flag is cleared first so that a later layout pass on the same listener does not add
        // the window again.
        if (anchorView != null && needsLayout) {
            needsLayout = false;
            Display display = windowManager.getDefaultDisplay();

            int screenHeight = display.getHeight();
            display.getWidth();
            int height = anchorView.getHeight();
            // Use the stored overlay offset if there is one, else the configured top, center or bottom placement
            if (CallStateProvider.getInstance(context.getApplicationContext()).getClientConfig().hasCustomWicPosition()) {
                // A custom position is a stored offset from the top, so it only means the same
                // thing with TOP gravity.
                layoutParams.gravity = Gravity.TOP;
                layoutParams.y = CallStateProvider.getInstance(context.getApplicationContext()).getClientConfig().getCustomWicY();
            } else {
                int position = CallStateProvider.getInstance(context.getApplicationContext()).getClientConfig().getWicPosition();
                if (position == WicPosition.BOTTOM.getValue()) {
                    layoutParams.gravity = Gravity.TOP;
                    // Bottom is done as a TOP offset. For example, a 1920 screen, a 400 view and a
                    // 72 status bar give y = 1920 - (400 + 72) = 1448.
                    layoutParams.y = screenHeight - (height + DisplayUtils.getStatusBarHeight(context));
                } else if (position == WicPosition.CENTER.getValue()) {
                    // Center placement leaves y unchanged.
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    // Any other value, including top, uses TOP gravity with the current y.
                    layoutParams.gravity = Gravity.TOP;
                }
            }

            // An attached window (this runs in its own layout pass) takes the new placement in
            // place; removing it here would tear it down mid-layout. WindowManager rejects adding a
            // view that is already attached, so only a detached one is added.
            if (overlayLayout.getParent() != null) {
                windowManager.updateViewLayout(overlayLayout, layoutParams);
            } else {
                windowManager.addView(overlayLayout, layoutParams);
            }
            ViewFadeUtil.fadeIn(anchorView);
            // The drag listener gets the same layoutParams instance that was just passed to the
            // window manager.
            overlayLayout.setOnTouchListener(new TouchDragListener(context, gestureDetector, windowManager, layoutParams, overlayLayout, anchorView, positioner));
        }

        // The listener is removed after its first call whether or not positioning ran. isAlive is
        // checked because removing from a dead observer throws IllegalStateException.
        if (observer != null && observer.isAlive()){
            observer.removeGlobalOnLayoutListener(this);
        }

    }

}
