/*
 * Creates the three tracking tables in one SQLite file on first open, and recreates all of them
 * when the version changes.
 */
package callerid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.callerid.EventTableSchema;
import app.callerid.ReEngagementTable;

/**
 * Opens the tracking database that TrackingStore works on: the tracked events (EventStore), the
 * re-engagements from the server (ReEngagementDao) and the client's own re-engagements
 * (ReEngagementClientDao).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tracking.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which throws
     * away every row in the three tables.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        EventTableSchema.createEventTable(db);
        ReEngagementDao.createTable(db);
        ReEngagementTable.createTable(db);
    }

    /** The tables hold nothing that outlives a schema change: they are made anew. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists event");
        // ReEngagementDao's create statement has no "if not exists", so its table must be dropped
        // before onCreate runs again.
        db.execSQL("drop table if exists " + ReEngagementDao.TABLE);
        db.execSQL("drop table if exists re_engagement_client");
        onCreate(db);
    }
}
