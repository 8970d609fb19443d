/*
 * Handles a tap on the save button of a CallScreenView. It hides the button, refreshes the
 * screen's contact, verified and direction flags, then reports action code 2 and stores a SAVE
 * tracking event. It then saves the listing to the contact store and shows a "contact saved"
 * footer in its own window at the bottom of the screen. Apart from the save and footer steps it
 * follows the same sequence as CallButtonClickListener, on the same shared screen state.
 */
package app.callerid;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.ui.rating.FooterMessageView;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;

import java.util.Calendar;
import java.util.TimeZone;

final class SaveButtonClickListener implements View.OnClickListener {
	final CallScreenView screen;

	SaveButtonClickListener(CallScreenView callScreenView) {
		screen = callScreenView;
	}

	@Override
	public void onClick(View view) {
		// INVISIBLE keeps the button's space in the layout, so the card does not shift when the
		// button disappears.
		screen.saveButton.setVisibility(View.INVISIBLE);
		Logger.info(screen.logTag, "Inserting save event to DB...");
		Phone first = ListingItem.primaryPhoneOf(screen.callData);
		String phoneNumber = first == null ? null : first.getNumber();
		// The lookup runs before saveItem, so the report and the event record whether the number
		// was already a contact before this save.
		screen.isInContacts = DataStore.getInstance().readResult(screen.activity, phoneNumber) != null;
		Logger.info(screen.logTag, "PHONE_SAVED:" + phoneNumber + " IS_IN_CONTACTS:" + screen.isInContacts);
		screen.isCallerVerified = screen.callData != null && screen.callData.isBusiness();
		screen.isIncoming = screen.appManager.getPhoneState().isIncoming();
		CalldoradoStatsReceiver.trackAction(screen.activity, screen.isIncoming, screen.isCallerVerified, screen.isInContacts, screen.missedCall, 2);
		TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timestamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());
		if (screen.callData.getPhones() != null && screen.callData.getPhones()
				.size() > 0 && screen.callData.getPhones().get(0).getNumber() != null) {
			// The screen is chosen by the same rule as for a call tap: MISSED for incoming and
			// missed, REDIAL for outgoing and missed, COMPLETED otherwise.
			TrackingEvent events = new TrackingEvent(screen.isIncoming && screen.missedCall ? EventScreen.MISSED :
					(!screen.isIncoming && screen.missedCall ? EventScreen.REDIAL : EventScreen.COMPLETED),
					screen.isCallerVerified, screen.isIncoming, screen.isInContacts, EventAction.SAVE,
					timestamp, screen.callData.getDatasourceId(), screen.callData.getPhones().get(0).getNumber());
			TrackingStore.getInstance(screen.activity.getApplicationContext()).insertEvent(events);

		}

		// The listing is stored only after the event is recorded, so the flags above describe the
		// state before the save.
		DataStore.getInstance().saveItem(screen.activity, screen.callData);
		screen.windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
		screen.popupView = new FooterMessageView(view.getContext(), StringsLocator.getStrings().contactSaved);
		// The footer window is neither focusable nor touchable, so touches pass through to the
		// views beneath it, and TRANSLUCENT lets its background blend with them.
		android.view.WindowManager.LayoutParams layoutparams = new android.view.WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
		layoutparams.gravity = Gravity.BOTTOM;
		// Each tap adds a new footer view and overwrites popupView, so the screen keeps a
		// reference only to the latest footer.
		screen.windowManager.addView(screen.popupView, layoutparams);
	}
}
