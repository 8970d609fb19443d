/*
 * Builds drawables from settings values: layered rectangles in which a lower colored layer shows
 * as a border around an inset upper layer, normal and pressed button backgrounds, and a five-layer
 * progress drawable made from bitmaps. The layered builders stack GradientDrawables in a
 * LayerDrawable, and per-layer pixel insets decide which band of each lower layer stays visible.
 * Both button builders read their colors, stroke color and corner radius from the
 * CalldoradoSettings singleton and pass them to one private helper that returns a
 * StateListDrawable. Nothing is cached, so each call returns new drawable objects.
 */
package app.callerid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.Gravity;

import com.calldorado.android.CalldoradoSettings;

import java.io.Serializable;

/**
 * Static builders for backgrounds whose colors and radii come from CalldoradoSettings. Ceil rounds
 * dp up so a thin edge never becomes zero pixels.
 */
public final class DrawableFactory implements Serializable
{
    /**
     * Layer 0 is the frame color at full size and layer 1 is the fill, inset 2 dp on every side,
     * so a 2 dp band of frame color shows around the fill. Example: at density 1.5, 2 dp is 3.0 px
     * and ceil keeps 3; at density 1.33 it is 2.66 px, which ceil rounds up to 3.
     */
    public static LayerDrawable createFramedBackground(final Context context) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable.setColor(CalldoradoSettings.getInstance(context).getFrameColor());
        // The 1 px transparent stroke draws nothing visible.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius from settings is passed here as pixels with no dp conversion, unlike
        // the button radius.
        gradientDrawable.setCornerRadius(CalldoradoSettings.getInstance(context).getFrameCornerRadius());
        gradientDrawable.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable2.setColor(CalldoradoSettings.getInstance(context).getFrameFillColor());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(CalldoradoSettings.getInstance(context).getFrameCornerRadius());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable2.setBounds(gradientDrawable2.copyBounds());
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { gradientDrawable, gradientDrawable2 });
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        final float insetDp = 2.0f;
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // All four sides get the same rounded-up 2 dp. Only the first argument reuses the fetched
        // DisplayMetrics, but every call reads the same metrics, so the four values are equal.
        layerDrawable.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, displayMetrics)), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, context.getResources().getDisplayMetrics())));
        return layerDrawable;
    }
    
    /**
     * The array needs at least five bitmaps, or bitmaps[i] throws ArrayIndexOutOfBoundsException.
     * Layer 0 shows the first bitmap unclipped as the track. Layers 1 to 4 are wrapped in
     * ClipDrawables that reveal their shape from the left as their level rises, which is how a
     * progress bar widens them.
     */
    public static LayerDrawable createProgressLayers(final Bitmap[] bitmaps) {
        final Drawable[] layers = new Drawable[5];
        // Eight values give each of the four outer corners a 5 px x and y radius; the null
        // arguments mean there is no inner cut-out.
        final float[] radii = { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f };
        for (int i = 0; i < 5; ++i) {
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            // The bitmap tiles across the width, and its edge pixels are stretched vertically past
            // its height.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmaps[i], Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // This is built on every pass, but for i equal to 0 the unclipped shape is stored
            // instead.
            final ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            if (i == 0) {
                layers[i] = shapeDrawable;
            }
            else {
                layers[i] = clipDrawable;
            }
        }
        final LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Only layers 0 to 2 get ids: background, secondaryProgress and progress, which are the
        // ids ProgressBar looks for. Layers 3 and 4 have no id.
        for (int j = 0; j < 3; ++j) {
            layerDrawable.setId(j, new int[] { android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress }[j]);
        }
        return layerDrawable;
    }
    
    /**
     * Converts the corner radius from dp to pixels and rounds it up with FloatMath.ceil, then
     * hands the start and end colors for the normal and pressed gradients to the shared helper.
     */
    protected static StateListDrawable createPrimaryButtonBackground(final Activity activity) {
        return createButtonBackground(activity, new int[] { CalldoradoSettings.getInstance(activity).getPrimaryButtonStartColor(), CalldoradoSettings.getInstance(activity).getPrimaryButtonEndColor() }, new int[] { CalldoradoSettings.getInstance(activity).getPrimaryButtonPressedStartColor(), CalldoradoSettings.getInstance(activity).getPrimaryButtonPressedEndColor() }, CalldoradoSettings.getInstance(activity).getPrimaryButtonStrokeColor(), FloatMath.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CalldoradoSettings.getInstance(activity).getPrimaryButtonCornerRadius(), activity.getResources().getDisplayMetrics())));
    }
    
    /**
     * Both states share the stroke color, a 1 dp stroke rounded up to whole pixels, and the corner
     * radius; they differ only in their top-to-bottom gradient colors.
     */
    private static StateListDrawable createButtonBackground(final Activity activity, final int[] normalColors, final int[] pressedColors, final int strokeColor, final float cornerRadius) {
        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, normalColors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, activity.getResources().getDisplayMetrics())), strokeColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        final GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, pressedColors);
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setStroke((int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, activity.getResources().getDisplayMetrics())), strokeColor);
        gradientDrawable2.setCornerRadius(cornerRadius);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match. An enabled button is also
        // enabled while pressed, so the pressed entry has to come first, or the pressed look would
        // never show.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, gradientDrawable2);
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, gradientDrawable);
        return stateListDrawable;
    }
    
    /**
     * There are three layers: the border color at full size, the highlight inset 1 dp from the
     * left and top only, and the fill inset 1 dp on all sides. The result shows the border color
     * along the top and left edges and the highlight color along the right and bottom edges, each
     * 1 dp wide.
     */
    public static LayerDrawable createPanelBackground(final Context context) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final GradientDrawable gradientDrawable2 = new GradientDrawable();
        final GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable.setColor(CalldoradoSettings.getInstance(context).getPanelBorderColor());
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(CalldoradoSettings.getInstance(context).getPanelCornerRadius());
        gradientDrawable.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable2.setColor(CalldoradoSettings.getInstance(context).getPanelHighlightColor());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(CalldoradoSettings.getInstance(context).getPanelCornerRadius());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable3.setColor(CalldoradoSettings.getInstance(context).getPanelFillColor());
        gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable3.setCornerRadius(CalldoradoSettings.getInstance(context).getPanelCornerRadius());
        gradientDrawable3.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { gradientDrawable, gradientDrawable2, gradientDrawable3 });
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        // setLayerInset takes the left, top, right and bottom insets in that order; here the right
        // and bottom insets are 0.
        layerDrawable.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())), 0, 0);
        layerDrawable.setLayerInset(2, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())), (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics())));
        return layerDrawable;
    }
    
    /**
     * Works like createPrimaryButtonBackground, but reads the secondary button values from
     * settings.
     */
    protected static StateListDrawable createSecondaryButtonBackground(final Activity activity) {
        return createButtonBackground(activity, new int[] { CalldoradoSettings.getInstance(activity).getSecondaryButtonStartColor(), CalldoradoSettings.getInstance(activity).getSecondaryButtonEndColor() }, new int[] { CalldoradoSettings.getInstance(activity).getSecondaryButtonPressedStartColor(), CalldoradoSettings.getInstance(activity).getSecondaryButtonPressedEndColor() }, CalldoradoSettings.getInstance(activity).getSecondaryButtonStrokeColor(), FloatMath.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CalldoradoSettings.getInstance(activity).getSecondaryButtonCornerRadius(), activity.getResources().getDisplayMetrics())));
    }
}
