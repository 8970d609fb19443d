/*
 * Stores text events in their own SQLite file, one row per event with an autoincrementing id.
 * Callers add events with insertEvent, list the stored ids with getEventIds, read each text with
 * getEvent and remove it with deleteEvent. Each method opens the database when called and closes
 * it after a successful call, so no connection is kept between calls. Failures to open it show up
 * as -1, as null or, for deleteEvent, as nothing at all.
 */
package app.callerid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class StatEventDatabase extends SQLiteOpenHelper {
    public StatEventDatabase(Context context) {
        super(context, "stat_events.db", null, 1);
    }

    /**
     * Returns the new row id, or -1 when the database cannot be opened or the insert fails, since
     * insert also reports failure as -1.
     */
    public long insertEvent(String event) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("event", event);
        long insert;
        try {
            insert = getWritableDatabase().insert("stat_events", null, contentValues);
        } catch (SQLiteException e) {
            close();
            return -1;
        }
        close();
        return insert;
    }

    /**
     * The id is a long, so the concatenated where clause only ever contains a number. An id with
     * no row deletes nothing, and SQLite errors are swallowed.
     */
    public void deleteEvent(long id) {
        try {
            getWritableDatabase().delete("stat_events", "_id = " + id, null);
            close();
        } catch (SQLiteException e) {
        }
    }

    /**
     * Returns null both when the database cannot be opened and when the table is empty, so callers
     * must read null as "no ids". Otherwise the array length equals the row count; for example,
     * three rows give an array of three ids.
     */
    public long[] getEventIds() {
        SQLiteDatabase readableDatabase;
        try {
            readableDatabase = getReadableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
        Cursor cursor = readableDatabase.rawQuery("select _id from stat_events", null);
        long[] ids = null;
        if (cursor.moveToFirst()) {
            ids = new long[cursor.getCount()];
            int i = 0;
            do {
                ids[i] = cursor.getLong(cursor.getColumnIndex("_id"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        readableDatabase.close();
        return ids;
    }

    public String getEvent(long id) {
        SQLiteDatabase readableDatabase;
        try {
            readableDatabase = getReadableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
        Cursor cursor = readableDatabase.rawQuery("select event from stat_events where _id = ?", new String[]{String.valueOf(id)});
        // When no row matches, moveToFirst leaves the cursor before the first row, so the read
        // below throws and is handled as not found.
        cursor.moveToFirst();
        String event;
        try {
            event = cursor.getString(0);
        } catch (CursorIndexOutOfBoundsException e) {
            // No row with this id
            cursor.close();
            close();
            return null;
        }
        cursor.close();
        close();
        return event;
    }

    /**
     * Runs only when the database file is first created. Because the constructor passes version 1,
     * onUpgrade runs only if that number is raised later.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table stat_events(_id integer primary key autoincrement, event text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }
}
