/*
 * Every colour, the logo source, the theme and whether a close button exists are read from the
 * shared settings instance while the views are built, so later settings changes do not restyle a
 * bar that already exists. Taps on the title, settings and close views go to CounterClickListener,
 * SettingsClickListener and CloseClickListener, which reach back into this view's context and
 * adController fields. refreshContent can later turn the bar into a plain titled strip by hiding
 * both buttons and appending titleView after them.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.ButtonBackgrounds;
import app.callerid.DisplayUtils;
import app.callerid.Logger;
import app.callerid.ResourceLoader;
import app.callerid.StringsLocator;
import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ad.listener.AdReadyListener;

/**
 * Horizontal bar, styled from CalldoradoSettings, holding an optional logo, a title that fills the
 * remaining width, a settings button and an optional close button.
 */
public class AdBarView extends LinearLayout {
	/**
	 * Package-private so the click listeners can start activities or finish the screen through it;
	 * setupViews assigns it again, so both constructors fill it.
	 */
	Context context;
	/**
	 * Only the two-argument constructor sets this, and SettingsClickListener calls onAdReady on
	 * it, so a bar whose settings button is tapped needs this set.
	 */
	AdReadyListener adController;
	private ImageView settingsButton, closeButton;
	LinearLayout.LayoutParams settingsParams;
	/**
	 * Created only when the close button is enabled; otherwise closeButton and closeParams stay
	 * null, which is why each later use checks the same setting again.
	 */
	LinearLayout.LayoutParams closeParams;

	/**
	 * Supplies the icon size and the title typeface and size, used by both the bar title and
	 * titleView; getHeaderViewAttr returns this same instance.
	 */
	private HeaderViewAttr headerAttr = new HeaderViewAttr();

	/**
	 * Package-private so the listeners log under the bar's tag; setupViews also sets it as this
	 * view's tag.
	 */
	static final String logTag = AdBarView.class.getSimpleName();
	/**
	 * Exists only when the first constructor gets setTitle true, and it is not added to the layout
	 * until refreshContent.
	 */
	private TextView titleView;

	/**
	 * Inflation constructor: orientation stays the LinearLayout default, horizontal, and no
	 * AdReadyListener is stored.
	 */
	public AdBarView(Context context, AttributeSet attrs, boolean setTitle) {
		super(context, attrs);
		this.context = context;
		setupViews(context, setTitle);

	}

	/**
	 * Code constructor: it centres children vertically and keeps the listener for
	 * SettingsClickListener, and because setTitle is passed as false no titleView is made.
	 */
	public AdBarView(Context context, AdReadyListener adController) {
		super(context);
		this.adController = adController;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setupViews(context, false);
	}

	/**
	 * Children are appended left to right, so the order of the addView calls below fixes the order
	 * on screen.
	 */
	private void setupViews(Context context, boolean setTitle) {
		this.context = context;
		setTag(logTag);

		// In the layout editor, the settings and resource loading are skipped, so the preview shows
		// an empty bar.
		if (isInEditMode()) {
			return;
		}

		setBackgroundColor(CalldoradoSettings.getInstance(context).getAdBarBackgroundColor());

		ImageView app_icon = new ImageView(context);
		CalldoradoSettings userSettings = CalldoradoSettings.getInstance(getContext());
		if (userSettings.useLogo()) {
			if (!userSettings.isLogoResource()) {
				try {

					Logger.error(logTag, "use app icon");
					// If getLogoBytes returns null, reading its length throws and the catch below
					// skips the logo; an empty array is left out by the length check.
					byte[] imageByteArray = userSettings.getLogoBytes();
					app_icon.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));

					// dp values become pixels rounded up, so a 40 dp width at density 1.5 gives 60
					// px, and 5 dp at density 1.33 gives 6.65, stored as 7.
					LinearLayout.LayoutParams layoutParams_icon = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerAttr.getIconWidth(), context.getResources().getDisplayMetrics())),
							(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerAttr.getIconHeight(), context.getResources().getDisplayMetrics())));
					layoutParams_icon.gravity = Gravity.CENTER_VERTICAL;
					layoutParams_icon.leftMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics()));
					Logger.debug(logTag, "Logo length: " + imageByteArray.length);
					// Only add the logo when image data was found
					if (imageByteArray.length > 0) {
						addView(app_icon, layoutParams_icon);
					}
				} catch (NullPointerException npe) {
					Logger.error(logTag, "app_icon bitmap is missing!");
				}
			} else {
				// getIdentifier returns 0 when no drawable has that name in this app's package,
				// and then no logo is added.
				int resID = getResources().getIdentifier(userSettings.getLogoResourceName(), "drawable", getContext().getPackageName());
				if (resID != 0) {
					app_icon.setImageResource(resID);

					LinearLayout.LayoutParams layoutParams_icon = new LinearLayout.LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerAttr.getIconWidth(), context.getResources().getDisplayMetrics())),
							(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerAttr.getIconHeight(), context.getResources().getDisplayMetrics())));
					layoutParams_icon.gravity = Gravity.CENTER_VERTICAL;
					layoutParams_icon.leftMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics()));
					addView(app_icon, layoutParams_icon);

				}
			}
		}

		TextView titleText = new TextView(context);

		titleText.setText(CalldoradoSettings.getInstance(getContext()).getAdBarTitle());
		// Marquee on a single line lets a long title scroll instead of wrapping; the marquee only
		// runs while the view is selected.
		titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleText.setSingleLine();
		titleText.setTextColor(CalldoradoSettings.getInstance(context).getAdBarTitleColor());
		titleText.setTypeface(null, headerAttr.getTitleTypeface());
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerAttr.getTitleTextSize());
		titleText.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics())), 0, 0, 0);

		// Width 0 with weight 1 makes LinearLayout give the title whatever the other children
		// leave: a 360 px bar with a 60 px logo and a 48 px button leaves 252 px.
		LinearLayout.LayoutParams layoutParams_title = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams_title.gravity = Gravity.CENTER_VERTICAL;
		addView(titleText, layoutParams_title);

		// Title taps feed the click counter kept by the settings screen.
		titleText.setOnClickListener(new CounterClickListener(this));

		settingsButton = new ImageView(context);
		settingsButton.setClickable(true);
		settingsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		settingsParams.gravity = Gravity.CENTER;
		// titleView gets a fixed id here but stays detached until refreshContent.
		if (setTitle) {
			titleView = new TextView(getContext());
			titleView.setId(8000);
		}
		if (titleView != null && !setTitle) {
			titleView.setVisibility(View.GONE);
		}
		if (CalldoradoSettings.getInstance(context).isCloseButtonEnabled()) {
			closeButton = new ImageView(context);
			closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			closeParams.gravity = Gravity.CENTER;
		}

		// Light and dark themes load matching close and settings icons as raw bytes from
		// ResourceLoader, which are decoded to bitmaps here.
		if (CalldoradoSettings.getInstance(context).isLightTheme()) {
			if (CalldoradoSettings.getInstance(context).isCloseButtonEnabled()) {
				byte[] imageByteArray = ResourceLoader.loadBytes(context, "ic_exit_holo_light");
				closeButton.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
			}
			byte[] imageByteArray = ResourceLoader.loadBytes(context, "ic_settings_holo_light");
			settingsButton.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
		} else {
			if (CalldoradoSettings.getInstance(context).isCloseButtonEnabled()) {
				byte[] imageByteArray = ResourceLoader.loadBytes(context, "ic_exit_holo_dark");
				closeButton.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
			}

			byte[] imageByteArray = ResourceLoader.loadBytes(context, "ic_settings_holo_dark");
			settingsButton.setImageBitmap(BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
		}

		settingsButton.setOnClickListener(new SettingsClickListener(this));

		// 5 dp of padding on each side widens the touch area around the settings icon.
		settingsButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0);
		// Lollipop and later use the tinted background; older versions get a pressed-state
		// drawable, through setBackground from Jelly Bean on and through setBackgroundDrawable
		// before that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			new ButtonBackgrounds().applyTintedBackground(context, settingsButton);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settingsButton.setBackground(DisplayUtils.createPressedBackground("#D4D4D4", "#00000000"));
		} else {
			settingsButton.setBackgroundDrawable(DisplayUtils.createPressedBackground("#D4D4D4", "#00000000"));
		}
		if (CalldoradoSettings.getInstance(context).isCloseButtonEnabled()) {
			closeButton.setOnClickListener(new CloseClickListener(this));

			closeButton.setBackgroundDrawable(DisplayUtils.createPressedBackground("#D4D4D4", "#00000000"));

			// Only right padding, keeping the close icon 10 dp in from the bar's edge.
			closeButton.setPadding(0, 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0);
		}
		addView(settingsButton, settingsParams);
		if (CalldoradoSettings.getInstance(context).isCloseButtonEnabled()) {
			addView(closeButton, closeParams);
		}

	}

	/**
	 * Hides both buttons, then appends titleView after them with the settings label; titleView
	 * exists only if the bar was built with setTitle true, and it must not already have a parent,
	 * so this runs once per bar.
	 */
	public void refreshContent() {
		if (settingsButton != null) {
			settingsButton.setVisibility(View.GONE);
		}

		if (CalldoradoSettings.getInstance(getContext()).isCloseButtonEnabled()) {
			if (closeButton != null) {
				closeButton.setVisibility(View.GONE);
			}
		}

		titleView.setText(StringsLocator.getStrings().callerIdSettings);
		if (CalldoradoSettings.getInstance(getContext()).isLightTheme()) {
			// Near-opaque dark grey on light themes and near-opaque white on dark ones; the high
			// byte 0xee is the alpha.
			titleView.setTextColor(0xee323232);
		} else {
			titleView.setTextColor(0xeeffffff);
		}
		titleView.setTypeface(null, headerAttr.getTitleTypeface());
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerAttr.getTitleTextSize());
		LinearLayout.LayoutParams layoutParams_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams_title.gravity = Gravity.CENTER_VERTICAL;
		this.addView(titleView, layoutParams_title);
	}

	public HeaderViewAttr getHeaderViewAttr() {
		return headerAttr;
	}
}
