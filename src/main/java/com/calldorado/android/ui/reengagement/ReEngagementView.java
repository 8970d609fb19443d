/*
 * Builds a re-engagement strip for the caller screen from a ReEngagement model and the intent that
 * opened the screen. Banner types fill the strip with one clickable image. Every other type builds
 * a row of an optional icon or banner, a bold message and a "go to app" button. Clicks go to
 * ImageClickListener or ButtonClickListener, which read the package-private engagement field and
 * call trackReEngagement, and that method takes the call details from the stored intent. All views
 * are built once in the constructor, so setReEngagement later changes only what clicks use.
 */
package com.calldorado.android.ui.reengagement;

import app.callerid.CallStateProvider;
import app.callerid.Logger;
import app.callerid.StringsLocator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.model.ListingItem;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.ReEngagementType;
import com.calldorado.model.SearchResult;

import java.util.Calendar;
import java.util.TimeZone;

public class ReEngagementView extends LinearLayout {

	private static final String TAG = ReEngagementView.class.getSimpleName();

	/**
	 * Package-private so the click listeners can read the prefix path and id at click time.
	 */
	ReEngagement engagement;

	private ImageView imageView;
	private TextView textView;
	private Button actionButton;
	private Intent intent;
	private Context context;
	private int paddingTop;
	private int paddingBottom;
	private int paddingRight;
	private int paddingLeft;
	private int height;

	/**
	 * attrs is passed as null, so the button is created without XML attributes. If engagement is
	 * null, setup adds nothing and the view stays empty.
	 */
	public ReEngagementView(Context context, ReEngagement engagement, Intent intent) {
		super(context);
		this.context = context;
		this.engagement = engagement;
		this.intent = intent;
		setup(context, null);
	}

	private StateListDrawable createButtonBackground(Context context) {

		final int color = engagement.getButtonBackgroundColor();

		// Both gradient stops use the same colour, so each GradientDrawable draws a solid fill.
		final int[] stateless = {
				// Normal state.
				color, color, };
		final int[] stateful = {
				// Pressed state: white with partial transparency.
				0xAAFFFFFF, 0xAAFFFFFF, };

		// Corner radius from settings, converted from dp to px and rounded up: 4 dp at density 2.0
		// gives 8 px.
		final float topRadius = FloatMath.ceil(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, CalldoradoSettings.getInstance(context).getButtonCornerRadius(),
				context.getResources().getDisplayMetrics()));

		return buildButtonBackground(context, stateless, stateful, engagement.getButtonBorderColor(),
				topRadius);
	}

	private StateListDrawable buildButtonBackground(Context context, int[] stateless, int[] stateful,
			int strokeColor, float topRadius) {
		GradientDrawable defaultDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, stateless);
		// shape
		defaultDrawable.setShape(GradientDrawable.RECTANGLE);
		// A 1 dp border, rounded up, so at density 1.5 the stroke is 2 px wide.
		defaultDrawable.setStroke((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				1, context.getResources().getDisplayMetrics())), strokeColor);
		defaultDrawable.setCornerRadius(topRadius);

		GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				stateful);
		// shape
		pressedDrawable.setShape(GradientDrawable.RECTANGLE);
		pressedDrawable.setStroke((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				1, context.getResources().getDisplayMetrics())), strokeColor);
		pressedDrawable.setCornerRadius(topRadius);

		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first entry whose states match, and a pressed button is also
		// enabled. Pressed must therefore be added before enabled, or the pressed look would never
		// show.
		selector.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
		selector.addState(new int[] { android.R.attr.state_enabled }, defaultDrawable);

		return selector;
	}

	private void setup(Context context, AttributeSet attrs) {
		if (engagement != null) {
			Logger.debug(TAG, "Re-Engagement: " + engagement);

			// The strip is 95 dp high. The row children below keep using this height even after
			// the layout params are replaced.
			height = (int) Math.ceil(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 95, context.getResources().getDisplayMetrics()));
			// Text types get 10 dp padding on each side and none at top or bottom; every other
			// type gets no padding.
			if (engagement.getType() == ReEngagementType.DYNAMIC_TEXT
					|| engagement.getType() == ReEngagementType.STATIC_TEXT) {
				paddingLeft = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
				paddingTop = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
				paddingRight = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
				paddingBottom = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));

			} else {
				paddingLeft = 0;
				paddingTop = 0;
				paddingRight = 0;
				paddingBottom = 0;
			}

			setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			setBackgroundColor(Color.TRANSPARENT);
			setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, height));

			if (engagement.getType() == ReEngagementType.DYNAMIC_BANNER // 
					|| engagement.getType() == ReEngagementType.STATIC_BANNER) {
				imageView = new ImageView(context);
				byte[] bytearray = engagement.getBannerBytes();
				// Missing or empty banner bytes, or the show-application-icon flag, switch to the
				// logo bytes from settings. Those bytes must be non-null, because their length is
				// read.
				if (bytearray == null || bytearray.length == 0 || engagement.isShowApplicationIcon()) {
					bytearray = CalldoradoSettings.getInstance(context).getLogoBytes();
				}
				Bitmap bmp = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length);
				imageView.setImageBitmap(bmp);
				Logger.debug(TAG, "ReEngagement bmp length: " + bytearray.length);
				imageView.setContentDescription("Developer Image");
				// FIT_XY stretches the image over the whole strip and ignores its aspect ratio.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setClickable(true);
				imageView.setOnClickListener(new ImageClickListener(ReEngagementView.this));
				addView(imageView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			} else {
				// Non-banner types replace the 95 dp height set above with FILL_PARENT in both
				// directions.
				setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));
				setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				setBackgroundColor(Color.TRANSPARENT);
				Boolean shouldHideLayout = false;
				// An image appears only with a banner or the application-icon flag; without
				// either, the row holds just the text and the button.
				if (engagement.hasBanner() || engagement.isShowApplicationIcon()) {
					imageView = new ImageView(context);
					// Without a banner the developer logo is shown instead. If the
					// logo drawable is not found the image is left out.
					if (!engagement.hasBanner()) {
						if (CalldoradoSettings.getInstance(context).isLogoResource()) {
							int devIconId =
									getResources().getIdentifier(CalldoradoSettings.getInstance(context).getLogoResourceName(),
											"drawable", getContext().getPackageName());
							if (devIconId != 0) {
								imageView.setImageResource(devIconId);
							} else {
								shouldHideLayout = true;
							}
						} else {
							byte[] logoBytes = CalldoradoSettings.getInstance(context).getLogoBytes();
							Bitmap bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
							imageView.setImageBitmap(bitmap);
						}
					} else {
						byte[] bytearray = engagement.getBannerBytes();
						Bitmap bmp = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length);
						imageView.setImageBitmap(bmp);
					}
					imageView.setContentDescription("Developer Image");
					imageView.setPadding(0, 0, (int) Math.ceil(TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics())), 0);
					// A width of 0 with a weight lets the row share space. After the fixed 90 dp
					// button, the image gets one third and the text two thirds of what is left:
					// 270 px left gives 90 px and 180 px. Without an image, the text takes all of
					// it.
					LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(0, height);
					imageViewParams.weight = 1;
					imageView.setClickable(false);
					// shouldHideLayout is set only when there is no banner, so this adds the image
					// unless the logo drawable was missing.
					if (engagement.hasBanner() || !shouldHideLayout) {
						addView(imageView, imageViewParams);
					}
				}

				textView = new TextView(context);
				textView.setText(engagement.getMessage());
				textView.setPadding(0, 0, (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics())), 0);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				textView.setTextColor(CalldoradoSettings.getInstance(context).getTextColor());
				textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

				LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(0, height);
				textViewLayoutParams.weight = 2;
				addView(textView, textViewLayoutParams);

				actionButton = createButton(context, attrs);

				actionButton.setPadding((int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())),
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context
								.getResources().getDisplayMetrics())),
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context
								.getResources().getDisplayMetrics())),
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context
								.getResources().getDisplayMetrics())));
				LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams buttonLayoutParams2 = new LinearLayout.LayoutParams(
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
								getContext().getResources().getDisplayMetrics())),
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
								getContext().getResources().getDisplayMetrics())));
				buttonLayoutParams.weight = 1;
				// The button has a fixed 90 × 40 dp size and no weight, so it keeps that size
				// while the weighted views share the rest.
				addView(actionButton, buttonLayoutParams2);
			}

		}
	}

	private Button createButton(Context context, AttributeSet attrs) {

		Button button = new Button(context, attrs);
		// The localized goToApp text set below replaces this literal, which remains only in the
		// content description.
		button.setText("Go to app");
		button.setContentDescription("Go to app button");
		button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, CalldoradoSettings.getInstance(context).getButtonTextSize());
		button.setText(StringsLocator.getStrings().goToApp);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(engagement.getButtonTextColor());

		// The solid fill in the engagement's colour turns to translucent white while the button is
		// pressed, with the same border in both states.
		button.setBackgroundDrawable(createButtonBackground(context));

		button.setOnClickListener(new ButtonClickListener(ReEngagementView.this));

		return button;
	}

	/**
	 * Records a REENGAGE tracking event for the current call. The first number of the intent's
	 * "search" listing is read for the contact lookup. The missed flag defaults to false. The event
	 * is added only when that first number is non-null; without a listing or a phone it is skipped.
	 */
	final void trackReEngagement() {
		// Starts as true and is cleared when there is no first listing item or that item is not a
		// business.
		boolean isBusiness = true;
		ListingItem item = SearchResult.getFirstItem((SearchResult) intent.getSerializableExtra("search"));
		boolean missedCall = intent.getBooleanExtra("missedCall", false);
		String number = item != null && item.getPhones() != null && item.getPhones().size() > 0
				? item.getPhones().get(0).getNumber() : null;
		// Counts as a contact only when a number exists and the DataStore lookup finds a value for
		// it.
		boolean isContact = number != null && DataStore.getInstance().lookupValue(getContext(), number) != null;
		if (item == null || !item.isBusiness()) {
			isBusiness = false;
		}
		boolean incoming = CallStateProvider.getInstance(context.getApplicationContext()).getPhoneState()
				.isIncoming();
		// The shared formatter is set to UTC, so the timestamp is UTC whatever the device zone.
		// This also changes the zone for every other user of TrackingEvent.DATE_FORMAT.
		TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timestamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());
		if (number != null) {
			// The intent's missedCall extra chooses the screen: a missed call from a business
			// listing records MISSED with isBusiness true, and any other call records COMPLETED.
			TrackingStore.getInstance(context.getApplicationContext()).insertEvent(new TrackingEvent(
					missedCall ? EventScreen.MISSED : EventScreen.COMPLETED, isBusiness, incoming, isContact,
					EventAction.REENGAGE, timestamp, engagement.getId(), ""));
		}
	}

	/**
	 * Only the field changes. The views built in the constructor keep the old image, message and
	 * colours, while later clicks use the new prefix path and tracking uses the new id.
	 */
	public void setReEngagement(ReEngagement engagement) {
		this.engagement = engagement;
	}

}
