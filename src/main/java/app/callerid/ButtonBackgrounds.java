/*
 * Builds a background drawable with DisplayUtils.createBackgroundDrawable and sets it on the view
 * or button, but only on Lollipop and later; older devices keep their existing background.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;

public final class ButtonBackgrounds {

    public void applyTintedBackground(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A fixed grey with true as the last argument, unlike applyButtonBackground.
            Drawable drawable = DisplayUtils.createBackgroundDrawable(context.getApplicationContext(), view,
                    Color.parseColor("#8A8A8A"), true);
            view.setBackground(drawable);
        }
    }

    public void applyButtonBackground(Context context, Button button, int recColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // recColor is passed through unchanged, with false as the last argument.
            Drawable drawable = DisplayUtils.createBackgroundDrawable(context.getApplicationContext(), button, recColor, false);
            button.setBackground(drawable);
        }
    }
}
