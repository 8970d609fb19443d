/*
 * Keeps one integer status per row id in a single SQLite table, service_dispatch_statuses, in the
 * file service_dispatch_events.db at schema version 1. Callers pass DispatchStatus values.
 * insertStatus and updateStatus store the value minus one, and getStatus maps stored values 0 to 3
 * back to IN_PROGRESS, FAILED, SUCCESS and INVALID. Each of the four status methods treats a row
 * id of -1 as absent: writes return at once and getStatus answers DispatchStatus.NONE. Each status
 * method opens its own database handle, and the write methods swallow SQLiteException instead of
 * throwing it.
 */
package app.callerid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class DispatchEventDatabase extends SQLiteOpenHelper
{
	public DispatchEventDatabase(final Context context) {
		// SQLiteOpenHelper compares this version with the one stored in the file to decide whether
		// onCreate or onUpgrade runs.
		super(context, "service_dispatch_events.db", null, 1);
	}
	
	/**
	 * Removes every row with this row id, because row_id is not unique and insertStatus can add
	 * several rows for one id.
	 */
	public final void deleteStatus(final long rowId) {
		if (rowId == -1L) {
			return;
		}
		try {
			final SQLiteDatabase writableDatabase = this.getWritableDatabase();
			writableDatabase.delete("service_dispatch_statuses", "row_id=" + rowId, null);
			writableDatabase.close();
		}
		catch (SQLiteException ex) {
			// database failures are ignored
		}
	}
	
	public final void insertStatus(final long rowId, int status) {
		// A NONE status is never written, so getStatus reaches NONE for this id by finding no row.
		if (status == DispatchStatus.NONE) {
			return;
		}
		if (rowId == -1L) {
			return;
		}
		// the table holds the status minus one
		--status;
		try {
			final SQLiteDatabase writableDatabase = this.getWritableDatabase();
			final ContentValues contentValues = new ContentValues();
			contentValues.put("row_id", rowId);
			contentValues.put("dispatch_status", status);
			writableDatabase.insert("service_dispatch_statuses", null, contentValues);
			writableDatabase.close();
		}
		catch (SQLiteException ex) {
			// database failures are ignored
		}
	}
	
	public final int getStatus(final long rowId) {
		if (rowId == -1L) {
			return DispatchStatus.NONE;
		}
		SQLiteDatabase readableDatabase;
		try {
			readableDatabase = this.getReadableDatabase();
		}
		catch (SQLiteException ex) {
			return DispatchStatus.NONE;
		}
		// With duplicate rows for the id, only the first row the cursor returns is read.
		final Cursor rawQuery = readableDatabase.rawQuery("SELECT dispatch_status FROM service_dispatch_statuses WHERE row_id = ?", new String[] { String.valueOf(rowId) });
		if (rawQuery != null) {
			try {
				rawQuery.moveToFirst();
			}
			catch (Exception e) {
				rawQuery.close();
				readableDatabase.close();
				return DispatchStatus.NONE;
			}
			readRow: {
				// When no row matches, control goes to the shared close below and the method
				// returns NONE.
				if (rawQuery == null || rawQuery.getCount() == 0) {
					break readRow;
				}
				int storedStatus = 0;
				try {
					storedStatus = rawQuery.getInt(rawQuery.getColumnIndex("dispatch_status"));
					rawQuery.close();
					readableDatabase.close();
					// Example: insertStatus(r, 3) stored 2, and this switch returns SUCCESS for
					// it; any stored value outside 0 to 3 gives NONE.
					switch (storedStatus) {
						case 0: {
							return DispatchStatus.IN_PROGRESS;
						}
						case 1: {
							return DispatchStatus.FAILED;
						}
						case 2: {
							return DispatchStatus.SUCCESS;
						}
						case 3: {
							return DispatchStatus.INVALID;
						}
						default: {
							return DispatchStatus.NONE;
						}
					}
				}
				catch (CursorIndexOutOfBoundsException e) {
					// falls through to NONE
				}
			}
			rawQuery.close();
			readableDatabase.close();
		}
		return DispatchStatus.NONE;
	}
	
	public final void updateStatus(final long rowId, int status) {
		if (rowId == -1L) {
			return;
		}
		// Uses the same minus-one encoding as insertStatus; every row with this id is updated, and
		// nothing is inserted when no such row exists.
		--status;
		try {
			final SQLiteDatabase writableDatabase = this.getWritableDatabase();
			final ContentValues contentValues = new ContentValues();
			contentValues.put("row_id", rowId);
			contentValues.put("dispatch_status", status);
			writableDatabase.update("service_dispatch_statuses", contentValues, "row_id=" + rowId, null);
			writableDatabase.close();
		}
		catch (SQLiteException ex) {
			// database failures are ignored
		}
	}
	
	@Override
	public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
		// _id is the table's own key; row_id holds the caller's id and has no uniqueness rule.
		sqLiteDatabase.execSQL("create table service_dispatch_statuses(_id integer primary key autoincrement, dispatch_status integer not null, row_id integer not null);");
	}
	
	@Override
	public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
		this.onCreate(sqLiteDatabase);
	}
}
