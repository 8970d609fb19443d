/*
 * Builds and drives the caller card shown for a call. The constructor takes the first listing of a
 * search result and computes the caller's status flags. buildLayout assembles the view tree inside
 * rootLayout, and setCallData, setHeadline and updateButtons adjust it afterwards. setCallData,
 * setHeadline and setButtonListeners use views that only buildLayout creates, so it must run
 * first; updateButtons builds a layout without a header by itself if needed. The flags and
 * callData are shared with the button listeners, which refresh them on tap and call back into
 * makeCall.
 */
package app.callerid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.ui.rating.ContactItemView;
import com.calldorado.android.ui.rating.FooterMessageView;
import com.calldorado.android.ui.rating.HeaderView;
import com.calldorado.android.ui.reengagement.ReEngagementView;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;
import com.calldorado.model.ReEngagement;
import com.calldorado.model.SearchResult;

public class CallScreenView {

	protected Activity activity;
	protected WindowManager windowManager;
	/**
	 * Supplies the current phone state; the constructor and both click listeners read isIncoming
	 * from it.
	 */
	CallStateProvider appManager = null;
	/**
	 * Provides the card background colour and the divider colour and height used in buildLayout.
	 */
	CardStyle style;

	// views
	public FrameLayout rootLayout;

	/**
	 * Created only by buildLayout(true); setHeadline depends on it.
	 */
	protected HeaderView headlineView;

	/**
	 * Assigned by SaveButtonClickListener each time it shows the saved-contact footer.
	 */
	protected FooterMessageView popupView;

	private ReEngagementView adContentView;

	// report flags for statistics
	protected final boolean missedCall;
	/**
	 * Initialised in the constructor and recomputed by both click listeners just before each
	 * report, so the reports reflect the state at the moment of the tap.
	 */
	protected boolean isInContacts;
	protected boolean isCallerVerified;
	protected boolean isIncoming;

	/**
	 * Created once on the first buildLayout and kept afterwards; it holds the info view and, if
	 * one exists, the re-engagement view.
	 */
	LinearLayout listLayout;

	/**
	 * Taken from the search result in the constructor and replaced by setCallData; both click
	 * listeners read it for tracking and calling.
	 */
	protected ListingItem callData;
	Button callButton;
	Button saveButton;
	ContactItemView infoView;

	protected SimInfoReader helper = null;
	/**
	 * Once this is non-null, buildLayout does not fetch or add the re-engagement view again.
	 */
	protected ReEngagement adData;
	/**
	 * Records the last value passed to updateButtons.
	 */
	boolean redial = false;
	final String logTag = CallScreenView.class.getSimpleName();

	/**
	 * Computes only the caller data and flags here; no views other than the empty rootLayout exist
	 * until buildLayout runs.
	 */
	public CallScreenView(Activity activity, SearchResult result) {
		this.activity = activity;
		style = new CardStyle(activity);
		appManager = CallStateProvider.getInstance(activity.getApplicationContext());

		Intent intent = activity.getIntent();

		callData = SearchResult.getFirstItem(result);

		// Check for real missed calls
		missedCall = intent.getBooleanExtra("missedCall", false);

		// number stays null when the listing has no primary phone, and that null is logged and
		// looked up as is.
		Phone first = ListingItem.primaryPhoneOf(callData);
		String number = first == null ? null : first.getNumber();

		// Set truth values for caller status
		isInContacts = DataStore.getInstance().readResult(activity, number) != null;

		Logger.debug(logTag, "IMPRESSION_PHONE:" + number + " IS_IN_CONTACTS:" + isInContacts);

		// The caller counts as verified only when there is a listing and it is a business.
		isCallerVerified = callData != null && callData.isBusiness();

		isIncoming = appManager.getPhoneState().isIncoming();

		// Created here so getRootLayout never returns null, though the layout stays empty until
		// buildLayout adds the card.
		rootLayout = new FrameLayout(activity);
		Logger.debug(logTag, appManager.getPhoneState().toString());
    }

	/**
	 * Needs saveButton, so it works only after buildLayout has created the button; buildLayout
	 * calls it itself.
	 */
	public void setButtonListeners() {
		saveButton.setOnTouchListener(new SaveButtonTouchListener(this));
		saveButton.setOnClickListener(new SaveButtonClickListener(this));
	}

	/**
	 * Does not dial directly: it broadcasts the MAKE_CALL action with the number in the "phone"
	 * extra. Nothing is sent when the item, its primary phone or the number is null.
	 */
	protected void makeCall(ListingItem item) {
		if (item != null) {
			Phone p = ListingItem.primaryPhoneOf(item);
			if (p != null && p.getNumber() != null) {
				Intent intent = new Intent();
				intent.setAction("com.calldorado.android.intent.MAKE_CALL");
				intent.putExtra("phone", p.getNumber());
				activity.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Requires buildLayout to have run (it uses infoView, callButton and saveButton) and a
	 * non-null item. Outgoing calls to a non-business listing get the redial label, and the save
	 * button is hidden when the first number is already in the contact store.
	 */
	public void setCallData(ListingItem item) {
		this.callData = item;

		infoView.set(callData);
		if (!isIncoming && !callData.isBusiness()) {
			callButton.setText(StringsLocator.getStrings().redial);
		}
		// Example: an outgoing, non-business caller whose first number readResult already finds
		// ends up with the redial text and an invisible save button.
		if (!isIncoming && !callData.isBusiness() && callData.hasPhones() &&
				DataStore.getInstance().readResult(activity, callData.getPhones().get(0).getNumber()) != null) {
			saveButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Works only after buildLayout(true), since headlineView is created nowhere else.
	 */
	public void setHeadline(String title) {
		headlineView.setHeadlineText(title);
	}

	/**
	 * 
	 * @param preLayout
	 *            if true, this creates the UI depending on headline title
	 *            fields
	 */
	public void buildLayout(boolean preLayout) {
		// The root stays transparent, so only the card's own background is painted.
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setBackgroundColor(style.getBackgroundColor());
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // With a header, the header sits at the top and the list is placed below it through the id
        // rule added to mainLayoutParams.
        if (preLayout) {
            headlineView = new HeaderView(activity);
            // A fixed id is needed because RelativeLayout BELOW rules refer to a view by id.
            headlineView.setId(82);
            RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mainLayout.addView(headlineView, headerLayoutParams);
            mainLayoutParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }

        if (listLayout == null) {
            listLayout = new LinearLayout(activity);
            listLayout.setContentDescription("listItemAbTop");
            listLayout.setLayoutParams(mainLayoutParams);
            listLayout.setOrientation(LinearLayout.VERTICAL);
        }

        LinearLayout buttonAndSourceLayout = new LinearLayout(activity);
        buttonAndSourceLayout.setContentDescription("buttonAndsource");
        LinearLayout.LayoutParams buttonAndSourceLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonAndSourceLayout.setLayoutParams(buttonAndSourceLayoutParams);
        buttonAndSourceLayout.setOrientation(LinearLayout.VERTICAL);

        // The buttons are 100 by 40 dp, rounded up to whole pixels; at a display density of 1.5
        // that gives 150 by 60 px.
        callButton = new Button(activity);
        callButton.setContentDescription("callButton");
        LinearLayout.LayoutParams callButtonLayoutParams = new LinearLayout.LayoutParams(
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity
                                .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity
                        .getResources().getDisplayMetrics())));

        // The extra 25 dp top margin applies only when a header sits above the buttons.
        if (preLayout) callButtonLayoutParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity
                .getResources().getDisplayMetrics()));
        callButton.setLayoutParams(callButtonLayoutParams);

        // If loadBytes returns null, decodedFile.length throws and is caught, so the button keeps
        // its text but has no icon or custom padding.
        try {

            byte[] decodedFile = ResourceLoader.loadBytes(activity, "call_icon_btn");
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedFile, 0, decodedFile.length);
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);

            // The icon is tinted with the configured call-button colour, the same colour used for
            // the text below.
            drawable.setColorFilter(CalldoradoSettings.getInstance(activity).getCallButtonColor(), PorterDuff.Mode.SRC_ATOP);
            callButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            callButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity
                            .getResources().getDisplayMetrics())),
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                            .getResources().getDisplayMetrics())),
                    0,
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                            .getResources().getDisplayMetrics())));
        } catch (NullPointerException e) {
            Logger.error(CallScreenView.class.getSimpleName(), "call btn bitmap is missing!");
        }

        callButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        callButton.setText(StringsLocator.getStrings().callNow);

        callButton.setGravity(Gravity.CENTER);
        callButton.setTextColor(CalldoradoSettings.getInstance(activity).getCallButtonColor());
        callButton.setBackgroundDrawable(DrawableFactory.createPrimaryButtonBackground(activity));
        buttonAndSourceLayout.addView(callButton);

        // The save button has the same size as the call button and sits 10 dp below it in the
        // vertical button column.
        saveButton = new Button(activity);
        saveButton.setContentDescription("saveButton");
        LinearLayout.LayoutParams saveButtonLayoutParams = new LinearLayout.LayoutParams(
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity
                                .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity
                        .getResources().getDisplayMetrics())));
        saveButtonLayoutParams.topMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                .getResources().getDisplayMetrics()));
        saveButton.setLayoutParams(saveButtonLayoutParams);

        try {

            byte[] decodedFile = ResourceLoader.loadBytes(activity, "save_icon_btn");
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedFile, 0, decodedFile.length);
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);

            drawable.setColorFilter(CalldoradoSettings.getInstance(activity).getSaveButtonColor(), PorterDuff.Mode.SRC_ATOP);
            saveButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            saveButton.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity
                            .getResources().getDisplayMetrics())),
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                            .getResources().getDisplayMetrics())),
                    0,
                    (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                            .getResources().getDisplayMetrics())));
        } catch (NullPointerException e) {
            Logger.error(CallScreenView.class.getSimpleName(), "save btn bitmap is missing!");
        }

        saveButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        saveButton.setText(StringsLocator.getStrings().save);

        saveButton.setGravity(Gravity.CENTER);
        saveButton.setTextColor(CalldoradoSettings.getInstance(activity).getSaveButtonColor());
        saveButton.setBackgroundDrawable(DrawableFactory.createSecondaryButtonBackground(activity));
        // Called here because the save button now exists; the call button's listeners are attached
        // further down.
        setButtonListeners();


        // The button column gets 10 dp of padding on every side.
        buttonAndSourceLayout.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())));

        buttonAndSourceLayout.addView(saveButton);
        // The tag is set only here, so it keeps the listing that was current at build time even
        // after setCallData replaces callData.
        callButton.setTag(callData);
        callButton.setFocusable(false);
        callButton.setOnTouchListener(new CallButtonTouchListener(this));
        callButton.setOnClickListener(new CallButtonClickListener(this));
        // The info view takes isCallerVerified as it stands now; a later change to the flag does
        // not rebuild it.
        infoView = new ContactItemView(activity, false, isCallerVerified);
        infoView.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())),
                (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity
                        .getResources().getDisplayMetrics())));

        listLayout.addView(infoView);

        // The re-engagement content is looked up only on the first build. When there is any, a
        // divider and its view are appended below the info view.
        if (adData == null) {
            adData = ReEngagementManager
                    .getReEngagement(activity.getApplicationContext());
            if (adData != null) {
                View divider = new View(activity);
                divider.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                style.getDividerHeightPx()));
                divider.setBackgroundColor(style.getDividerColor());
                listLayout.addView(divider);
                adContentView = new ReEngagementView(activity, adData,
                        activity.getIntent());
                listLayout.addView(adContentView);
            }
        }

        
         // mainLayoutParams carries the BELOW rule when a header exists, so the list lands under
         // it; otherwise the list starts at the top.
         mainLayout.addView(listLayout, mainLayoutParams);

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The button column is pinned to the right edge and, with a header, also placed below it.
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (preLayout) {
            buttonLayoutParams.addRule(RelativeLayout.BELOW, headlineView.getId());
        }
        mainLayout.addView(buttonAndSourceLayout, buttonLayoutParams);
        // The card fills the root frame in both directions.
        rootLayout.addView(mainLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Changes the buttons in one direction only. redial true switches the text to redial, and
     * isSaved false hides the save button; passing true or false the other way restores neither.
     * When no layout exists yet, it builds one without a header first.
     */
    public void updateButtons(boolean redial, boolean isSaved) {
        if (callButton == null) {
            buildLayout(false);
        }
        this.redial = redial;
        if (redial) {
            Logger.debug(logTag, "REDIAL:" + redial);
            Logger.debug(logTag, "SAVE:" + isSaved);
            callButton.setText(StringsLocator.getStrings().redial);
        }
        if (!isSaved) {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

}
