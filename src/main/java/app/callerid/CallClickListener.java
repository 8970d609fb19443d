/*
 * Handles a tap on the call button. It refreshes the owner's flags for contact membership,
 * verified business and call direction, and records a CALL tracking event with a UTC timestamp
 * when the first phone has a number. It then asks the owner to place the call. The flags are
 * written into the owner's shared fields.
 */
package app.callerid;

import android.view.View;

import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;
import com.calldorado.android.tracking.TrackingStore;
import com.calldorado.android.contacts.DataStore;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Main button click listener
 */
final class CallClickListener implements View.OnClickListener {

    final CallActionView owner;

    CallClickListener(CallActionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        Logger.info(owner.tag, "Inserting call event to DB...");

        // The primary phone may be null; the number is then null and is still passed to the
        // contact lookup.
        Phone first = ListingItem.primaryPhoneOf(owner.callData);
        String phoneNumber = first == null ? null : first.getNumber();
        // True whenever the data store returns any result for the number.
        owner.isInContacts = DataStore.getInstance().readResult(owner.activity,
                phoneNumber) != null;
        Logger.info(owner.tag, "PHONE_CALLED:" + phoneNumber + " IS_IN_CONTACTS:" + owner.isInContacts);
        owner.isCallerVerified = owner.callData != null && owner.callData.isBusiness();
        owner.isIncoming = owner.appManager.getPhoneState().isIncoming();
        Logger.info(owner.tag, "isIncoming:" + owner.isIncoming);
        boolean isOutgoing = !owner.appManager.getPhoneState().isIncoming();
        Logger.info(owner.tag, "isOutgoing:" + isOutgoing);

        if (owner.isIncoming && isOutgoing) {
            try {
                throw new Exception("Both isIncoming and isOutgoing have the same value!");
            } catch (Exception e) {
                Logger.e(owner.tag, e.getMessage());
            }
        }

        // The formatter is static and shared, so switching it to UTC affects every other user of
        // it.
        TrackingEvent.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = TrackingEvent.DATE_FORMAT.format(Calendar.getInstance().getTime());

        if (owner.callData.getPhones() != null && owner.callData.getPhones().size() > 0 && owner.callData.getPhones().get(0).getNumber() != null) {
            // Screen choice: incoming and missed gives MISSED, outgoing and missed gives REDIAL,
            // and any call not marked missed gives COMPLETED.
            TrackingStore.getInstance(owner.activity.getApplicationContext()).insertEvent(new TrackingEvent(
                    owner.isIncoming && owner.missedCall ?
                            EventScreen.MISSED :
                            !owner.isIncoming && owner.missedCall ?
                                    EventScreen.REDIAL :
                                    EventScreen.COMPLETED,
                    owner.isCallerVerified,
                    owner.isIncoming,
                    owner.isInContacts,
                    EventAction.CALL,
                    timestamp, owner.callData.getDatasourceId(),
                    owner.callData.getPhones().get(0).getNumber()));
        }


        // The call is placed whether or not a tracking event was stored.
        owner.makeCall(owner.callData);
    }
}
