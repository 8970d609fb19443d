/*
 * Shows the listings of the search result passed in the intent as a list. A header bar sits above
 * the list and an ad strip is pinned to the bottom. onCreate reads the extras, builds the layout
 * in code and stores one REDIAL impression for the first listing's first phone. It then starts ad
 * loading through the base class. The call flags and the ad container field come from
 * BaseActivity.
 */
package com.calldorado.android.ui;

import app.callerid.CallStateProvider;
import app.callerid.DisplayUtils;
import callerid.FirstTimeDialog;
import app.callerid.Logger;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.ad.listener.AdReadyListener;
import com.calldorado.android.ad.view.AdContainerView;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.rating.AdBarView;
import com.calldorado.model.ListingItem;
import com.calldorado.model.SearchResult;

import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class ResultActivity extends BaseActivity implements AdReadyListener {

    CallStateProvider callManager;
    SearchResult search = null;
    private RelativeLayout rootLayout;
    private static final String TAG = ResultActivity.class.getSimpleName();
    /**
     * Number of the first listing's first phone, or null when the listing has no phones; the
     * number itself may also be null.
     */
    private String phoneNumber;
    private ListingItem result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callManager = CallStateProvider.getInstance(this.getApplicationContext());

        // Same first-time dialog rule as the after-call screen: shown while the preference is
        // false or absent.
        if (getSharedPreferences("calldorado", MODE_PRIVATE)
                .getBoolean("first_time_dialog_shown", false) == false) {
            final FirstTimeDialog dialog = new FirstTimeDialog(this);
            dialog.show();
        }
        Bundle extras = getIntent().getExtras();
        final Set<String> keys = extras.keySet();
        for (final String key : keys) {
            final Object value = extras.get(key);
            if (value instanceof SearchResult) {
                Logger.debug(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value.toString());
            } else
                Logger.debug(TAG, "BUNDLE_KEY:" + key + ",VALUE:" + value);

        }

        // The "search" extra must hold a SearchResult; it is dereferenced just below without a
        // check.
        search = (SearchResult) extras.get("search");
        Logger.info(TAG, "isIncoming:" + isIncoming);

        // Needs at least one item, read by index here. Its first phone may be missing, as the
        // guard further down allows.
        result = search.getItems().get(0);
        phoneNumber = result.getPhones() != null && result.getPhones().size() > 0 ? result.getPhones().get(0).getNumber() : null;
        Logger.info(TAG, "IMPRESSION_PHONE:" + phoneNumber + " IS_IN_CONTACTS:" + isInContacts);

        Logger.info(TAG, "Inserting impression event to DB...");
        // The Calendar's zone does not carry into the Date from getTime, so the string's zone is
        // whatever zone the shared DATE_FORMAT currently holds.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        final String timeStamp = TrackingEvent.DATE_FORMAT.format(calendar.getTime());

        rootLayout = new RelativeLayout(this, null);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(CalldoradoSettings.getInstance(this).getBackgroundColor());


        RelativeLayout bottomLayout = new RelativeLayout(this);
        // The bottom strip needs a view id so the list wrapper can be placed ABOVE it.
        DisplayUtils.assignId(bottomLayout);
        bottomLayout.setBackgroundColor(CalldoradoSettings.getInstance(this).getBackgroundColor());
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLayout.setLayoutParams(bottomLayoutParams);


        LinearLayout listWrapper = new LinearLayout(this);
        // Although it is match-parent, the ABOVE rule ends the wrapper at the top of the bottom
        // strip, so the list never runs under the ad.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
        listWrapper.setLayoutParams(listParams);
        listWrapper.setBackgroundColor(CalldoradoSettings.getInstance(this).getBackgroundColor());
        listWrapper.setOrientation(LinearLayout.VERTICAL);

        AdBarView adBarView = new AdBarView(this, this);
        // The header bar height comes in dp from its attributes and is converted to pixels,
        // rounded up; e.g. 48 dp at density 2.0 gives 96 px.
        adBarView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, ((int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, adBarView.getHeaderViewAttr().getHeight(),
                this.getResources().getDisplayMetrics())))));
        listWrapper.addView(adBarView);


        ListView resultView = new ListView(this);

        resultView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resultView.setDivider(new ColorDrawable(CalldoradoSettings.getInstance(this).getDividerColor()));
        // The divider height from settings is in dp and is rounded up after conversion, e.g. 1 dp
        // at density 1.5 gives 1.5, stored as 2 px.
        resultView.setDividerHeight((int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, CalldoradoSettings.getInstance(this).getDividerHeight(),
                this.getResources().getDisplayMetrics())));

        // The adapter receives the whole search result, not just the first item.
        resultView.setAdapter(new ResultAdapter(this, search));
        listWrapper.addView(resultView);

        rootLayout.addView(listWrapper);

        adView = new AdContainerView(this, null);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adView.setLayoutParams(bannerParams);
        bottomLayout.addView(adView);
        rootLayout.addView(bottomLayout);

        setContentView(rootLayout);


        Logger.debug(TAG, "CALENDAR_STRING:" + timeStamp);


        // The impression is stored only when the first phone exists and has a number.
        if (result.getPhones() != null &&
                result.getPhones().size() > 0 && result.getPhones().get(0).getNumber() != null) {

            // This screen always records REDIAL, with the same call flags the base class provides.
            TrackingStore.getInstance(getApplicationContext()).insertEvent(
                    new TrackingEvent(
                            EventScreen.REDIAL, isBusiness,
                            isIncoming, isInContacts,
                            EventAction.IMPRESSION,
                            timeStamp, result.getDatasourceId(),
                            result.getPhones().get(0).getNumber()));
        }

        // Ads load only after setContentView, once adView is attached to the bottom strip.
        super.loadAds();

    }


}
