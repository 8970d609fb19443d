/*
 * Builds each stat event's name from flags and stores it in two steps: first the event row, then a
 * dispatch status row that points at it. Every public method ends in record. The name pieces
 * follow a fixed order: kind, then screen, then phonebook, then, for button events, business or
 * unknown.
 */
package com.calldorado.analytics;

import android.content.Context;

import app.callerid.DispatchEventDatabase;
import app.callerid.DispatchStatus;
import app.callerid.Logger;
import app.callerid.StatEventDatabase;

/**
 * Takes the module's stat events (the overlay shown, a call or save button pressed on a screen,
 * an ad clicked) and keeps each as a row of StatEventDatabase, marked IN_PROGRESS in
 * DispatchEventDatabase until it has gone out. The names of the button events are those of
 * EventNames, for example "Click2SaveRedialPhonebookUnknown".
 */
public final class CalldoradoStatsReceiver {
    private static final String TAG = CalldoradoStatsReceiver.class.getSimpleName();

    /** The action codes the screens pass to trackAction. */
    private static final int ACTION_CALL = 1;

    private CalldoradoStatsReceiver() {
    }

    /** The overlay was shown during a call. */
    public static void trackWicShown(Context context) {
        record(context, "WicShown");
    }

    /**
     * A button was pressed on the screen after a call: action 1 is the call button, 2 the save
     * button.
     */
    public static void trackAction(Context context, boolean incoming, boolean business, boolean inContacts,
            boolean missed, int action) {
        // Any action other than 1 counts as save. Example: outgoing, missed, in contacts, not
        // business, action 2 gives Click2Save + Redial + Phonebook + Unknown.
        record(context, (action == ACTION_CALL ? "Click2Call" : "Click2Save")
                + screen(incoming, missed, !incoming && missed)
                + (inContacts ? "Phonebook" : "")
                + (business ? "Business" : "Unknown"));
    }

    /** An ad was clicked on the screen the flags describe. */
    public static void trackFlags(Context context, boolean incoming, boolean missed, boolean redial, boolean saved) {
        // Here the caller passes the redial flag directly, whereas trackAction derives it as
        // outgoing and missed.
        record(context, "AdClick" + screen(incoming, missed, redial) + (saved ? "Phonebook" : ""));
    }

    public static void trackEvent(Context context, String category, String action) {
        // Category and action are joined with a colon, so category server and action init make the
        // event server:init.
        record(context, category + ":" + action);
    }

    /** The screen part of an event name: Redial, MissedCall, CompletedCallIncoming or CompletedCallOutgoing. */
    private static String screen(boolean incoming, boolean missed, boolean redial) {
        // Redial wins over missed, and missed wins over call direction. An outgoing missed call
        // coming from trackAction is therefore always Redial.
        if (redial) {
            return "Redial";
        }
        if (missed) {
            return "MissedCall";
        }
        return incoming ? "CompletedCallIncoming" : "CompletedCallOutgoing";
    }

    private static void record(Context context, String event) {
        long rowId = new StatEventDatabase(context).insertEvent(event);
        Logger.debug(TAG, "Stat event " + event + " stored as row " + rowId);
        // The status row is keyed by the event's row id, so the event must be inserted first.
        new DispatchEventDatabase(context).insertStatus(rowId, DispatchStatus.IN_PROGRESS);
    }
}
