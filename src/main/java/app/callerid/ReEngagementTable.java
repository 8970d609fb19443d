/*
 * Creates the re_engagement_client SQLite table, keyed by a non-null text _id, with text, blob and
 * integer columns for one re-engagement entry. The statement has no IF NOT EXISTS clause, so
 * running it against a database that already has the table makes execSQL throw.
 */
package app.callerid;

import android.database.sqlite.SQLiteDatabase;

public final class ReEngagementTable {
	
	public static void createTable(SQLiteDatabase db) {
		
		String create = "create table "
				+ "re_engagement_client"
				+ "("
				+  "_id text primary key not null, "
				+  "deep_link text, "
				+  "message text, "
				+  "image blob, "
				+  "btn_bkg integer, "
				+  "btn_border integer, "
				+  "btn_text integer, "
				+  "start_date integer, "
				+  "end_date integer "
				+ ");";
		
		db.execSQL(create);
		
	}
}
