/*
 * Writes and removes the client's re-engagement rows, keyed by each re-engagement's name, on a
 * database the caller provides.
 */
package callerid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.calldorado.android.tracking.ReEngagementClient;

/**
 * The client's own re-engagements (ReEngagementClientBuilder) in the "re_engagement_client" table that
 * ReEngagementTable creates, one row per name.
 */
public final class ReEngagementClientDao {
    private static final String TABLE = "re_engagement_client";

    private final SQLiteDatabase database;

    public ReEngagementClientDao(SQLiteDatabase database) {
        this.database = database;
    }

    /** Returns the new row id, or -1 when a row of that name is already there. */
    public long insert(ReEngagementClient client) {
        ContentValues values = new ContentValues();
        // The name is the row key, so a second insert with the same name fails.
        // SQLiteDatabase.insert reports that failure as -1 instead of throwing.
        values.put("_id", client.getName());
        values.put("deep_link", client.getPrefixPath());
        values.put("message", client.getMessage());
        values.put("image", client.getBitmapAsByteArray());
        values.put("btn_bkg", client.getBackgroundColor());
        values.put("btn_border", client.getBorderColor());
        values.put("btn_text", client.getTextColor());
        // Dates are stored as milliseconds since the epoch, so a reader rebuilds them with new
        // Date(long).
        values.put("start_date", client.getStartDate().getTime());
        values.put("end_date", client.getEndDate().getTime());
        return database.insert(TABLE, null, values);
    }

    /** Returns the number of rows removed: 1, or 0 when none had that name. */
    public int deleteByName(String name) {
        // The name is bound as an argument, so any characters in it are matched literally.
        return database.delete(TABLE, "_id = ?", new String[]{name});
    }
}
