/*
 * Holds the text sizes, typeface styles, maximum widths and colors for the parts of a rated
 * listing: name, phone, street, two zip-city lines, found-in text and source text, plus star
 * colors and a maximum rating. Sizes, styles, widths and the maximum rating are fixed field
 * defaults. Colors are copied from the shared CalldoradoSettings instance once, when the object is
 * built, so an existing instance does not see later settings changes. The four max width getters
 * convert on every call using the display metrics of the stored context, and the other getters
 * return the stored value.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.calldorado.android.CalldoradoSettings;

public class RatingStyle
{

    /**
     * Kept so the max width getters can read the current display metrics; the colors are also read
     * through it once in the constructor.
     */
    private Context context;

    /**
     * Protected, so it is built only from this package or a subclass. The context must be
     * non-null, because the width getters call getResources on it.
     */
    protected RatingStyle(Context context)
    {
        this.context = context;
        // Each read calls getInstance again. streetColor, zipCity1Color, zipCity2Color, foundInColor
        // and sourceColor all take the same getListingDetailColor value.
        nameColor = CalldoradoSettings.getInstance(context).getListingNameColor();
        phoneColor = CalldoradoSettings.getInstance(context).getListingPhoneColor();
        streetColor = CalldoradoSettings.getInstance(context).getListingDetailColor();
        zipCity1Color = CalldoradoSettings.getInstance(context).getListingDetailColor();
        zipCity2Color = CalldoradoSettings.getInstance(context).getListingDetailColor();
        foundInColor = CalldoradoSettings.getInstance(context).getListingDetailColor();
        sourceColor = CalldoradoSettings.getInstance(context).getListingDetailColor();
        // Star colors come from their own settings entries rather than the shared detail color.
        selectedStarColor = CalldoradoSettings.getInstance(context).getSelectedStarColor();
        unselectedStarColor = CalldoradoSettings.getInstance(context).getUnselectedStarColor();
    }

    /**
     * This getter and the other plain ones return the stored number unconverted. Only the name,
     * street, zip-city 1 and zip-city 2 max width getters convert dp to pixels.
     */
    protected int getNameTextSize()
    {
        return nameTextSize;
    }

    /**
     * Returns a Typeface style constant such as Typeface.BOLD, an int meant for
     * setTypeface(Typeface, int), not a Typeface object.
     */
    protected int getNameTypeface()
    {
        return nameTypeface;
    }

    protected int getNameMaxWidth()
    {
        // The stored 175 is treated as dp and rounded up to pixels. At density 2.0 this gives
        // 350 px; at 1.5 it gives 263, from 262.5.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nameMaxWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getNameColor()
    {
        return nameColor;
    }

    protected int getPhoneTextSize()
    {
        return phoneTextSize;
    }

    protected int getPhoneTypeface()
    {
        return phoneTypeface;
    }

    protected int getPhoneColor()
    {
        return phoneColor;
    }

    protected int getStreetTextSize()
    {
        return streetTextSize;
    }

    protected int getStreetTypeface()
    {
        return streetTypeface;
    }

    protected int getStreetColor()
    {
        return streetColor;
    }

    protected int getStreetMaxWidth()
    {
        // Same dp-to-pixel conversion as getNameMaxWidth.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, streetMaxWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getZipCity1TextSize()
    {
        return zipCity1TextSize;
    }

    protected int getZipCity1Typeface()
    {
        return zipCity1Typeface;
    }

    protected int getZipCity1Color()
    {
        return zipCity1Color;
    }

    protected int getZipCity1MaxWidth()
    {
        // Same dp-to-pixel conversion as getNameMaxWidth.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, zipCity1MaxWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getZipCity2TextSize()
    {
        return zipCity2TextSize;
    }

    protected int getZipCity2Typeface()
    {
        return zipCity2Typeface;
    }

    protected int getZipCity2Color()
    {
        return zipCity2Color;
    }

    protected int getZipCity2MaxWidth()
    {
        // Same dp-to-pixel conversion as getNameMaxWidth.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, zipCity2MaxWidth, context.getResources().getDisplayMetrics()));
    }

    protected int getSourceTextSize()
    {
        return sourceTextSize;
    }

    protected int getSourceTypeface()
    {
        return sourceTypeface;
    }

    protected int getSourceColor()
    {
        return sourceColor;
    }

    public int getSelectedStarColor()
    {
        return selectedStarColor;
    }

    /**
     * Fixed at 5 by the field default; nothing in this class changes it.
     */
    public int getMaxRating()
    {
        return maxRating;
    }

    public int getFoundInTextSize()
    {
        return foundInTextSize;
    }

    public int getFoundInColor()
    {
        return foundInColor;
    }

    /**
     * Although these fields are declared after the constructor, their initializers run before its
     * body. The color fields have no initializer and start at 0 until the constructor assigns
     * them. Text sizes carry no unit here, while the max widths are dp values that their getters
     * convert.
     */
    private int nameTextSize = 14;
    private int nameTypeface = Typeface.BOLD;
    private int nameMaxWidth = 175;
    private int nameColor;
    private int phoneTextSize = 12;
    private int phoneTypeface = Typeface.NORMAL;
    private int phoneColor;
    private int streetTextSize = 12;
    private int streetTypeface = Typeface.NORMAL;
    private int streetColor;
    private int streetMaxWidth = 175;
    private int zipCity1TextSize = 12;
    private int zipCity1Typeface = Typeface.NORMAL;
    private int zipCity1Color;
    private int zipCity1MaxWidth = 175;
    private int zipCity2TextSize = 12;
    private int zipCity2Typeface = Typeface.NORMAL;
    private int zipCity2Color;
    private int zipCity2MaxWidth = 175;
    private int foundInTextSize = 12;
    private int strokeColor = 0;
    private int foundInColor;
    private int sourceTextSize = 12;
    private int sourceTypeface = Typeface.BOLD;
    private int inputWidth = 175;
    private int sourceColor;
    private int selectedStarColor;
    private int unselectedStarColor;
    /**
     * Has the same value as RatingView's starting star count, but the two values are stored
     * separately.
     */
    private int maxRating = 5;
}
