/*
 * Lets the user drag the caller overlay window. Vertical finger movement moves the window through
 * its WindowManager layout params, horizontal movement slides the content view, and whichever axis
 * first passes a 50 dp slop locks out the other. On release, a sideways slide past half the screen
 * width animates the view out and destroys the overlay. Otherwise the view springs back and the
 * window's vertical position is saved in the config. Events that the GestureDetector consumes skip
 * all of this.
 */
package app.callerid;

import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.ui.callerscreen.BaseCallerView;

public class TouchDragListener
implements View.OnTouchListener {
    private static final String TAG = TouchDragListener.class.getSimpleName();
    private Context context;
    private final GestureDetector gestureDetector;
    private boolean horizontalDrag = false;
    CallerIdOverlay controller;
    private BaseCallerView contentView;
    private int startWindowY;
    private float startRawY;
    private int startWindowX;
    private float startRawX;
    private int screenHeight;
    private int screenWidth;
    private int touchSlop;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout rootView;
    private boolean verticalDrag = false;
    private boolean atTop = false;
    private boolean atBottom = false;

    public TouchDragListener(Context context, GestureDetector gestureDetector, WindowManager windowManager, WindowManager.LayoutParams layoutParams, RelativeLayout relativeLayout, BaseCallerView baseCallerView, CallerIdOverlay callerIdOverlay) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.rootView = relativeLayout;
        this.contentView = baseCallerView;
        this.controller = callerIdOverlay;
        // Slop in pixels is 50 dp rounded up, for example 150 px at a density of 3.
        this.touchSlop = (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, context.getResources().getDisplayMetrics()));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Screen size is read once here; the half-width and bottom-edge checks compare against
        // these stored values.
        this.screenHeight = defaultDisplay.getHeight();
        this.screenWidth = defaultDisplay.getWidth();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        // When the detector reports a gesture such as a fling, the event is consumed and the drag
        // state is left unchanged.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            Logger.info(TAG, "RETURNING WIC FLING");
        } else {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A gesture that ended in a fling or a cancel left its axis locks set.
                    this.horizontalDrag = this.verticalDrag = false;
                    // Records where the window and the finger started; every move offset is
                    // measured from these values.
                    this.startWindowY = this.layoutParams.y;
                    this.startRawY = motionEvent.getRawY();
                    this.startWindowX = this.layoutParams.x;
                    this.startRawX = motionEvent.getRawX();
                    break;
                }
                // Dismissal needs a sideways offset beyond half the screen width and less than 150
                // dp of vertical travel; on a screen 1080 px wide, the slide must exceed 540 px.
                case MotionEvent.ACTION_UP: {
                    // Translation goes through the proxy where the platform needs it
                    if (Math.abs(ViewAnimationProxy.needsProxy ? ViewAnimationProxy.wrap(this.contentView).getTranslationX() : this.contentView.getTranslationX()) > this.screenWidth / 2 && Math.abs((int)motionEvent.getRawY() - (int)this.startRawY) < (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, this.context.getResources().getDisplayMetrics()))) {
                        // Direction of the swipe, from the sign of the translation
                        boolean toLeft = String.valueOf(ViewAnimationProxy.needsProxy ? ViewAnimationProxy.wrap(this.contentView).getTranslationX() : this.contentView.getTranslationX()).contains("-");
                        // toLeft is true when the translation's text contains a minus sign, so a
                        // negative offset animates out to the left, and the callback destroys the
                        // overlay when the animation ends.
                        ViewFadeUtil.animateOut(this.contentView, toLeft, new SwipeCloseCallback(this));
                    } else {
                        ViewFadeUtil.animateBack(this.contentView);
                        // Flags from the last move decide the saved y: 0 at the top, screen height
                        // minus view and status-bar heights at the bottom, otherwise the window's
                        // on-screen y less the status bar. For example, a 1920 px screen, a 400 px
                        // view and a 60 px status bar save 1460.
                        if (this.atTop) {
                            Logger.debug(TAG, "WIC SCREEN save top position at 0");
                            CallStateProvider.getInstance(this.context.getApplicationContext()).getConfig().setWindowLastWicLocation(0);
                        } else if (this.atBottom) {
                            Logger.debug(TAG, "WIC SCREEN save bottom position at " + (this.screenHeight - (this.contentView.getHeight() + DisplayUtils.getStatusBarHeight(this.context))));
                            CallStateProvider.getInstance(this.context.getApplicationContext()).getConfig().setWindowLastWicLocation(this.screenHeight - (this.contentView.getHeight() + DisplayUtils.getStatusBarHeight(this.context)));
                        } else {
                            try {
                                if (this.rootView != null) {
                                    int[] location = new int[2];
                                    this.rootView.getLocationOnScreen(location);
                                    CallStateProvider.getInstance(this.context.getApplicationContext()).getConfig().setWindowLastWicLocation(location[1] - DisplayUtils.getStatusBarHeight(this.context));
                                    Logger.debug(TAG, "WIC SCREEN save position at " + location[1]);
                                }
                            }
                            catch (IllegalArgumentException illegalArgumentException) {
                                Logger.error(TAG, "windowManager IllegalArgumentException ", illegalArgumentException);
                            }
                        }
                        // Marks the saved location as set by this drag.
                        CallStateProvider.getInstance(this.context.getApplicationContext()).getConfig().setWindowLastLocationSetFromWic(true);
                    }
                    // Clears the axis locks so the next gesture starts with both axes free.
                    this.horizontalDrag = this.verticalDrag = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (this.rootView == null || this.contentView == null) {
                        handled = false;
                        break;
                    }
                    if (!this.horizontalDrag) {
                        // Window y follows the finger until horizontal lock is set; a start y of
                        // 100 with the finger moved 30 px down gives y 130.
                        this.layoutParams.y = this.startWindowY + (int)(motionEvent.getRawY() - this.startRawY);
                    }
                    if (!this.verticalDrag) {
                        // Translation is the window's starting x plus the finger's horizontal
                        // travel, and it stops following once vertical lock is set.
                        float translationX = this.startWindowX + (int)(motionEvent.getRawX() - this.startRawX);
                        if (ViewAnimationProxy.needsProxy) {
                            ViewAnimationProxy.wrap(this.contentView).setTranslationX(translationX);
                        } else {
                            this.contentView.setTranslationX(translationX);
                        }
                    }
                    // Passing the slop on an axis locks the other axis out for the rest of the
                    // gesture; the two checks are independent, so both locks can become set.
                    if (Math.abs((int)motionEvent.getRawX() - (int)this.startRawX) > this.touchSlop) {
                        this.horizontalDrag = true;
                    }
                    if (Math.abs((int)motionEvent.getRawY() - (int)this.startRawY) > this.touchSlop) {
                        this.verticalDrag = true;
                        // Vertical lock snaps the content back to no sideways offset.
                        if (ViewAnimationProxy.needsProxy) {
                            ViewAnimationProxy.wrap(this.contentView).setTranslationX(0.0f);
                        } else {
                            this.contentView.setTranslationX(0.0f);
                        }
                    }
                    try {
                        if (this.rootView != null) {
                            int[] location = new int[2];
                            this.rootView.getLocationOnScreen(location);
                            // The position is read before updateViewLayout, so the flags describe
                            // the previous move and hold only when the window sits exactly flush
                            // with the status bar or the screen bottom.
                            this.atTop = location[1] == DisplayUtils.getStatusBarHeight(this.context);
                            this.atBottom = location[1] + this.contentView.getHeight() == this.screenHeight;
                            this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
                        }
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        Logger.error(TAG, "windowManager IllegalArgumentException ", illegalArgumentException);
                    }
                    break;
                }
                default: {
                    // Other actions, such as cancel, are reported as unhandled.
                    handled = false;
                    break;
                }
            }
        }
        return handled;
    }

}
