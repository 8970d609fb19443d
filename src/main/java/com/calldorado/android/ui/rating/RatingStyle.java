package com.calldorado.android.ui.rating;

import android.content.Context;
import android.util.TypedValue;

import com.calldorado.android.CalldoradoSettings;

/**
 * Rating style values: seven fields are read from settings in the constructor, and the rest keep
 * the fixed defaults set by their field initializers.
 */
public class RatingStyle
{

    private Context context;

    protected RatingStyle(Context context)
    {
        this.context = context;
        // Each read calls getInstance again. cornerRadius, paddingEnd, margin, shadowRadius and
        // inputPadding all take the same getRatingDimension value.
        starCount = CalldoradoSettings.getInstance(context).getRatingStarCount();
        backgroundColor = CalldoradoSettings.getInstance(context).getRatingBackgroundColor();
        cornerRadius = CalldoradoSettings.getInstance(context).getRatingDimension();
        paddingEnd = CalldoradoSettings.getInstance(context).getRatingDimension();
        margin = CalldoradoSettings.getInstance(context).getRatingDimension();
        shadowRadius = CalldoradoSettings.getInstance(context).getRatingDimension();
        inputPadding = CalldoradoSettings.getInstance(context).getRatingDimension();
        selectedStarColor = CalldoradoSettings.getInstance(context).getSelectedStarColor();
        unselectedStarColor = CalldoradoSettings.getInstance(context).getUnselectedStarColor();
    }

    /**
     * This getter and the other plain ones return the stored number unconverted. Only the title
     * width, button width, icon size and top margin getters convert dp to pixels.
     */
    protected int getTitleSize()
    {
        return titleSize;
    }

    protected int getTitleLines()
    {
        return titleLines;
    }

    protected int getTitleWidth()
    {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the stored 175 is treated as dp and rounded up
        // to pixels. At density 2.0 this gives 350 px; at 1.5 it gives 263, from 262.5.
        return (int) Math.ceil(TypedValue.applyDimension(1, titleWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getStarCount()
    {
        return starCount;
    }

    protected int getTextSize()
    {
        return textSize;
    }

    protected int getTextColor()
    {
        return textColor;
    }

    protected int getBackgroundColor()
    {
        return backgroundColor;
    }

    protected int getButtonTextSize()
    {
        return buttonTextSize;
    }

    protected int getButtonColor()
    {
        return buttonColor;
    }

    protected int getCornerRadius()
    {
        return cornerRadius;
    }

    protected int getButtonWidth()
    {
        // Same dp-to-pixel conversion as getTitleWidth.
        return (int) Math.ceil(TypedValue.applyDimension(1, buttonWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getButtonPadding()
    {
        return buttonPadding;
    }

    protected int getPaddingStart()
    {
        return paddingStart;
    }

    protected int getPaddingEnd()
    {
        return paddingEnd;
    }

    protected int getIconSize()
    {
        // Same dp-to-pixel conversion as getTitleWidth.
        return (int) Math.ceil(TypedValue.applyDimension(1, iconSize, context.getResources().getDisplayMetrics()));
    }

    protected int getIconPadding()
    {
        return iconPadding;
    }

    protected int getIconColor()
    {
        return iconColor;
    }

    protected int getMargin()
    {
        return margin;
    }

    protected int getMarginTop()
    {
        // Same dp-to-pixel conversion as getTitleWidth.
        return (int) Math.ceil(TypedValue.applyDimension(1, marginTop, context.getResources().getDisplayMetrics()));
    }

    protected int getHintTextSize()
    {
        return hintTextSize;
    }

    protected int getMaxLines()
    {
        return maxLines;
    }

    protected int getInputPadding()
    {
        return inputPadding;
    }

    public int getSelectedStarColor()
    {
        return selectedStarColor;
    }

    public int getMaxRating()
    {
        return maxRating;
    }

    public int getStrokeWidth()
    {
        return strokeWidth;
    }

    public int getShadowRadius()
    {
        return shadowRadius;
    }

    private int titleSize = 14;
    private int titleLines = 1;
    private int titleWidth = 175;
    private int starCount;
    private int textSize = 12;
    private int textColor = 0;
    private int backgroundColor;
    private int buttonTextSize = 12;
    private int buttonColor = 0;
    private int cornerRadius;
    private int buttonWidth = 175;
    private int buttonPadding = 12;
    private int paddingStart = 0;
    private int paddingEnd;
    private int iconSize = 175;
    private int iconPadding = 12;
    private int iconColor = 0;
    private int margin;
    private int marginTop = 175;
    private int strokeWidth = 12;
    private int strokeColor = 0;
    private int shadowRadius;
    private int hintTextSize = 12;
    private int maxLines = 1;
    private int inputWidth = 175;
    private int inputPadding;
    private int selectedStarColor;
    private int unselectedStarColor;
    private int maxRating = 5;
}
