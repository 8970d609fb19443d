/*
 * Abstract caller card: a RelativeLayout that holds the caller name, description, data source and
 * background colour. Building the layout and setting text are left to subclasses, through
 * setupLayout and the three abstract setters. The constructor only fills in defaults and picks a
 * line length from screen density. It creates no child views, so a subclass must create the
 * protected views before it calls setupLayout or any visibility, image or animation method here.
 * The shared helpers are dp conversion, a circular crop for the contact photo that is masked with
 * the stored background colour, and a pulsing fade on the name.
 */
package com.calldorado.android.ui.callerscreen;

import app.callerid.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseCallerView extends RelativeLayout {

	protected static final String TAG = BaseCallerView.class.getSimpleName();

	protected String callerName;
	protected String callerDescription;
	protected String dataSource;
	protected int backgroundColor;
	protected int maxCharsPerLine;

	protected TextView callerNameView;
	protected TextView callerDescriptionView;
	protected TextView labelView;
	protected ImageView contactImage;
	protected TextView dataSourceView;
	protected TextView logoText;
	protected ImageView logoImage;
	protected LinearLayout contentLayout;
	protected RelativeLayout.LayoutParams contentParams;

	public BaseCallerView(Context context) {
		super(context);
		backgroundColor = Color.WHITE;
		// Defaults are empty strings rather than null, so a subclass can wrap them in
		// SpannableString during setupLayout before any setter has run.
		callerName = "";
		callerDescription = "";
		dataSource = "";

		int deviceDPI = context.getResources().getDisplayMetrics().densityDpi;

		// Low density maps to 18 characters, and high, xhigh, xxhigh and xxxhigh map to 23. Any
		// other value, such as medium density 160, falls to the default and also gets 18.
		switch (deviceDPI) {
		case DisplayMetrics.DENSITY_LOW: // LDPI
			maxCharsPerLine = 18;
			break;

		case DisplayMetrics.DENSITY_XHIGH: // XHDPI
			maxCharsPerLine = 23;
			break;

		case DisplayMetrics.DENSITY_HIGH: // HDPI
			maxCharsPerLine = 23;
			break;

		case DisplayMetrics.DENSITY_XXHIGH: // XXHDPI
			maxCharsPerLine = 23;
			break;

		case DisplayMetrics.DENSITY_XXXHIGH: // XXXHDPI
			maxCharsPerLine = 23;
			break;

		default: // Default as LDPI
			maxCharsPerLine = 18;
			break;

		}
		Logger.debug(TAG, "deviceDPI:" + deviceDPI);
		Logger.debug(TAG, "maxNumbersOfCharsOnLine:" + maxCharsPerLine);

	}

	/**
	 * Rounds up, so any fraction becomes a whole extra pixel: 40 dp at density 1.5 is 60 px, and
	 * 95 dp at density 1.5 is 142.5, returned as 143.
	 */
	protected int dpToPx(int dp) {
		return (int) Math.ceil(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
						.getDisplayMetrics()));
	}

	protected abstract void setupLayout(Context context);

	public abstract void setCallerName(String text);

	public abstract void setCallerDescription(String desc);

	public abstract void setDataSource(String source, String locationLabel);

	/**
	 * true shows both the label and the data source, and false hides both. INVISIBLE rather than
	 * GONE keeps their space, so the label, which is placed relative to the data source, does not
	 * move.
	 */
	public void setNameVisible(boolean visibility) {
		labelView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
		dataSourceView
				.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Here the label follows the opposite of the flag: true hides the label and shows the data
	 * source, and false shows the label and hides the data source.
	 */
	public void setDescriptionVisible(boolean visibility) {
		labelView.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
		dataSourceView
				.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public String getCallerDescription() {
		return callerDescription;
	}

	public String getCallerName() {
		return callerName;
	}

	public String getDataSource() {
		return dataSource;
	}

	/**
	 * Keeps the field in step with the real background, because setContactImage paints its mask in
	 * this colour.
	 */
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		this.backgroundColor = color;
	}

	/**
	 * Makes a transparent ARGB_8888 bitmap the same size as bmp and fills a circle of radius
	 * width/2 at its centre. SRC_IN then draws the photo only where that circle has alpha. For a
	 * 100×80 image, the circle centred at (50,40) with radius 50 is cut off at the top and bottom
	 * edges. The circle's alpha comes from backgroundColor, so a translucent background colour
	 * makes the photo equally translucent.
	 */
	public void setContactImage(Bitmap bmp) {

		Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(backgroundColor);

		canvas.drawCircle(bmp.getWidth() / 2, bmp.getHeight() / 2,
				bmp.getWidth() / 2, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bmp, rect, rect, paint);

		contactImage.setImageBitmap(output);

	}

	/**
	 * true starts an endless pulse in which alpha goes from 0 to 1 over 1000 ms, then back again,
	 * repeating forever. false clears only an animation that is already attached to the name view,
	 * then redraws the view.
	 */
	public void setFadeAnimationOnCallerName(boolean animation) {
		if (!animation) {
			if (callerNameView.getAnimation() != null) {
				callerNameView.clearAnimation();
				callerNameView.invalidate();
			}
		} else {
			AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);

			callerNameView.startAnimation(fade);
			fade.setDuration(1000);
			fade.setRepeatMode(Animation.REVERSE);
			fade.setRepeatCount(Animation.INFINITE);
			fade.setFillAfter(false);
		}

	}

}
