/*
 * Stands in for the phonebook under the contacts authority, so any resolver query for contacts
 * made during a test reaches an in-memory SQLite database. Raw contacts go to table raw, and every
 * other insert lands in table data, with the row kind in mimetype and the values in data1 to
 * data15. Reads go through data_view, which adds contact_id, lookup and display_name taken from
 * the same raw contact's name row. A number look-up scans the phone rows with the platform's
 * number comparison, typed data URIs are narrowed to their mimetype, and delete and update change
 * nothing.
 */
package app.callerid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

/**
 * The test's own contacts provider, standing in for the phone's: raw contacts and their data rows
 * in an in-memory database, the phone look-up by number, and the typed data URIs the module reads.
 */
public class TestContacts extends ContentProvider {
	/**
	 * Stays null until onCreate runs, and count queries it directly.
	 */
	private SQLiteDatabase db;

	/** Registers a new, empty phonebook for the running test. */
	public static TestContacts install() {
		return Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
	}

	/** Adds a contact with one mobile number and, if given, an address; returns its id. */
	public long add(String name, String number, String city, String country) {
		ContentValues raw = new ContentValues();
		raw.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
		// insert returns the URI with the new row id appended, so the last path segment parses
		// back to that id.
		long id = Long.parseLong(insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
		row(id, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name, null);
		// For a phone row, data2 holds the phone type, so every number added here is filed as
		// mobile.
		row(id, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number, String.valueOf(CommonDataKinds.Phone.TYPE_MOBILE));
		// When city is null the country is dropped as well, and no postal row is written.
		if (city != null) {
			ContentValues v = new ContentValues();
			v.put(ContactsContract.Data.RAW_CONTACT_ID, id);
			v.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
			v.put(CommonDataKinds.StructuredPostal.CITY, city);
			v.put(CommonDataKinds.StructuredPostal.COUNTRY, country);
			insert(ContactsContract.Data.CONTENT_URI, v);
		}
		return id;
	}

	private void row(long id, String mimetype, String data1, String data2) {
		ContentValues v = new ContentValues();
		v.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		v.put(ContactsContract.Data.MIMETYPE, mimetype);
		v.put("data1", data1);
		v.put("data2", data2);
		insert(ContactsContract.Data.CONTENT_URI, v);
	}

	/** How many data rows of this kind the phonebook holds. */
	public int count(String mimetype) {
		// Counts rows of one kind across all contacts; for example, each add with a city raises
		// the StructuredPostal count by one.
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM data WHERE mimetype = ?", new String[] { mimetype });
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Override
	public boolean onCreate() {
		// A null path gives an in-memory database, so each install starts with an empty phonebook.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE raw (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT)");
		StringBuilder cols = new StringBuilder();
		// Fifteen generic text columns, so ContentValues keyed data1 to data15 all fit.
		for (int i = 1; i <= 15; i++) {
			cols.append(", data").append(i).append(" TEXT");
		}
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT" + cols + ")");
		// contact_id and lookup both repeat raw_contact_id, so every raw contact counts as its own
		// contact. display_name is the data1 of that contact's name row, or null when it has no
		// name row.
		db.execSQL("CREATE VIEW data_view AS SELECT d.*, d.raw_contact_id AS contact_id, d.raw_contact_id AS lookup,"
				+ " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id AND n.mimetype = '"
				+ CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "') AS display_name FROM data d");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Matching on the prefix sends the raw-contacts URI and any path under it to table raw,
		// and only account_name is kept from the values.
		if (uri.toString().startsWith(ContactsContract.RawContacts.CONTENT_URI.toString())) {
			ContentValues raw = new ContentValues();
			raw.put("account_name", values.getAsString(ContactsContract.RawContacts.ACCOUNT_NAME));
			return Uri.withAppendedPath(uri, String.valueOf(db.insert("raw", "account_name", raw)));
		}
		// Every other URI stores the values as given in data, so keys must be names of data
		// columns.
		return Uri.withAppendedPath(uri, String.valueOf(db.insert("data", null, values)));
	}

	/**
	 * Only the phone, email and postal URIs map to a mimetype; generic URIs such as
	 * Data.CONTENT_URI give null.
	 */
	private static String mimetypeOf(Uri uri) {
		if (uri.equals(CommonDataKinds.Phone.CONTENT_URI)) {
			return CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
		} else if (uri.equals(CommonDataKinds.Email.CONTENT_URI)) {
			return CommonDataKinds.Email.CONTENT_ITEM_TYPE;
		} else if (uri.equals(CommonDataKinds.StructuredPostal.CONTENT_URI)) {
			return CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE;
		}
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
			// The number is the last path segment of the filter URI.
			String number = uri.getLastPathSegment();
			String[] columns = projection != null ? projection
					: new String[] { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME };
			MatrixCursor result = new MatrixCursor(columns);
			Cursor phones = db.query("data_view", null, "mimetype = ?",
					new String[] { CommonDataKinds.Phone.CONTENT_ITEM_TYPE }, null, null, "_id");
			while (phones.moveToNext()) {
				// Phone rows are scanned in _id order, and the break keeps only the first match,
				// so when two contacts share a number the one added earlier wins.
				if (PhoneNumberUtils.compare(number, phones.getString(phones.getColumnIndex("data1")))) {
					Object[] row = new Object[columns.length];
					for (int i = 0; i < columns.length; i++) {
						// A requested _id column is filled from contact_id, so the look-up returns
						// the contact's id rather than the id of the phone data row.
						row[i] = phones.getString(phones.getColumnIndex(columns[i].equals("_id") ? "contact_id" : columns[i]));
					}
					result.addRow(row);
					break;
				}
			}
			phones.close();
			return result;
		}
		// The string "1" matches every row. The parentheses keep an OR in the caller's selection
		// from binding across the AND added below.
		String where = selection == null ? "1" : "(" + selection + ")";
		String mimetype = mimetypeOf(uri);
		if (mimetype != null) {
			where = where + " AND mimetype = '" + mimetype + "'";
		}
		// Without a mimetype, rows of every kind come back, name rows included.
		return db.query("data_view", projection, where, args, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

}
