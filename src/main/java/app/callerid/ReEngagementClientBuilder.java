/*
 * Collects the fields of one re-engagement entry through chained setters. send then turns them
 * into a ReEngagementClient and replaces any stored entry of the same name in the shared
 * TrackingStore. Text and title start empty and the colours start at the client's defaults, so a
 * builder given only an id and a text already yields a full entry. The setters can be called in
 * any order; only send touches storage, and each call to send replaces the entry again.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;

import com.calldorado.android.tracking.ReEngagementClient;
import com.calldorado.android.tracking.TrackingStore;

import java.util.Date;

/**
 * Builds a re-engagement entry and stores it
 */
public final class ReEngagementClientBuilder {
    private final String eventId;
    private String text;
    private String title;
    private byte[] iconData;
    private int textColor;
    private int backgroundColor;
    private int borderColor;
    /**
     * Start and end dates, in that order.
     */
    private final Date[] dates = new Date[2];

    /**
     * eventId may be null; send then inserts nothing.
     */
    public ReEngagementClientBuilder(String eventId) {
        this.eventId = eventId;
        this.text = "";
        this.title = "";
        this.textColor = ReEngagementClient.DEFAULT_TEXT_COLOR;
        this.backgroundColor = ReEngagementClient.DEFAULT_BACKGROUND_COLOR;
        // Stays -1 when setBorderColor is never called or its argument cannot be parsed.
        this.borderColor = -1;

    }

    public ReEngagementClientBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ReEngagementClientBuilder setIcon(byte[] iconData) {
        this.iconData = iconData;
        return this;
    }

    /**
     * Copies the first two references, so later changes to the caller's array do not reach here;
     * the Date objects themselves are shared. The array needs at least two entries.
     */
    public ReEngagementClientBuilder setDates(Date[] dates) {
        // Dates never set stay null and are passed to the client as null.
        this.dates[0] = dates[0];
        this.dates[1] = dates[1];
        return this;
    }

    public void send(Context context) {
        // Built before the check below, because its name decides which stored entry is removed,
        // even when nothing is inserted.
        ReEngagementClient reEngagementClient = new ReEngagementClient(
                this.eventId, this.text, this.title, this.iconData,
                this.textColor, this.backgroundColor, this.borderColor,
                this.dates[0], this.dates[1]
        );

        // Always removes the stored client of this name first, so sending an empty builder deletes
        // an earlier entry instead of inserting a new one.
        TrackingStore.getInstance(context.getApplicationContext()).removeReEngagementClient(reEngagementClient.getName());
        // && binds tighter than ||: nothing is inserted when eventId is null, or when text, title
        // and icon are all empty. setText or setTitle with null makes this throw.
        if (this.eventId == null || this.text.isEmpty() && this.title.isEmpty() && this.iconData == null) {
            return;
        }

        TrackingStore.getInstance(context.getApplicationContext()).insertReEngagementClient(reEngagementClient);
    }

    public ReEngagementClientBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * An unparsable colour is logged and the previous value is kept.
     */
    public ReEngagementClientBuilder setTextColor(String textColor) {
        try {
            // Color.parseColor takes "#RRGGBB", "#AARRGGBB" or a colour name such as "red"; for
            // example "#FF0000" gives red text.
            this.textColor = Color.parseColor(textColor);
        } catch (IllegalArgumentException e) {
            Logger.e(ReEngagementManager.TAG, "Cannot parse color " + textColor);
        }
        return this;
    }

    public ReEngagementClientBuilder setBackgroundColor(String backgroundColor) {
        try {
            // Same rule as setTextColor: a bad string is logged and the previous background colour
            // stays.
            this.backgroundColor = Color.parseColor(backgroundColor);
        } catch (IllegalArgumentException e) {
            Logger.e(ReEngagementManager.TAG, "Cannot parse color " + backgroundColor);
        }
        return this;
    }

    public ReEngagementClientBuilder setBorderColor(String borderColor) {
        try {
            // Same rule: a bad string leaves the border at its default or at its last good value.
            this.borderColor = Color.parseColor(borderColor);
        } catch (IllegalArgumentException e) {
            Logger.e(ReEngagementManager.TAG, "Cannot parse color " + borderColor);
        }
        return this;
    }
}
