/*
 * Builds in code a vertical card for one listing: a name, an optional read-only star bar, a phone
 * line, an address block and a "found in" source line, all sized, coloured and weighted from a
 * RatingStyle. The constructor only builds empty views; set fills them from a ListingItem and
 * hides the parts that have no data. In the layout editor no children are created at all.
 */
package com.calldorado.android.ui.rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.callerid.DisplayUtils;
import app.callerid.DrawableFactory;
import app.callerid.Logger;
import app.callerid.ResourceLoader;
import app.callerid.StringsLocator;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;

public class ContactItemView extends LinearLayout {

	private static final String logTag = ContactItemView.class.getSimpleName();

	/**
	 * Null when the view was built with rating visibility off; set checks for that before using
	 * it.
	 */
	RatingBar ratingBar;
	/**
	 * zipCity2View is styled and added, but set always hides it with GONE.
	 */
	TextView nameView, sourceView, foundInView, phoneView, streetView, zipCity1View, zipCity2View;
	LinearLayout addressView;
	RatingStyle styles;

	/**
	 * matParent picks the orientation of the details container, horizontal when true;
	 * ratingBarVisibility decides whether a rating bar is built at all.
	 */
	public ContactItemView(Context context, boolean matParent, boolean ratingBarVisibility) {
		super(context);
		if (!isInEditMode()) {
			initViews(context, matParent, ratingBarVisibility);
		}
	}

	// Builds a debug outline drawable but always returns null, so no background is set
	private ShapeDrawable createBackground() {
		ShapeDrawable drawable = new ShapeDrawable();
		drawable.getPaint().setStyle(Paint.Style.FILL);
		drawable.getPaint().setColor(Color.TRANSPARENT);

		drawable.getPaint().setStyle(Paint.Style.STROKE);
		drawable.getPaint().setStrokeWidth(1f);
		drawable.getPaint().setColor(Color.RED);
		return null;
	}

	private void initViews(Context context, boolean matParent, boolean ratingVisibility) {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		styles = new RatingStyle(getContext());
		setLayoutParams(layoutParams);

		setOrientation(LinearLayout.VERTICAL);
		setContentDescription("ItemView");

		nameView = new TextView(getContext());
		nameView.setContentDescription("nameTextView");
		nameView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Each RatingStyle getter is named for the view and the setter it feeds. Here
		// getNameTypeface() supplies the typeface style and getNameColor() the text colour.
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getNameTextSize());
		nameView.setTypeface(null, styles.getNameTypeface());
		nameView.setMaxWidth(styles.getNameMaxWidth());
		nameView.setTextColor(styles.getNameColor());
		addView(nameView);

		if (ratingVisibility) {
			ratingBar = new RatingBar(context);
			DisplayUtils.styleRatingBar(ratingBar);
			ratingBar.setContentDescription("ratingBar");
			// Indicator mode makes the bar display-only, so the user cannot change the rating.
			ratingBar.setIsIndicator(true);
			ratingBar.setNumStars(styles.getMaxRating());
			ratingBar.setStepSize(1);
			ratingBar.setMax(5);
			Bitmap[] pics;
			// The same star image is decoded five times; if loadBytes returns null, reading its
			// length throws and the catch switches to platform icons, two outline stars and then
			// three filled ones.
			try {
				pics = new Bitmap[5];
				byte[] starBytes = ResourceLoader.loadBytes(context, "small_star");
				pics[0] = BitmapFactory.decodeByteArray(starBytes, 0, starBytes.length);
				starBytes = ResourceLoader.loadBytes(context, "small_star");
				pics[1] = BitmapFactory.decodeByteArray(starBytes, 0, starBytes.length);
				starBytes = ResourceLoader.loadBytes(context, "small_star");
				pics[2] = BitmapFactory.decodeByteArray(starBytes, 0, starBytes.length);
				starBytes = ResourceLoader.loadBytes(context, "small_star");
				pics[3] = BitmapFactory.decodeByteArray(starBytes, 0, starBytes.length);
				starBytes = ResourceLoader.loadBytes(context, "small_star");
				pics[4] = BitmapFactory.decodeByteArray(starBytes, 0, starBytes.length);

			} catch (NullPointerException npe) {
				Logger.error(ContactItemView.class.getSimpleName(), "Review star image missing. Using Android default one");
				pics = new Bitmap[] { BitmapFactory.decodeResource(getResources(), android.R.drawable.star_off), BitmapFactory.decodeResource(getResources(), android.R.drawable.star_off),
						BitmapFactory.decodeResource(getResources(), android.R.drawable.star_on), BitmapFactory.decodeResource(getResources(), android.R.drawable.star_on),
						BitmapFactory.decodeResource(getResources(), android.R.drawable.star_on) };
			}

			// The first bitmap sets each star's size: with 16 px stars and a maximum of 5 the bar
			// is 80 px wide and 16 px high.
			int picWidth = pics[0].getWidth();
			int picHeight = pics[0].getHeight();

			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(picWidth * styles.getMaxRating(), picHeight);
			param.setMargins(0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0,
					(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())));
			ratingBar.setLayoutParams(param);

			// The cast below relies on the drawable built here being a LayerDrawable with at least
			// three layers.
			ratingBar.setProgressDrawable(DrawableFactory.createProgressLayers(pics));

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				ratingBar.setBackground(createBackground());
			} else {
				ratingBar.setBackgroundDrawable(createBackground());
			}

			LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
			// Layer 2 is tinted with the selected-star colour; SRC_ATOP colours only pixels where
			// the star image is opaque.
			layerDrawable.getDrawable(2).setColorFilter(styles.getSelectedStarColor(), PorterDuff.Mode.SRC_ATOP);

			addView(ratingBar);
		}

		// The fixed id lets the BELOW rule on the source layout refer to this container.
		LinearLayout detailsContainer = new LinearLayout(getContext());
		detailsContainer.setId(223344);
		detailsContainer.setContentDescription("DetailsView");
		detailsContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		detailsContainer.setBackgroundDrawable(createBackground());

		// Only the address block goes into this container, so the orientation decides how its
		// content sits against any later children.
		if (matParent)
			detailsContainer.setOrientation(LinearLayout.HORIZONTAL);
		else
			detailsContainer.setOrientation(LinearLayout.VERTICAL);

		addressView = new LinearLayout(getContext());
		addressView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addressView.setOrientation(LinearLayout.VERTICAL);
		addressView.setBackgroundDrawable(createBackground());
		addressView.setContentDescription("AddressView");

		streetView = new TextView(getContext());
		streetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getStreetTextSize());
		streetView.setTextColor(styles.getStreetColor());
		streetView.setMaxWidth(styles.getStreetMaxWidth());
		streetView.setTypeface(null, styles.getStreetTypeface());
		streetView.setContentDescription("StreetView");
		// Dropping font padding keeps the three address lines tightly stacked.
		streetView.setIncludeFontPadding(false);
		addressView.addView(streetView);

		zipCity1View = new TextView(getContext());
		zipCity1View.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getZipCity1TextSize());
		zipCity1View.setBackgroundDrawable(createBackground());
		zipCity1View.setTextColor(styles.getZipCity1Color());
		zipCity1View.setTypeface(null, styles.getZipCity1Typeface());
		zipCity1View.setMaxWidth(styles.getZipCity1MaxWidth());
		zipCity1View.setContentDescription("ZipCity1View");
		zipCity1View.setIncludeFontPadding(false);
		addressView.addView(zipCity1View);

		zipCity2View = new TextView(getContext());
		zipCity2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getZipCity2TextSize());
		zipCity2View.setBackgroundDrawable(createBackground());
		zipCity2View.setTextColor(styles.getZipCity2Color());
		zipCity2View.setMaxWidth(styles.getZipCity2MaxWidth());
		zipCity2View.setTypeface(null, styles.getZipCity2Typeface());
		zipCity2View.setContentDescription("ZipCity2View");
		zipCity2View.setIncludeFontPadding(false);
		addressView.addView(zipCity2View);

		detailsContainer.addView(addressView);

		phoneView = new TextView(getContext());
		phoneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getPhoneTextSize());
		phoneView.setTypeface(null, styles.getPhoneTypeface());
		phoneView.setTextColor(styles.getPhoneColor());
		phoneView.setContentDescription("PhoneView");

		// The source line gets its own RelativeLayout with 10 raw pixels, not dp, of top and
		// bottom padding.
		RelativeLayout sourcePosition_Layout = new RelativeLayout(getContext());
		sourcePosition_Layout.setContentDescription("sourcePosLayout");
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relParams.addRule(RelativeLayout.BELOW, detailsContainer.getId());
		sourcePosition_Layout.setLayoutParams(relParams);
		sourcePosition_Layout.setPadding(0, 10, 0, 10);
		sourcePosition_Layout.setBackgroundDrawable(createBackground());

		LinearLayout sourceContainer = new LinearLayout(getContext());
		sourceContainer.setContentDescription("sourceLayout");
		sourceContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sourceContainer.setGravity(Gravity.BOTTOM);
		sourceContainer.setBackgroundDrawable(createBackground());
		sourceContainer.setOrientation(LinearLayout.HORIZONTAL);

		foundInView = new TextView(getContext());
		foundInView.setContentDescription("foundInText");
		final TableRow.LayoutParams rowParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		foundInView.setLayoutParams(rowParams);
		// The trailing space separates this label from the source name in the next view.
		foundInView.setText(StringsLocator.getStrings().foundIn + " ");
		foundInView.setGravity(Gravity.BOTTOM);
		foundInView.setBackgroundDrawable(createBackground());
		foundInView.setTextColor(styles.getFoundInColor());
		foundInView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getFoundInTextSize());
		foundInView.setTypeface(null, styles.getSourceTypeface());
		sourceContainer.addView(foundInView);

		sourceView = new TextView(getContext());
		sourceView.setContentDescription("sourceText");
		final TableRow.LayoutParams sourceRowParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sourceView.setLayoutParams(sourceRowParams);
		// Placeholder text shown until set replaces it or hides the view.
		sourceView.setText("SampleSource");
		sourceView.setGravity(Gravity.BOTTOM);
		sourceView.setBackgroundDrawable(createBackground());
		sourceView.setTextColor(styles.getSourceColor());
		sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getSourceTextSize());
		sourceView.setTypeface(null, styles.getSourceTypeface());
		sourceContainer.addView(sourceView);

		sourcePosition_Layout.addView(sourceContainer);

		// Below the name and the rating, the children run phone, details, then source, top to
		// bottom.
		addView(phoneView);
		addView(detailsContainer);
		addView(sourcePosition_Layout);
	}

	/**
	 * Only the first address is read. Views hidden here are not made visible again by a later
	 * call, and a listing with no primary phone leaves phoneView's text as it was.
	 */
	public void set(ListingItem listingItem) {

		nameView.setText(listingItem.getName());

		// A rating from 0 to 100 is passed to the bar; any value outside that range hides the bar.
		if (ratingBar != null && listingItem.getRating() <= 100 && listingItem.getRating() >= 0) {
			ratingBar.setRating(listingItem.getRating());
		} else if (ratingBar != null) {
			ratingBar.setVisibility(View.GONE);
		}

		if (listingItem.hasAddresses()) {
			// The street line is the street plus a space and the number when a number exists:
			// "High Road" with number "12" gives "High Road 12".
			if (listingItem.getAddresses().get(0).getStreet() != null && !listingItem.getAddresses().get(0).getStreet().equals("")) {
				String streetLine = ListingItem.streetOf(listingItem);
				if (ListingItem.streetNoOf(listingItem) != null && !ListingItem.streetNoOf(listingItem).equals("")) {
					streetLine += " " + ListingItem.streetNoOf(listingItem);
				}
				streetView.setText(streetLine);
			}

			// When the city is set, the line starts with the zip-and-city text, and a country
			// follows it after a comma: "1000 Town" plus country "Land" gives "1000 Town, Land".
			// Without a country, or if the zip-and-city text is empty, no comma is added.
			String line2 = "";
			if (listingItem.getAddresses().get(0).getCity() != null && !listingItem.getAddresses().get(0).getCity().equals("")) {
				line2 = ListingItem.zipAndCityOf(listingItem);
			}

			if (listingItem.getAddresses().get(0).getCountry() != null && !listingItem.getAddresses().get(0).getCountry().equals("")) {
				if (!line2.equals("")) {
					line2 += ", ";
				}
				line2 += listingItem.getAddresses().get(0).getCountry();
			}

			zipCity1View.setText(line2);

		}

		// INVISIBLE rather than GONE, so an empty line still keeps its height in the card.
		if (TextUtils.isEmpty(streetView.getText().toString())) {
			streetView.setVisibility(View.INVISIBLE);
		}

		if (TextUtils.isEmpty(zipCity1View.getText().toString())) {
			zipCity1View.setVisibility(View.INVISIBLE);
		}

		zipCity2View.setVisibility(View.GONE);

		Phone phone = ListingItem.primaryPhoneOf(listingItem);

		if (phone != null) {
			phoneView.setText(phone.getNumber());
		}

		// An empty source name hides both source labels but keeps their space; the name "contact"
		// swaps the label for the found-in-contacts text and removes the source view; any other
		// name is shown after the label.
		if (!listingItem.getDatasourceName().equals("")) {
			if (!listingItem.getDatasourceName().equals("contact")) {
				sourceView.setText(listingItem.getDatasourceName());
				sourceView.setTextColor(styles.getSourceColor());
				sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getSourceTextSize());
				sourceView.setTypeface(null, styles.getSourceTypeface());
			} else {
				foundInView.setText(StringsLocator.getStrings().foundInContacts);
				sourceView.setVisibility(GONE);
			}
		} else {
			foundInView.setVisibility(View.INVISIBLE);
			sourceView.setVisibility(View.INVISIBLE);
		}

	}
}
