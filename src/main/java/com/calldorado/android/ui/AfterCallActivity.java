/*
 * Builds the screen shown after a call ends, entirely in code. The screen has a header bar, a
 * caption chosen from the call's direction, missed state and contact status, and a card for the
 * first listing of the search result passed in the intent. Below that sit an optional rating
 * widget and a bottom ad slot. onCreate reads the intent extras, assembles the view tree, stores
 * one impression event and only then starts ad loading; onReviewSent later stores a review event
 * with the same call flags. The call flags, the ad container field and loadAds come from
 * BaseActivity, and a static reference to the live activity is held from the end of onCreate until
 * onDestroy.
 */
package com.calldorado.android.ui;

import app.callerid.CallScreenView;
import app.callerid.CallStateProvider;
import callerid.FirstTimeDialog;
import app.callerid.Logger;
import app.callerid.ResourceLoader;
import app.callerid.StringsLocator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ad.listener.AdReadyListener;
import com.calldorado.android.ad.view.AdContainerView;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.rating.AdBarView;
import com.calldorado.android.ui.rating.RatingView;
import com.calldorado.android.ui.rating.Review;
import com.calldorado.android.ui.rating.ReviewSentCallback;
import com.calldorado.model.ListingItem;
import com.calldorado.model.SearchResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;

/**
 * The activity passes itself as both constructor arguments of the header bar and receives review
 * submissions through onReviewSent.
 */
public class AfterCallActivity extends BaseActivity implements AdReadyListener, ReviewSentCallback {
    private static final String TAG = AfterCallActivity.class.getSimpleName();
    /**
     * Assigned only as the last step before loading ads in onCreate and reset in onDestroy, so it
     * is non-null only between a finished onCreate and the next onDestroy.
     */
    private static AfterCallActivity instance = null;

    /**
     * Taken from the "search" extra; onKeyDown reads its first item again when placing a call.
     */
    private SearchResult search = null;
    private CallScreenView cardHelper;
    /**
     * Text inserted into the missed-call caption: the "time" extra, or for a missed call without
     * that extra, the last call's time formatted as HH:mm, e.g. 14:05.
     */
    private String callTime;
    /**
     * First listing of the search, obtained through getFirstItem; onCreate and onReviewSent call
     * its methods directly to build the card, the rating view and the tracking events.
     */
    private ListingItem resultItem;

    private CallStateProvider callManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first-time dialog is shown on every creation while the preference is false or
        // absent; the flag is only read here.
        if (getSharedPreferences("calldorado", MODE_PRIVATE)
                .getBoolean("first_time_dialog_shown", false) == false) {
            final FirstTimeDialog dialog = new FirstTimeDialog(this);
            dialog.show();
        }
        Logger.debug(TAG, "AfterCall on create");
        callManager = CallStateProvider.getInstance(this.getApplicationContext());

        // Every extra is logged by key before any of them is used.
        final Bundle extras = getIntent().getExtras();
        final Set<String> keys = extras.keySet();
        for (final String key : keys) {
            final Object value = extras.get(key);
            if (value instanceof SearchResult) {
                Logger.debug(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value.toString());
            } else
                Logger.debug(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value);

        }
        callTime = extras.getString("time");

        // The fallback applies only to missed calls; for other calls callTime may stay null, and
        // the caption never uses it in that case.
        if (isMissedCall && callTime == null) {
            callTime = new SimpleDateFormat("HH:mm").format(callManager.getLastCall().getTime());
        }
        Logger.debug(TAG, "callTime:" + callTime);
        Logger.debug(TAG, "missedCall:" + isMissedCall);
        // The "search" extra must hold a SearchResult or be absent, otherwise the cast throws.
        search = (SearchResult) extras.get("search");
        resultItem = SearchResult.getFirstItem(search);
        Logger.debug(TAG, "search:" + search);
        Logger.debug(TAG, "item:" + resultItem);

        LinearLayout content = new LinearLayout(this);
        content.setContentDescription("MainRatingsActivity");
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        AdBarView headerView = new AdBarView(this, this);
        headerView.setFocusableInTouchMode(true);
        headerView.setContentDescription("Header");

        // The header bar height comes in dp from its attributes and is converted to pixels,
        // rounded up; e.g. 50 dp at density 2.0 gives 100 px.
        int headerHeight = (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, headerView.getHeaderViewAttr().getHeight(),
                this.getResources().getDisplayMetrics()));
        mainLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setBackgroundColor(CalldoradoSettings.getInstance(this).getHeaderBackgroundColor());
        headerLayout.setContentDescription("Header Layout");
        TextView headerText = new TextView(this);
        headerText.setContentDescription("HeaderText");
        headerText.setBackgroundColor(CalldoradoSettings.getInstance(this).getHeaderBackgroundColor());
        headerText.setTextSize(CalldoradoSettings.getInstance(this).getHeaderTextSize());
        headerText.setTextColor(CalldoradoSettings.getInstance(this).getHeaderTextColor());
        headerText.setTypeface(Typeface.DEFAULT, CalldoradoSettings.getInstance(this).isHeaderTextBold() ? Typeface.BOLD : Typeface.NORMAL);

        // Stays empty unless the call was missed; String.replace swaps every ##1 in the template
        // for callTime.
        String missedCallText = "";
        if (isMissedCall) {
            missedCallText = StringsLocator.getStrings().missedCallAt.replace("##1", callTime);
        }
        Logger.debug(TAG, missedCallText);
        // For an incoming missed call the caption is always the missed-call text. For other calls
        // that were not missed, contacts get callerText and everyone else gets unknownText,
        // whatever the business flag. An outgoing missed call gets noAnswer when not a business;
        // the business case leaves the caption unset and only logs a warning.
        if (isIncoming) {
            if (isMissedCall) {
                if (isBusiness) {
                    if (isInContacts) {
                        headerText.setText(missedCallText);
                    } else {
                        headerText.setText(missedCallText);
                    }
                } else {
                    if (isInContacts) {
                        headerText.setText(missedCallText);
                    } else {
                        headerText.setText(missedCallText);
                    }
                }
            } else {
                if (isBusiness) {
                    if (isInContacts) {
                        headerText.setText(StringsLocator.getStrings().callerText);
                    } else {
                        headerText.setText(StringsLocator.getStrings().unknownText);
                    }
                } else {
                    if (isInContacts) {
                        headerText.setText(StringsLocator.getStrings().callerText);
                    } else {
                        headerText.setText(StringsLocator.getStrings().unknownText);
                    }
                }
            }
        } else {
            if (isMissedCall) {
                if (isBusiness) {
                    Logger.warn(TAG, "An outgoing missed business call arrived in the AfterCall instead of Results activity !!!");
                    if (isInContacts) {
                    } else {
                    }

                } else {
                    if (isInContacts) {
                        headerText.setText(StringsLocator.getStrings().noAnswer);
                    } else {
                        headerText.setText(StringsLocator.getStrings().noAnswer);
                    }

                }
            } else {
                if (isBusiness) {
                    if (isInContacts) {
                        headerText.setText(StringsLocator.getStrings().callerText);
                    } else {
                        headerText.setText(StringsLocator.getStrings().unknownText);
                    }
                } else {
                    if (isInContacts) {
                        headerText.setText(StringsLocator.getStrings().callerText);
                    } else {
                        headerText.setText(StringsLocator.getStrings().unknownText);
                    }
                }
            }
        }
        headerText.setGravity(Gravity.CENTER_VERTICAL);
        // Left padding of 10 dp converted to pixels and rounded up, e.g. 10 dp at density 1.5
        // gives 15 px.
        headerText.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics())), 0, 0, 0);

        // The caption strip has a fixed 25 dp height, e.g. 75 px at density 3.0.
        int headerLayoutHeight = (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25, this.getResources().getDisplayMetrics()));

        headerLayout.addView(headerText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerLayoutHeight));

        content.addView(headerLayout);

        cardHelper = new CallScreenView(this, search);
        Logger.debug(TAG, "isIncoming:" + isIncoming);
        Logger.debug(TAG, "isInContacts:" + isInContacts);

        // Both flags are negated: the first argument is true for an outgoing call, the second is
        // true when the number is not in contacts.
        cardHelper.updateButtons(!isIncoming, !isInContacts);
        cardHelper.setCallData(resultItem);

        LinearLayout.LayoutParams lpCard = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(cardHelper.getRootLayout(), lpCard);

        // The rating widget is added only when the listing enables rating; its star image is
        // decoded from bytes loaded under the "big_star" resource name.
        if (resultItem.getRatingEnabled()) {
            RatingView ratingView = new RatingView(this, resultItem.getId());
            ratingView.setContentDescription("ratingView");
            byte[] starBinary = ResourceLoader.loadBytes(this, "big_star");
            Bitmap star = BitmapFactory.decodeByteArray(starBinary, 0, starBinary.length);
            ratingView.setBitmapImage(star);
            ratingView.setCompanyName(resultItem.getName());
            Logger.debug(TAG, "RatingView ID: 12345");

            content.addView(ratingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        // The scroll view gets height 0 with weight 1, so it fills whatever vertical space the
        // header bar and the bottom ad strip leave.
        ScrollView layout = new ScrollView(this);
        layout.setBackgroundColor(CalldoradoSettings.getInstance(this).getBackgroundColor());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1.0f);
        layout.addView(content);
        mainLayout.addView(layout, lp);
        RelativeLayout bottomLayout = new RelativeLayout(this);
        bottomLayout.setBackgroundColor(CalldoradoSettings.getInstance(this).getBackgroundColor());
        bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The ad container is the inherited adView field; it is centred in the bottom strip, which
        // sizes to its content.
        adView = new AdContainerView(this, null);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adView.setLayoutParams(bannerParams);
        bottomLayout.addView(adView, bannerParams);
        mainLayout.addView(bottomLayout);
        setContentView(mainLayout);
        headerLayout.requestFocus();
        
        Logger.info(TAG, "Inserting impression event to DB........");
		// The shared DATE_FORMAT is switched to UTC before formatting, so the impression timestamp
		// is in UTC; the change stays on that shared formatter for every later user.
		TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timeStamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());
		// The impression is stored only when the first phone exists and has a number; the screen
		// is MISSED for a missed call and COMPLETED otherwise.
		if(resultItem.getPhones() != null && resultItem.getPhones().size() > 0 && resultItem.getPhones().get(0).getNumber() != null ){
			TrackingStore.getInstance(getApplicationContext())
			.insertEvent(
					new TrackingEvent(
							isMissedCall ? EventScreen.MISSED : EventScreen.COMPLETED,
									isBusiness,
									isIncoming,
									isInContacts,
									EventAction.IMPRESSION,
									timeStamp,
									resultItem.getDatasourceId(),
									resultItem.getPhones().get(0).getNumber()
									));
		}
        // The instance is published and ads are requested only after setContentView, so adView is
        // already in the layout when loading starts.
        instance = this;
        loadAds();

    }

    /**
     * Records the submitted stars and text as a REVIEW event, using the same screen and call flags
     * as the impression. Like the impression, the event is stored only when the first phone exists
     * and has a number.
     */
    @Override
    public void onReviewSent(Review review) {
        Logger.info(TAG, "Inserting review event to DB...!");
        // The timestamp is taken when the review arrives, not reused from the impression.
        TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timeStamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());
        if(resultItem.getPhones() != null && resultItem.getPhones().size() > 0 && resultItem.getPhones().get(0).getNumber() != null ){
            TrackingStore.getInstance(getApplicationContext()).insertEvent(
				new TrackingEvent(
						isMissedCall ? EventScreen.MISSED : EventScreen.COMPLETED, 
						isBusiness, 
						isIncoming, 
						isInContacts, 
						EventAction.REVIEW, 
						timeStamp,
						resultItem.getDatasourceId(),
						resultItem.getPhones().get(0).getNumber(),
						review.getStars(),
						review.getText()));
        }
    }

    /**
     * Clears the static reference before the base class tears down.
     */
    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy called");
        instance = null;
        super.onDestroy();
    }

    /**
     * The call and enter keys both dial and consume the event; every other key goes to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rv;

        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENTER:
                rv = true;
                // Dials the first item read again from search, the same source resultItem was
                // taken from.
                CallStateProvider.getInstance(getApplicationContext()).call(getApplicationContext(), SearchResult.getFirstItem(search));
                break;
            default:
                rv = super.onKeyDown(keyCode, event);
                break;
        }

        return rv;
    }

    @Override
    protected void onPause() {
        Logger.debug(TAG, "onPause");
        super.onDetachedFromWindow();
        super.onPause();
    }

}
