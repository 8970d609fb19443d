/*
 * Reads the card colors, divider height and text scale from the shared settings at construction
 * and gives the divider in pixels for the current screen.
 */
package app.callerid;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.calldorado.android.CalldoradoSettings;

public final class CardStyle {

    Context context;
    /**
     * Colors are the int values the settings give; dividerHeight is in dp until getDividerHeightPx
     * converts it.
     */
    private int dividerColor, backgroundColor, dividerHeight;
    private float textScale;

    /**
     * All values are read once here, so later CalldoradoSettings changes do not reach an existing
     * instance.
     */
    protected CardStyle(Activity activity) {
        // The activity is kept as the context, so the instance should not outlive it.
        context = activity;
        dividerColor = CalldoradoSettings.getInstance(activity).getCardDividerColor();
        dividerHeight = CalldoradoSettings.getInstance(activity).getCardDividerHeight();
        textScale = CalldoradoSettings.getInstance(activity).getTextScale();
        backgroundColor = CalldoradoSettings.getInstance(activity).getCardBackgroundColor();
    }

    // divider height converted from dp to pixels
    protected int getDividerHeightPx() {
        // Rounds up to whole pixels: 14 dp at density 1.33 is 18.62 px and gives 19.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight, context.getResources().getDisplayMetrics()));
    }

    protected int getDividerColor() {
        return dividerColor;
    }

    protected int getBackgroundColor() {
        return backgroundColor;
    }
}
