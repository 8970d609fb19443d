/*
 * Static helpers for views built in code: status-bar height, view ids, ripple and pressed-state
 * backgrounds, a connectivity check before banner requests and rating-bar padding. The only state
 * kept between calls is the counter behind ids on devices below API 17.
 */
package app.callerid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.RatingBar;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Screen measures and small drawing helpers shared by the overlay and the after-call screens.
 */
public final class DisplayUtils {

    /** Ids handed out below API 17, in the range View.generateViewId also uses. */
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private DisplayUtils() {
    }

    /** The height of the system status bar in pixels, or 0 where the platform names none. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why the lookup is tested
        // with > 0 before the size is read.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Gives a view built in code an id of its own, so RelativeLayout rules can name it. */
    public static void assignId(View view) {
        if (Build.VERSION.SDK_INT >= 17) {
            view.setId(View.generateViewId());
        } else {
            // getAndIncrement is atomic, so concurrent callers never share an id; the first id is
            // 1 and each call adds one.
            view.setId(nextId.getAndIncrement());
        }
    }

    /**
     * A touch ripple (API 21+). Borderless, it is a ripple of the given colour over the view's own
     * background; otherwise the view is filled with the colour and ripples in a darker shade.
     */
    public static Drawable createBackgroundDrawable(Context context, View view, int color, boolean borderless) {
        if (borderless) {
            // With no mask the ripple is bounded by this background layer; a view without a
            // background gives a null layer and an unbounded ripple.
            return new RippleDrawable(ColorStateList.valueOf(color), view.getBackground(), null);
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the brightness is scaled: a colour at value 1.0 becomes 0.7, with hue and
        // saturation unchanged, and the alpha is put back from the original in the next line.
        hsv[2] *= 0.7f;
        return new RippleDrawable(ColorStateList.valueOf(Color.HSVToColor(Color.alpha(color), hsv)), new ColorDrawable(color), null);
    }

    /** A background of one colour while pressed and another otherwise, both as "#RRGGBB" or "#AARRGGBB". */
    public static Drawable createPressedBackground(String pressedColor, String normalColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor(pressedColor)));
        // The empty state set matches every state, and StateListDrawable takes the first match, so
        // this default must be added after the pressed state.
        drawable.addState(new int[]{}, new ColorDrawable(Color.parseColor(normalColor)));
        return drawable;
    }

    /** Whether a banner can be requested now: the device has a connected network. */
    public static boolean canLoadBanner(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Takes away a rating bar's padding, so the star images set later fill it exactly: a bar one
     * star high and as wide as its stars shows all of them.
     */
    public static void styleRatingBar(RatingBar ratingBar) {
        ratingBar.setPadding(0, 0, 0, 0);
    }
}
