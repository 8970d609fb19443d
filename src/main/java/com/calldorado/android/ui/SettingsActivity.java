/*
 * Builds the settings screen in code: a vertical root holds the ad bar, with a scrolling column of
 * headings, check boxes, a placement radio group and an about section below it. Each box and the
 * radio group writes to Config the moment it changes, so there is no save step and nothing is
 * written on leaving. The boxes start from config.loadAppSettings() and the radio choice starts
 * from config.getWindowLocation(). The two static fields are shared with the ad bar's click
 * counting and are switched in onResume and onPause.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callerid.CallEventSettings;
import app.callerid.CallStateProvider;
import app.callerid.Config;
import app.callerid.DisplayUtils;
import app.callerid.ServiceLocator;
import app.callerid.StringsLocator;
import app.callerid.UiStrings;

import com.calldorado.android.CalldoradoSettings;
import com.calldorado.android.WicPosition;
import com.calldorado.android.ui.rating.AdBarView;

/**
 * The caller-ID settings: which screens show (completed call, missed call, no answer, real-time
 * caller ID, and each of them for contacts too), where the real-time caller ID is placed, the
 * version and the terms. Every change is saved at once where the call flow reads it: the screens
 * with Config.setAppSettings, the placement as Config's window location.
 */
public class SettingsActivity extends Activity {
	/** While this screen is open, taps on the ad bar's title are counted (CounterClickListener). */
	public static boolean countTitleClicks;
	/**
	 * Set to zero on every resume, so the count covers a single visit to the screen.
	 */
	public static int titleClickCount;

	private Config config;
	private CalldoradoSettings settings;
	/**
	 * The boxes are kept as fields because save() reads all five on every change, not only the box
	 * that was tapped.
	 */
	private CheckBox completedCall;
	private CheckBox missedCall;
	private CheckBox noAnswer;
	private CheckBox realTime;
	private CheckBox showForContacts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the side effect of this call matters, because the returned instance is not kept.
		CallStateProvider.getInstance(this);
		config = ServiceLocator.getConfig();
		settings = CalldoradoSettings.getInstance(this);
		UiStrings strings = StringsLocator.getStrings();
		// Read once here, and the boxes take their starting state from it.
		CallEventSettings current = config.loadAppSettings();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(settings.getBackgroundColor());
		AdBarView bar = new AdBarView(this, null, true);
		bar.refreshContent();
		// The bar's height is HeaderViewAttr's dp value (48) converted by dp(), which gives 96 px
		// at a density of 2.0.
		root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(bar.getHeaderViewAttr().getHeight())));

		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setPadding(dp(10), 0, dp(10), dp(10));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		// A height of 0 with a weight of 1 lets the scroll view take all the height left below the
		// bar.
		root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		list.addView(heading(strings.callerIdSettings));
		// toggle sets the checked state before it attaches the listener, so filling in the start
		// values never calls save().
		completedCall = toggle(list, strings.completedCall, strings.completedCallDescription, current.isCompletedCallEnabled());
		missedCall = toggle(list, strings.missedCall, strings.missedCallDescription, current.isMissedCallEnabled());
		noAnswer = toggle(list, strings.noAnswerLabel, strings.noAnswerDescription, current.isNoAnswerEnabled());
		realTime = toggle(list, strings.realTimeCallerId, strings.realTimeCallerIdDescription, current.isWicEnabled());
		// The single contacts box starts ticked if any screen is on for contacts. If only
		// missed-call-in-contacts was on, the box shows ticked, and the next save applies contacts
		// to every screen that is on.
		showForContacts = toggle(list, strings.showContactsCallerId, null, current.isWicInContactsEnabled()
				|| current.isMissedCallInContacts() || current.isNoAnswerInContacts() || current.isCompletedCallInContacts());

		list.addView(heading(strings.realTimePlacement));
		list.addView(placementGroup(strings));

		list.addView(heading(strings.about));
		// If the package lookup fails, versionName() returns an empty string and only the label
		// and a space are shown.
		list.addView(text(strings.version + " " + versionName()));
		TextView terms = text(strings.usageTermsLink);
		terms.setTextColor(settings.getSaveButtonColor());
		terms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL is read from settings at tap time, not when the screen is built.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getTermsUrl())));
			}
		});
		list.addView(terms);

		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		titleClickCount = 0;
		// Counting is switched on only after the count is reset. onPause switches it off before
		// calling the superclass.
		countTitleClicks = true;
	}

	@Override
	protected void onPause() {
		countTitleClicks = false;
		super.onPause();
	}

	/** Saves the screens as they are ticked; "for contacts" applies to each screen that is on. */
	private void save() {
		// The constructor takes pairs of (screen on, screen on for contacts) in the order
		// real-time, no answer, missed, completed. For example, with missed ticked, completed
		// unticked and contacts ticked, missed gets (true, true) and completed gets (false,
		// false).
		boolean contacts = showForContacts.isChecked();
		config.setAppSettings(new CallEventSettings(realTime.isChecked(), realTime.isChecked() && contacts,
				noAnswer.isChecked(), noAnswer.isChecked() && contacts, missedCall.isChecked(), missedCall.isChecked() && contacts,
				completedCall.isChecked(), completedCall.isChecked() && contacts));
	}

	/**
	 * Adds the box, then its description in 12 sp text if one is given, and returns the box so
	 * save() can read it later. A null description adds nothing under the box.
	 */
	private CheckBox toggle(LinearLayout list, String label, String description, boolean checked) {
		CheckBox box = new CheckBox(this);
		box.setText(label);
		box.setTextColor(settings.getTextColor());
		box.setChecked(checked);
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				save();
			}
		});
		list.addView(box);
		if (description != null) {
			TextView text = text(description);
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			list.addView(text);
		}
		return box;
	}

	private RadioGroup placementGroup(UiStrings strings) {
		RadioGroup group = new RadioGroup(this);
		String[] labels = { strings.placementTop, strings.placementCenter, strings.placementBottom };
		WicPosition[] positions = { WicPosition.TOP, WicPosition.CENTER, WicPosition.BOTTOM };
		for (int i = 0; i < positions.length; i++) {
			RadioButton button = new RadioButton(this);
			// The id given here is what group.check below and findViewById in the listener use to
			// find this button.
			DisplayUtils.assignId(button);
			button.setText(labels[i]);
			button.setTextColor(settings.getTextColor());
			// The tag carries the position so the listener can map the checked id back to a
			// WicPosition.
			button.setTag(positions[i]);
			group.addView(button);
			// Preselects the button whose value equals the stored location, and no button starts
			// checked if none matches. This runs before the listener is set, so preselecting
			// writes nothing back.
			if (positions[i].getValue() == config.getWindowLocation()) {
				group.check(button.getId());
			}
		}
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A chosen placement replaces a place the overlay was dragged to.
				config.setWindowLocation(((WicPosition) group.findViewById(checkedId).getTag()).getValue());
				config.setWindowLastLocationSetFromWic(false);
			}
		});
		return group;
	}

	private TextView heading(String title) {
		TextView heading = new TextView(this);
		heading.setText(title);
		heading.setTextColor(settings.getHeaderTextColor());
		heading.setBackgroundColor(settings.getHeaderBackgroundColor());
		heading.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		heading.setPadding(dp(10), dp(5), 0, dp(5));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = dp(10);
		heading.setLayoutParams(params);
		return heading;
	}

	private TextView text(String value) {
		TextView text = new TextView(this);
		text.setText(value);
		text.setTextColor(settings.getTextColor());
		text.setPadding(dp(10), dp(5), 0, dp(5));
		return text;
	}

	private String versionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Rounds up rather than truncating. At density 1.5, 10 dp is 15.0 and stays 15 px, while 1 dp
	 * is 1.5 and becomes 2 px.
	 */
	private int dp(int value) {
		return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
	}
}
