/*
 * Stores the server's re-engagements one row each and hands them out in turn. getNext looks at the
 * rows whose date range holds a given moment and picks the one after the last one shown, cycling
 * in insertion order. DatabaseHelper calls createTable. insert and read must agree on the column
 * names and on how each value is turned into a column. Expired rows are removed by deleteOlderThan
 * and all rows by clear.
 */
package callerid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calldorado.model.ReEngagement;
import com.calldorado.model.ReEngagementType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The re-engagements the server sent, in the "re_engagement" table, each with the date range in
 * which it may be shown.
 */
public final class ReEngagementDao {
    static final String TABLE = "re_engagement";

    private final SQLiteDatabase database;

    public ReEngagementDao(SQLiteDatabase database) {
        this.database = database;
    }

    static void createTable(SQLiteDatabase db) {
        // _id is autoincrement, so its order is insertion order, which getNext and getListId sort
        // by. The server's own id sits in the separate id column, which has no unique constraint.
        db.execSQL("create table " + TABLE + "("
                + "_id integer primary key autoincrement not null, "
                + "id text, "
                + "name text, "
                + "type text, "
                + "banner blob, "
                + "prefix_path text, "
                + "message text, "
                + "start_date integer, "
                + "end_date integer, "
                + "list_id text, "
                + "btn_bkg integer, "
                + "btn_border integer, "
                + "btn_text integer, "
                + "show_app_icon integer"
                + ");");
    }

    public long insert(ReEngagement reEngagement) {
        ContentValues values = new ContentValues();
        values.put("id", reEngagement.getId());
        values.put("name", reEngagement.getName());
        // The enum constant's name is stored. Renaming a ReEngagementType constant makes read fail
        // with IllegalArgumentException on rows written before the rename.
        values.put("type", reEngagement.getType().name());
        values.put("banner", reEngagement.getBannerBytes());
        values.put("prefix_path", reEngagement.getPrefixPath());
        values.put("message", reEngagement.getMessage());
        // Both dates are stored as epoch milliseconds, and the date queries compare these numbers.
        values.put("start_date", reEngagement.getStartDate().getTime());
        values.put("end_date", reEngagement.getEndDate().getTime());
        values.put("list_id", reEngagement.getListId());
        values.put("btn_bkg", reEngagement.getButtonBackgroundColor());
        values.put("btn_border", reEngagement.getButtonBorderColor());
        values.put("btn_text", reEngagement.getButtonTextColor());
        // Stored as 1 or 0, and read treats only 1 as true.
        values.put("show_app_icon", reEngagement.isShowApplicationIcon() ? 1 : 0);
        return database.insert(TABLE, null, values);
    }

    /** Removes the re-engagements whose range ended before date; returns how many went. */
    public int deleteOlderThan(Date date) {
        // The test is strict, so a row ending exactly at date stays. The millisecond string is
        // compared as a number because the column is declared integer.
        return database.delete(TABLE, "end_date < ?", new String[]{String.valueOf(date.getTime())});
    }

    /**
     * The re-engagement to show at date: of those whose range holds date, in the order they were
     * stored, the one after the re-engagement whose id is previousId. The first is taken again
     * after the last, and when previousId is null or names none of them. Null when none holds date.
     */
    public ReEngagement getNext(Date date, String previousId) {
        String now = String.valueOf(date.getTime());
        // Both ends of the range count, so a row whose start_date equals its end_date is current
        // at exactly that millisecond.
        Cursor cursor = database.query(TABLE, null, "start_date <= ? and end_date >= ?",
                new String[]{now, now}, null, null, "_id");
        List<ReEngagement> current = new ArrayList<ReEngagement>();
        try {
            while (cursor.moveToNext()) {
                current.add(read(cursor));
            }
        } finally {
            // The cursor is closed even if read throws, and the rotation below works on the copied
            // list.
            cursor.close();
        }
        if (current.isEmpty()) {
            return null;
        }
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).getId().equals(previousId)) {
                // Example: with current ids a, b, c and previousId b, the result is c. With
                // previousId c, the index wraps to (2 + 1) % 3 = 0, which gives a.
                return current.get((i + 1) % current.size());
            }
        }
        // Reached when previousId is null or no current row has it, for example when the one last
        // shown has since expired.
        return current.get(0);
    }

    /** Deletes every re-engagement; returns how many went. */
    public int clear() {
        // The where clause 1 matches every row and makes delete return how many rows it removed.
        return database.delete(TABLE, "1", null);
    }

    /** The list id the stored re-engagements came with, or null when none is stored. */
    public String getListId() {
        // Reads only the oldest row by _id, with a limit of 1, so all stored rows are taken to
        // share one list id.
        Cursor cursor = database.query(TABLE, new String[]{"list_id"}, null, null, null, null, "_id", "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static ReEngagement read(Cursor cursor) {
        // getColumnIndexOrThrow fails loudly if a column is missing. Dates come back as Date
        // objects built from the stored milliseconds.
        return new ReEngagement(
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                ReEngagementType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type"))),
                cursor.getBlob(cursor.getColumnIndexOrThrow("banner")),
                cursor.getString(cursor.getColumnIndexOrThrow("prefix_path")),
                cursor.getString(cursor.getColumnIndexOrThrow("message")),
                new Date(cursor.getLong(cursor.getColumnIndexOrThrow("start_date"))),
                new Date(cursor.getLong(cursor.getColumnIndexOrThrow("end_date"))),
                cursor.getString(cursor.getColumnIndexOrThrow("list_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("btn_bkg")),
                cursor.getInt(cursor.getColumnIndexOrThrow("btn_border")),
                cursor.getInt(cursor.getColumnIndexOrThrow("btn_text")),
                cursor.getInt(cursor.getColumnIndexOrThrow("show_app_icon")) == 1);
    }
}
