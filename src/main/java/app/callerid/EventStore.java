/*
 * Saves tracking events to an event table and reads them back, using a database handle from the
 * caller that must already contain that table with the columns named here. insert reuses one
 * precompiled statement. It turns enums into their names and flags into 1 or 0, and getAll
 * reverses that mapping row by row. clear empties the table. Because every insert rebinds the same
 * statement object, two inserts running at once on one instance would mix their values.
 */
package app.callerid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.android.tracking.EventAction;
import com.calldorado.android.tracking.EventScreen;
import com.calldorado.android.tracking.TrackingEvent;

import java.util.ArrayList;

public final class EventStore {
    private SQLiteDatabase database;
    private SQLiteStatement insertStatement;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
        // Compiled once and reused by every insert. Placeholder positions 1 to 10 follow the
        // column list in order, so a column added here needs a matching bind in insert.
        this.insertStatement = database.compileStatement("insert into event(screen, type, phonebook, incoming, action, date, datasource_id, phone, rating,review) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    }

    /**
     * Returns the new row id from executeInsert, or -1 if the insert fails. For example, a REVIEW
     * event with rating 4 stores 4 and its review text in the last two columns.
     */
    public long insert(TrackingEvent trackingEvent) {
        // Drops the values left by the previous call, since the statement object is shared.
        this.insertStatement.clearBindings();
        this.insertStatement.bindString(1, trackingEvent.getScreen().name());
        // The type column holds isBusiness as 1 or 0. The phonebook and incoming columns use the
        // same encoding, and getAll reads all three back by comparing to 1.
        this.insertStatement.bindLong(2, trackingEvent.isBusiness() ? 1 : 0);
        this.insertStatement.bindLong(3, trackingEvent.isPhonebook() ? 1 : 0);
        this.insertStatement.bindLong(4, trackingEvent.isIncoming() ? 1 : 0);
        this.insertStatement.bindString(5, trackingEvent.getAction().name());
        this.insertStatement.bindString(6, trackingEvent.getDate());
        this.insertStatement.bindString(7, trackingEvent.getDataSourceId());
        this.insertStatement.bindString(8, trackingEvent.getPhone());
        // Only REVIEW events carry a rating and review. For every other action both columns are
        // bound to NULL, so nothing from an earlier review carries over.
        if (trackingEvent.getAction() == EventAction.REVIEW) {
            this.insertStatement.bindLong(9, trackingEvent.getRating());
            this.insertStatement.bindString(10, trackingEvent.getReview());
        } else {
            this.insertStatement.bindNull(9);
            this.insertStatement.bindNull(10);
        }
        return this.insertStatement.executeInsert();
    }

    /**
     * Returns every stored row as a TrackingEvent, in whatever order the query yields, or an empty
     * list when the table has no rows. The screen and action columns must hold exact enum constant
     * names, as insert writes them, or valueOf throws IllegalArgumentException.
     */
    public ArrayList getAll() {
        ArrayList events = new ArrayList();
        Cursor cursor = this.database.query("event", new String[]{"_id", "screen", "type", "phonebook", "incoming", "action", "date", "datasource_id", "phone", "rating", "review"}, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                TrackingEvent trackingEvent = null;
                if (cursor != null) {
                    EventAction action = EventAction.valueOf(cursor.getString(cursor.getColumnIndex("action")));
                    // Non-review rows use the shorter constructor without rating and review,
                    // matching the NULLs that insert writes for them.
                    if (action != EventAction.REVIEW) {
                        trackingEvent = new TrackingEvent(EventScreen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))), cursor.getInt(cursor.getColumnIndex("type")) == 1, cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getInt(cursor.getColumnIndex("phonebook")) == 1, EventAction.valueOf(cursor.getString(cursor.getColumnIndex("action"))), cursor.getString(cursor.getColumnIndex("date")), cursor.getString(cursor.getColumnIndex("datasource_id")), cursor.getString(cursor.getColumnIndex("phone")));
                    } else {
                        trackingEvent = new TrackingEvent(EventScreen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))), cursor.getInt(cursor.getColumnIndex("type")) == 1, cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getInt(cursor.getColumnIndex("phonebook")) == 1, EventAction.valueOf(cursor.getString(cursor.getColumnIndex("action"))), cursor.getString(cursor.getColumnIndex("date")), cursor.getString(cursor.getColumnIndex("datasource_id")), cursor.getString(cursor.getColumnIndex("phone")), cursor.getInt(cursor.getColumnIndex("rating")), cursor.getString(cursor.getColumnIndex("review")));
                    }
                }
                if (trackingEvent != null) {
                    events.add(trackingEvent);
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return events;
    }

    public int clear() {
        // Passing "1" as the where clause matches every row while still letting delete return how
        // many rows it removed.
        return this.database.delete("event", "1", null);
    }
}
