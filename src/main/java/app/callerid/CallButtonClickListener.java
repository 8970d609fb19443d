/*
 * Handles a tap on the call button of a CallScreenView. It refreshes the screen's contact,
 * verified and direction flags from the contact store and the current phone state, then reports
 * the action to the stats receiver. When the listing's first phone has a number, it also stores a
 * timestamped CALL tracking event, and finally asks the screen to place the call. Every value it
 * reads or writes lives on the shared screen object, so the save listener and the screen see the
 * refreshed flags.
 */
package app.callerid;

import android.view.View;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;

import java.util.Calendar;
import java.util.TimeZone;

final class CallButtonClickListener implements View.OnClickListener {

    final CallScreenView screen;

    CallButtonClickListener(CallScreenView callScreenView) {
        screen = callScreenView;
    }

    @Override
    public void onClick(View view) {
        Logger.debug(screen.logTag, "Inserting call event to DB...");
        // When the listing has no primary phone, phoneNumber stays null and that null goes
        // straight to readResult.
        Phone first = ListingItem.primaryPhoneOf(screen.callData);
        String phoneNumber = first == null ? null : first.getNumber();
        // The flag is recomputed at tap time, so a contact saved after the screen was built is
        // counted as a contact here.
        screen.isInContacts = DataStore.getInstance().readResult(screen.activity, phoneNumber) != null;
        screen.isCallerVerified = ((screen.callData != null) && screen.callData.isBusiness());

        screen.isIncoming = screen.appManager.getPhoneState().isIncoming();
        Logger.debug(screen.logTag, "isIncoming:" + screen.isIncoming);
        boolean isOutgoing = !screen.appManager.getPhoneState().isIncoming();
        Logger.debug(screen.logTag, "isOutgoing:" + isOutgoing);
        if (screen.isIncoming && isOutgoing) {
            try {
                throw new Exception("Both isIncoming and isOutgoing have the same value!");
            } catch (Exception e) {
                Logger.error(screen.logTag, e.getMessage());
            }
        }
        // The last argument is 1 here and 2 at the same call in SaveButtonClickListener, which is
        // what separates a call tap from a save tap in the stats.
        CalldoradoStatsReceiver.trackAction(screen.activity, screen.isIncoming, screen.isCallerVerified, screen.isInContacts, screen.missedCall, 1);
        // DATE_FORMAT is a shared static formatter, so its time zone is set to UTC immediately
        // before formatting; the timestamp is then UTC no matter what time zone it held before.
        TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());
        // The event is keyed on the first phone's number, so nothing is stored unless the listing
        // has at least one phone and that phone has a number.
        if (screen.callData.getPhones() != null && screen.callData.getPhones()
                .size() > 0 && screen.callData.getPhones().get(0).getNumber() != null) {
            // The screen is chosen from two flags: incoming and missed gives MISSED, outgoing and
            // missed gives REDIAL, and every case that is not missed gives COMPLETED. For example,
            // isIncoming false and missedCall true gives REDIAL.
            TrackingEvent events = new TrackingEvent(screen.isIncoming && screen.missedCall ? EventScreen.MISSED :
                    (!screen.isIncoming && screen.missedCall ? EventScreen.REDIAL : EventScreen.COMPLETED),
                    screen.isCallerVerified, screen.isIncoming, screen.isInContacts, EventAction.CALL,
                    timestamp, screen.callData.getDatasourceId(), screen.callData.getPhones().get(0).getNumber());
            TrackingStore.getInstance(screen.activity.getApplicationContext()).insertEvent(events);

        }

        // The call is placed only after the stats report and the tracking insert have run.
        screen.makeCall(screen.callData);
    }
}
