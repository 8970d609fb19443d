/*
 * Builds one create statement for the SQLite table named event, an autoincrementing _id key plus
 * ten text or integer columns, and runs it on the database passed in.
 */
package app.callerid;

import android.database.sqlite.SQLiteDatabase;

// The table holds an event with its related information.
public final class EventTableSchema{
	
	public static void createEventTable(SQLiteDatabase database){
		String innerStatement = 
				"_id integer primary key autoincrement not null, " +
				"screen text, " +
				"type integer, " +
				"phonebook integer, " +
				"incoming integer, " +
				"action text, " +
				"date text, " +
				"datasource_id text, " +
				"phone text, " +
				"rating integer, " +
				"review text ";
		String statement = "create table event(" + innerStatement + ");";
				
		database.execSQL(statement);		

	}
}
