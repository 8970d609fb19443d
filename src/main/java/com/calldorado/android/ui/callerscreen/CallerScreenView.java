/*
 * Concrete caller card built entirely in code. The constructor creates every child view, loads
 * colours, sizes, margins and bold flags from CalldoradoSettings, then calls setupLayout once to
 * place them. The result is a band between two coloured lines: the contact image on the left, name
 * and description stacked to its right, a logo or replacement text at the top right, and a "found
 * in" label with the data source at the bottom right. The three setters later replace only the
 * text, and each call applies the bold style from settings again.
 */
package com.calldorado.android.ui.callerscreen;

import app.callerid.Logger;
import app.callerid.StringsLocator;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.android.CalldoradoSettings;

public class CallerScreenView extends BaseCallerView {

	private CalldoradoSettings preferences;

	public CallerScreenView(Context context) {

		super(context);

		Logger.debug(TAG, "Alex's WICScreen created programatically...");

		// The views must exist before setupLayout runs, because it configures and adds each one,
		// and the base constructor creates none of them.
		contactImage = new ImageView(context);
		callerNameView = new TextView(context);
		callerDescriptionView = new TextView(context);
		logoImage = new ImageView(context);
		dataSourceView = new TextView(context);
		labelView = new TextView(context);
		logoText = new TextView(context);

		preferences = CalldoradoSettings.getInstance(context);

		// Replaces the base default of white before setupLayout applies it as the background and
		// before setContactImage uses it for its mask.
		backgroundColor = preferences.getBackgroundColor();

		setupLayout(context);

	}

	@Override
	public void setDataSource(String source, String locationLabel) {
		Logger.debug(TAG, "setDataSource " + source);
		this.dataSource = source;

		// The span covers the whole string, from 0 to its length; with an empty source it covers
		// nothing.
		SpannableString content = new SpannableString(dataSource);
		content.setSpan(new StyleSpan(preferences.isDataSourceBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		dataSourceView.setText(content);

	}

	@Override
	public void setCallerDescription(String desc) {
		Logger.debug(TAG, "setCallerDescription " + desc);
		// A description that matches the localized private-number string, ignoring case, hides the
		// name view with GONE so the description moves up in the column. This method never makes
		// the name visible again, and desc must not be null.
		if(desc.equalsIgnoreCase(StringsLocator.getStrings().privateNumber)) {
			callerNameView.setVisibility(View.GONE);
		}
		
		this.callerDescription = desc;

		SpannableString content = new SpannableString(callerDescription);
		content.setSpan(new StyleSpan(preferences.isCallerDescriptionBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		callerDescriptionView.setText(content);
	}

	@Override
	public void setCallerName(String name) {

		// Replaces only the text; any visibility set by setCallerDescription stays as it is.
		this.callerName = name;

		SpannableString content = new SpannableString(callerName);
		content.setSpan(new StyleSpan(preferences.isCallerNameBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		callerNameView.setText(content);

	}

	@Override
	protected void setupLayout(Context context) {

		// These are this view's own params: full width, wrap height, and centred vertically when
		// the parent is a RelativeLayout.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.CENTER_VERTICAL);

		setLayoutParams(params);
		setBackgroundColor(backgroundColor);

		int baseId = 11234;

		// Create Top Line

		LinearLayout topline = new LinearLayout(context);
		topline.setId(baseId);
		topline.setBackgroundColor(preferences.getLineColor());

		params = new LayoutParams(LayoutParams.MATCH_PARENT,
				preferences.getLineHeight());
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(topline, params);

		// Create Caller Image

		int imageId = ++baseId;
		// This id must be set before the bottom line and the content column add rules that name
		// it.
		contactImage.setId(imageId);

		params = new LayoutParams(dpToPx(preferences.getContactImageWidth()),
				dpToPx(preferences.getContactImageHeight()));

		params.setMargins(dpToPx(preferences.getContactImageSideMargin()), dpToPx(preferences.getContactImageTopMargin()),
				dpToPx(preferences.getContactImageSideMargin()), dpToPx(preferences.getContactImageBottomMargin()));

		// The image's margins from settings, converted from dp, help set the band's height, since
		// the bottom line sits directly below the image.
		params.addRule(RelativeLayout.CENTER_VERTICAL);

		addView(contactImage, params);

		// Create Bottom Line

		RelativeLayout.LayoutParams bottomLineParams;

		LinearLayout bottomline = new LinearLayout(context);
		bottomline.setId(++baseId);
		bottomline.setBackgroundColor(preferences.getLineColor());

		bottomLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, preferences.getLineHeight());
		bottomLineParams.addRule(RelativeLayout.BELOW, contactImage.getId());

		addView(bottomline, bottomLineParams);

		// Create Caller Content Layout

		contentLayout = new LinearLayout(context);
		contentLayout.setId(++baseId);

		LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		innerLayoutParams.gravity = Gravity.CENTER_VERTICAL;

		contentLayout.setLayoutParams(innerLayoutParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Reserves 40 dp on the right side of the text column.
		contentLayout.setPadding(0, 0, dpToPx(40), 0);

		// Create Caller Name

		int viewId = ++baseId;

		callerNameView.setId(viewId);
		// At most two lines, with the overflow cut at the end and marked by an ellipsis.
		callerNameView.setMaxLines(2);
		callerNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				preferences.getCallerNameTextSize());
		callerNameView.setTextColor(preferences.getTextColor());

		// callerName still holds the empty default here unless a setter ran earlier; a later
		// setCallerName call replaces this text with the same styling.
		SpannableString content = new SpannableString(callerName);
		content.setSpan(new StyleSpan(preferences.isCallerNameBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		callerNameView.setText(content);
		callerNameView.setEllipsize(TextUtils.TruncateAt.END);

		contentLayout.addView(callerNameView);

		// Create Caller Description

		viewId = ++baseId;

		callerDescriptionView.setId(viewId);
		callerDescriptionView.setMaxLines(2);
		callerDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				preferences.getCallerDescriptionTextSize());
		callerDescriptionView.setTextColor(preferences.getTextColor());

		content = new SpannableString(callerDescription);
		content.setSpan(new StyleSpan(preferences.isCallerDescriptionBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		callerDescriptionView.setText(content);

		innerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The description sits below the name, with a top margin from settings converted from dp.
		innerLayoutParams.setMargins(0, dpToPx(preferences.getCallerDescriptionTopMargin()), 0, 0);
		contentLayout.addView(callerDescriptionView, innerLayoutParams);

		// Add Caller Content Layout

		contentParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The column is placed to the right of the image and centred in the parent.
		contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentParams.addRule(RelativeLayout.RIGHT_OF, contactImage.getId());

		addView(contentLayout, contentParams);

		// Add Caller Logo

		Logger.debug(getClass().getName(), "USE LOGO = " + preferences.useLogo());

		if (preferences.useLogo()) {

			// There are three logo cases: a drawable named in settings, a bitmap decoded from
			// stored bytes, or bold replacement text when no logo is used. All three align to the
			// parent's right edge with the same top and right margins.
			if (preferences.isLogoResource()) {
				// The logo resource gets no id of its own here
				int logoId = getResources().getIdentifier(
						preferences.getLogoResourceName(), "drawable",
						getContext().getPackageName());

				// getIdentifier returns 0 when no drawable with that name exists in this package,
				// and the logo is then left out entirely.
				if (logoId != 0) {
					logoImage.setImageResource(logoId);

					params = new RelativeLayout.LayoutParams(
							dpToPx(preferences.getLogoWidth()),
							dpToPx(preferences.getLogoHeight()));

					params.setMargins(0, dpToPx(preferences.getLogoTopMargin()),
							dpToPx(preferences.getLogoRightMargin()), 0);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					addView(logoImage, params);
				}
			} else {
				Logger.debug(getClass().getName(), "USE LOGO");

				viewId = ++baseId;
				logoImage.setId(viewId);
				// decodeByteArray returns null when the bytes cannot be decoded, and the view then
				// shows nothing but still takes its size.
				logoImage.setImageBitmap(BitmapFactory.decodeByteArray(
						preferences.getLogoBytes(), 0,
						preferences.getLogoBytes().length));

				params = new RelativeLayout.LayoutParams(
						dpToPx(preferences.getLogoWidth()), dpToPx(preferences.getLogoHeight()));

				params.setMargins(0, dpToPx(preferences.getLogoTopMargin()),
						dpToPx(preferences.getLogoRightMargin()), 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				addView(logoImage, params);
			}

		} else {
			Logger.debug(getClass().getName(), "LOGO NOT FOUND");

			viewId = ++baseId;

			logoText.setId(viewId);

			SpannableString repString = new SpannableString(
					preferences.getLogoReplacementText());

			Logger.info(getClass().getName(),
					"LOGO NOT FOUND. FOUND REPLACEMENT: "
							+ preferences.getLogoReplacementText());

			repString.setSpan(new StyleSpan(Typeface.BOLD), 0,
					repString.length(), 0);

			logoText.setText(repString);
			// setTextSize without a unit uses sp. The margins below are converted from dp, as for
			// the logo image.
			logoText.setTextSize(preferences.getCallerDescriptionTextSize());
			logoText.setTextColor(preferences.getLogoReplacementTextColor());

			params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, dpToPx(preferences.getLogoTopMargin()),
					dpToPx(preferences.getLogoRightMargin()), 0);

			addView(logoText, params);
		}

		// Create Data Source TextView

		viewId = ++baseId;

		dataSourceView.setId(viewId);

		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, dpToPx(preferences.getDataSourceRightMargin()), 0);
		// Anchored above the bottom line at the right edge, so it stays at the lower right of the
		// band whatever height the content has.
		params.addRule(RelativeLayout.ABOVE, bottomline.getId());
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		content = new SpannableString(dataSource);
		content.setSpan(new StyleSpan(preferences.isDataSourceBold() ? Typeface.BOLD : Typeface.NORMAL),
				0, content.length(), 0);

		dataSourceView.setText(content);
		dataSourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				preferences.getDataSourceTextSize());
		dataSourceView.setTextColor(preferences.getTextColor());

		addView(dataSourceView, params);

		// Create Info TextView

		viewId = ++baseId;

		labelView.setId(viewId);

		labelView.setTextColor(preferences.getLabelTextColor());
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				preferences.getDataSourceTextSize());

		// The trailing space separates the label from the data source text on its right.
		content = new SpannableString(
				StringsLocator.getStrings().foundIn + " ");
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);

		labelView.setText(content);

		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both rules need the data source id set above, so this view must be created after the
		// data source view.
		params.addRule(RelativeLayout.ALIGN_BOTTOM, dataSourceView.getId());
		params.addRule(RelativeLayout.LEFT_OF, dataSourceView.getId());

		addView(labelView, params);

	}

}
