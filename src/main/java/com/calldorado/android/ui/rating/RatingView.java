/*
 * Builds a vertical rating panel: a header text row, then a padded column holding a row of star
 * images, a multi-line review field and a send button. The field and button start disabled and
 * dimmed. StarClickListener, attached by StarsLayout, enables them and records the rating, while
 * ReviewFieldClickListener and ReviewKeyListener handle typing. SubmitClickListener reads
 * getReview, shows a footer message window, hides the panel, notifies the hosting context through
 * ReviewSentCallback and sends a broadcast. The listeners share state by reading and writing this
 * view's package-visible fields. Stars exist only after setBitmapImage is called.
 */
package com.calldorado.android.ui.rating;

import app.callerid.Logger;
import app.callerid.StringsLocator;

import com.calldorado.android.CalldoradoSettings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingView extends LinearLayout {

	Bitmap starBitmap;
	Bitmap selectedStarBitmap;
	private String companyName = "";
	/**
	 * Loop bound used by StarsLayout and StarClickListener when stars are built and recolored.
	 */
	int maxNumberOfStars = 5;

	/**
	 * Takes its length from maxNumberOfStars at construction, 5, and keeps that length.
	 */
	final ImageView[] starViews = new ImageView[maxNumberOfStars];
	final EditText reviewEditText;
	final Button submitButton;
	/**
	 * 0 means no star has been chosen. StarClickListener sets it to the tapped index plus one, so
	 * after a tap it runs from 1 to the star count.
	 */
	int rating = 0;
	/**
	 * Set together with windowManager by SubmitClickListener. When non-null, a footer window was
	 * added and onDetachedFromWindow removes it.
	 */
	FooterMessageView footer;
	WindowManager windowManager;
	private final String tag = RatingView.class.getSimpleName();
	CalldoradoSettings settings;
	/**
	 * Passed through unchanged to the broadcast's phid extra on submit.
	 */
	final String phid;
	ReviewSentCallback callback;

	/**
	 * The context must implement ReviewSentCallback; otherwise the constructor throws a
	 * ClassCastException whose message names the context.
	 */
	public RatingView(Context context, String phid) {
		super(context);

		try {
			callback = (ReviewSentCallback) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement ReviewSentCallback");
		}

		this.setId(12345);

		this.phid = phid;
		// Must be assigned before StarsLayout, createReviewField and createSubmitButton run,
		// because they read this field.
		settings = CalldoradoSettings.getInstance(context);
		Logger.debug(RatingView.class.getSimpleName(), "Jordan's RatingView created");
		setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(settings.getReviewBackgroundColor());
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		headerLayout = this.createHeader(context);
		this.addView(headerLayout);

		LinearLayout linearLayout = new LinearLayout(context);

		linearLayout.setOrientation(LinearLayout.VERTICAL);


        // Each configured review padding is doubled and applied as raw pixels, without dp
        // conversion; for example, a left padding of 8 becomes 16 px.
        linearLayout.setPadding(settings.getReviewPaddingLeft()*2, settings.getReviewPaddingTop()*2, settings.getReviewPaddingRight()*2, settings.getReviewPaddingBottom()*2);

        linearLayout.setBackgroundColor(settings.getReviewBackgroundColor());

		// The star row starts empty; its ImageViews are added only when setBitmapImage calls
		// populateStars.
		starsLayout = new StarsLayout(this, context);

		linearLayout.addView(starsLayout);


		reviewEditText = this.createReviewField(context);

		// Reuses the layout params that createReviewField attached, so that method must set them;
		// only the gravity is added here.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reviewEditText.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		linearLayout.addView(reviewEditText, layoutParams);



		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
		// Gives 16 dp above and 40 dp below the button, each rounded up to whole pixels.
		layoutParams2.setMargins(0, dpToPx(16), 0, dpToPx(40));


		submitButton = this.createSubmitButton(context);
		linearLayout.addView(submitButton, layoutParams2);

		this.addView(linearLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}



	/**
	 * Converts dp to pixels at the current display density and rounds up, so 75 dp at density 1.5
	 * gives 112.5 and then 113 px.
	 */
	int dpToPx(int dp) {
		return (int)Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
	}

	private LinearLayout headerLayout;
	private final StarsLayout starsLayout;



	/**
	 * Reads settings through getInstance on each call rather than through the settings field.
	 */
	private LinearLayout createHeader(Context context) {

		LinearLayout header = new LinearLayout(context);
		header.setBackgroundColor(CalldoradoSettings.getInstance(context).getHeaderBackgroundColor());
		header.setContentDescription("Header Layout");
		TextView headerText = new TextView(context);
		headerText.setContentDescription("ReviewHeaderText");
		headerText.setBackgroundColor(CalldoradoSettings.getInstance(context).getHeaderBackgroundColor());
		headerText.setTextColor(CalldoradoSettings.getInstance(context).getHeaderTextColor());
		headerText.setTextSize(CalldoradoSettings.getInstance(context).getHeaderTextSize());
		headerText.setTypeface(Typeface.DEFAULT,  CalldoradoSettings.getInstance(context).isHeaderTextBold()?Typeface.BOLD:Typeface.NORMAL);
		headerText.setText(StringsLocator.getStrings().rateCompany);


		// Padding is 10 dp left, 5 dp top and bottom, and 0 right, each rounded up; at density 2.0
		// that gives 20, 10, 0 and 10 px.
		headerText.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())));


		header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


		return header;

	}


	private Button createSubmitButton(Context context) {
		Button submitButton = new Button(context);

		SpannableString spannableString = new SpannableString(StringsLocator.getStrings().send);
		// The bold or normal style covers the whole label, from 0 to its length.
		spannableString.setSpan(new StyleSpan(settings.isButtonTextBold()?Typeface.BOLD:Typeface.NORMAL), 0, spannableString.length(), 0);

		submitButton.setText(spannableString);
		// Dimmed until a star is picked
		submitButton.setTextColor(settings.getButtonTextColor() & (0x60 << 24 | 0x00FFFFFF));
		submitButton.setHeight(dpToPx(settings.getButtonHeight()));

		submitButton.setMinimumWidth(dpToPx(280));
		submitButton.setShadowLayer(1, 0, settings.getButtonShadowOffset(), settings.getButtonShadowColor());

		submitButton.setOnClickListener(new SubmitClickListener(this));

		// Uses the same alpha mask as the text color above. The RGB parts are kept and the alpha
		// bits are ANDed with 0x60, so an opaque 0xFF336699 becomes 0x60336699, about 38% opaque.
		// StarClickListener later replaces this drawable.
		int[] colors = { settings.getButtonStartColor() & (0x60 << 24 | 0x00FFFFFF), settings.getButtonEndColor() & (0x60 << 24 | 0x00FFFFFF) };
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				colors);
		gd.setStroke(dpToPx(settings.getButtonStrokeWidth()), settings.getButtonStrokeColor());
		gd.setCornerRadius(settings.getButtonCornerRadius());
		submitButton.setBackgroundDrawable(gd);
		// Stays disabled until StarClickListener enables it.
		submitButton.setEnabled(false);

		return submitButton;
	}

	private EditText createReviewField(Context context) {
		EditText reviewEditText = new EditText(context);

		reviewEditText.setGravity(Gravity.TOP);

		// Uses the same 0x60 alpha mask as the button, so the prompt text shows faded until a star
		// is tapped.
		reviewEditText.setTextColor(settings.getReviewTextColor() & (0x60 << 24 | 0x00FFFFFF));

		GradientDrawable border = new GradientDrawable();
		border.setColor(settings.getReviewFieldColor());
		border.setStroke(dpToPx(settings.getReviewFieldStrokeWidth()), settings.getReviewFieldStrokeColor());
		reviewEditText.setBackgroundDrawable(border);
		// Left and top padding are applied as raw pixels; right and bottom are 0.
		reviewEditText.setPadding(settings.getReviewFieldPaddingLeft(), settings.getReviewFieldPaddingTop(), 0, 0);
		reviewEditText.setTextSize(settings.getReviewTextSize());


		reviewEditText.setMinimumWidth(dpToPx(280));
		reviewEditText.setMaxWidth(dpToPx(280));

		reviewEditText.setSingleLine(false);
		reviewEditText.setMinimumHeight(dpToPx(75));

		// The prompt is real text, not a hint. ReviewFieldClickListener clears it on tap, and
		// SubmitClickListener treats it as no review.
		reviewEditText.setText(StringsLocator.getStrings().reviewPrompt);



		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		layoutParams.setMargins(0, 0, 0, dpToPx(settings.getReviewFieldMarginBottom()));
		// The configured height, converted from dp, overrides the WRAP_CONTENT height given just
		// above.
		layoutParams.height = dpToPx(settings.getReviewFieldHeight());
		reviewEditText.setLayoutParams(layoutParams);

		reviewEditText.setHorizontallyScrolling(false);

		// No keyboard until the field is tapped
		reviewEditText.setInputType(InputType.TYPE_NULL);

		reviewEditText.setOnClickListener(new ReviewFieldClickListener(this));

		reviewEditText.setOnKeyListener(new ReviewKeyListener(this));

		// Stays disabled until a star is chosen, which also keeps taps from reaching
		// ReviewFieldClickListener.
		reviewEditText.setEnabled(false);
		return reviewEditText;
	}


	public void hide() {
		this.setVisibility(View.GONE);
	}


	public int getMaxNumberOfStars() {
		return maxNumberOfStars;
	}


	/**
	 * Builds a new Review on each call from the field's current text, which may still be the
	 * prompt. It adds the current rating, which is 0 if no star was tapped, and the company name,
	 * which is empty unless setCompanyName was called.
	 */
	public Review getReview() {
		Review r = new Review();
		r.setText(reviewEditText.getText().toString());
		r.setStars(rating);
		r.setCompany(companyName);
		return r;
	}

	/**
	 * If a footer was added on submit, its pending hide is cancelled and its window removed before
	 * this view detaches.
	 */
	@Override
	protected void onDetachedFromWindow() {
		Logger.debug(tag, "onDetachedFromWindow");
		if(footer != null){
			footer.removePendingHide();
			windowManager.removeView(footer);
			footer.setVisibility(GONE);
			Logger.debug(tag, "footer message was still active and was removed");
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Must be called for any stars to appear; the same bitmap serves for both selected and
	 * unselected stars.
	 */
	public void setBitmapImage(Bitmap bitmap) {
		starsLayout.populateStars(bitmap);
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setMaxNumberOfStars(int maxNumberOfStars) {
		this.maxNumberOfStars = maxNumberOfStars;
	}

}
