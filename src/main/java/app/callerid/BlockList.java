/*
 * Opens one writable database at construction and keeps it for the instance's lifetime; get
 * returns null instead of throwing when it cannot open. Lookups normalize the number and search by
 * it to get a row id. incrementBlockCount then adds one to the calls column of that row, so a
 * caller looks up first and increments with the id it got.
 */
package app.callerid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The numbers whose calls the caller-ID module ignores, each with how many of its calls came in
 * while counting was on. Kept in the "blocklist" database, table "blocked" (number, calls); numbers
 * are stored normalized.
 */
public class BlockList extends SQLiteOpenHelper {
	private static final String TAG = BlockList.class.getSimpleName();
	static final String DATABASE = "blocklist";
	static final String TABLE = "blocked";

	private final SQLiteDatabase db;

	private BlockList(Context context) {
		super(context, DATABASE, null, 1);
		// Opening the database here runs onCreate on first use, so the table exists before any
		// query.
		db = getWritableDatabase();
	}

	/** Opens the block list, or gives null when its database can't be opened. */
	public static BlockList get(Context context) {
		try {
			return new BlockList(context);
		} catch (SQLiteException e) {
			Logger.error(TAG, "Block list unavailable", e);
			return null;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UNIQUE on number means a number appears at most once, so the lookup below finds at most
		// one row.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT UNIQUE NOT NULL, calls INTEGER NOT NULL DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only schema so far.
	}

	/**
	 * The entry of this number on the list (its row id, from 1), or 0 when the number is not on
	 * the list.
	 */
	public int getBlockCount(String number) {
		if (number == null) {
			return 0;
		}
		// The argument is normalized as the stored numbers are, so different spellings of one
		// number find the same row.
		Cursor c = db.query(TABLE, new String[] { "_id" }, "number = ?",
				new String[] { PhoneNumbers.normalizeNumber(number) }, null, null, null);
		try {
			// AUTOINCREMENT ids start at 1, so 0 cannot be a real entry and serves as "not
			// listed".
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** Counts one more call from the entry that getBlockCount gave. */
	public void incrementBlockCount(int entry) {
		// Given 0, which getBlockCount returns for an unlisted number, no row matches and nothing
		// changes.
		db.execSQL("UPDATE " + TABLE + " SET calls = calls + 1 WHERE _id = ?", new Object[] { entry });
	}
}
