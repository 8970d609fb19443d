package app.callerid;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.calldorado.android.CalldoradoSettings;

public final class SizeConfig {

    Context context;
    private int minWidth, padding, textSize;
    private float textScale;

    /**
     * All values are read once here, so later CalldoradoSettings changes do not reach an existing
     * instance.
     */
    protected SizeConfig(Activity activity) {
        context = activity;
        minWidth = CalldoradoSettings.getInstance(activity).getCardDividerColor();
        textSize = CalldoradoSettings.getInstance(activity).getCardDividerHeight();
        textScale = CalldoradoSettings.getInstance(activity).getTextScale();
        padding = CalldoradoSettings.getInstance(activity).getCardBackgroundColor();
    }

    // text size converted from dp to pixels
    protected int getTextSizePx() {
        // Rounds up to whole pixels: 14 dp at density 1.33 is 18.62 px and gives 19.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, context.getResources().getDisplayMetrics()));
    }

    protected int getMinWidth() {
        return minWidth;
    }

    protected int getPadding() {
        return padding;
    }
}
