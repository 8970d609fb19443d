package com.calldorado.android.tracking;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import callerid.DatabaseHelper;
import app.callerid.EventStore;
import app.callerid.Logger;
import callerid.ReEngagementClientDao;
import callerid.ReEngagementDao;

import com.calldorado.model.ReEngagement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide store over one writable database. Each method wraps a single DAO call in a
 * transaction and turns SQLException into a fallback return value.
 */
public class TrackingStore {

	/*
	 * Tags of log prints
	 */
	private static final String TAG = TrackingStore.class.getSimpleName();
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static volatile TrackingStore instance;

	private SQLiteDatabase database;

	private EventStore eventDao;
	private ReEngagementDao reEngageDao;
	private ReEngagementClientDao clientDao;

	/*
	 * Private constructor for db connection initialization
	 */
	private TrackingStore(Context c) {
		DatabaseHelper dbHelper = new DatabaseHelper(c);
		// The connection stays open for the life of the singleton, and all three DAOs share it.
		database = dbHelper.getWritableDatabase();

		Logger.info(TAG, "SQLiteBO created, db open status: " + database.isOpen());

		// Init DAOs
		eventDao = new EventStore(database);
		reEngageDao = new ReEngagementDao(database);
		clientDao = new ReEngagementClientDao(database);

	}

	/**
	 * Only the first caller's context opens the database; contexts passed later are ignored.
	 */
	public static TrackingStore getInstance(Context context) {
		if (instance == null) {
			synchronized (TrackingStore.class) {
				if (instance == null) {
					instance = new TrackingStore(context);
				}
			}
		}
		return instance;
	}



	/**
	 * Inserts an event into the table
	 *
	 * @param eventModel
	 *            The event that fired
	 *
	 * @return The row ID of the inserted event
	 */
	public long insertEvent(TrackingEvent eventModel) {

		Logger.debug(TAG, "INSERTING_EVENT:" + eventModel.toString());

		long rowId = -1; // error
		try {
			// Pattern used by every method here: begin, one DAO call, mark successful, end in
			// finally. A thrown SQLException therefore rolls the change back.
			database.beginTransaction();

			rowId = eventDao.insert(eventModel);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error inserting event (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return rowId;
	}

	/**
	 * Deletes all events in the table
	 *
	 * @return the number of affected rows
	 */
	public int deleteEvents() {

		// On failure 0 is returned, the same value as clearing an empty table;
		// removeReEngagementClient and deleteReEngagementsBefore use -1 instead.
		int affectedRows = 0; // error
		try {
			database.beginTransaction();

			affectedRows = eventDao.clear();
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error removing events (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return affectedRows;
	}

	/**
	 * Inserts a re-engagement into the table
	 *
	 * @param reEngagement
	 *            The re-engagement row to insert
	 *
	 * @return The row ID of the inserted re-engagement
	 */
	public long insertReEngagement(ReEngagement reEngagement) {

		Logger.debug(TAG, "INSERTING_RE_ENGAGEMENT:" + reEngagement.toString());

		long rowId = -1; // error
		try {
			database.beginTransaction();

			rowId = reEngageDao.insert(reEngagement);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error inserting re-engagement (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return rowId;
	}

	/**
	 * Inserts a re-engagement from a client into the table
	 *
	 * @param reEngagement
	 *            The re-engagement row to insert
	 *
	 * @return The row ID of the inserted re-engagement
	 */
	public long insertReEngagementClient(ReEngagementClient reEngagement) {

		Logger.debug(TAG, "INSERTING_RE_ENGAGEMENT_CLIENT:" + reEngagement.toString());

		long rowId = -1; // error
		try {
			database.beginTransaction();

			rowId = clientDao.insert(reEngagement);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error inserting re-engagement from client (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return rowId;
	}

	/**
	 * Removes a re-engagement from a client from the table
	 *
	 * @param name
	 *            The name of the client re-engagement to remove
	 *
	 * @return The number of affected rows
	 */
	public int removeReEngagementClient(String name) {

		// Here -1 marks failure, distinct from 0 rows removed.
		int affectedRows = -1; // error
		try {
			database.beginTransaction();

			// ReEngagementClient lowercases names with Locale.ENGLISH when it is built.
			affectedRows = clientDao.deleteByName(name);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.debug(TAG, "Error while removing re-engagement client with name " + name);
		} finally {
			database.endTransaction();
		}

		return affectedRows;
	}

	/**
	 * Removes re-engagements older then given date
	 *
	 * @param date
	 *            The date to compare re-engagements against
	 *
	 * @return The number of affected rows
	 */
	public int deleteReEngagementsBefore(Date date) {

		int affectedRows = -1; // error
		try {
			database.beginTransaction();

			affectedRows = reEngageDao.deleteOlderThan(date);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.debug(TAG, "Error while removing re-engagements older then " + date);
		} finally {
			database.endTransaction();
		}

		return affectedRows;
	}

	/**
	 * Returns the next re-engagement to show for the given date
	 *
	 * @param date
	 *            The reference date
	 * @param listId
	 *            ListId for getting re-engagement to fire
	 *
	 * @return One re-engagement, or null if none was found or on error
	 */
	public ReEngagement getNextReEngagement(Date date, String listId) {

		// Null covers both no match and an error; callers cannot tell the two apart.
		ReEngagement reEngagement = null;

		try {
			database.beginTransaction();

			reEngagement = reEngageDao.getNext(date, listId);
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			Logger.error(TAG, "Error retrieving the NEXT for date " + date);
		} finally {
			database.endTransaction();
		}

		return reEngagement;
	}

	/**
	 * Returns a List of all the events in the table
	 *
	 * @return List of events, empty if there are no events
	 */
	public List<TrackingEvent> getEvents() {

		// Never null: an error or an empty table both give an empty list.
		List<TrackingEvent> events = new ArrayList<TrackingEvent>();

		try {
			database.beginTransaction();

			events.clear();
			events.addAll(eventDao.getAll());

			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error removing events (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return events;
	}


	/**
	 * Converts all events to JSONArray<JSONObject>
	 *
	 * @return JSONArray<JSONObject>, empty if there are no events
	 */
	public JSONArray getEventsAsJson() {

		// Each event becomes {"time": date, "info": text}. For example, the text is
		// "action=review;incoming=false;business=true;phonebook=false;screen=missed;datasource_id=7;phone=555;rating=4;review=very+good".
		// An event whose JSON or encoding fails is skipped, not added half-built.
		ArrayList<TrackingEvent> events = new ArrayList(getEvents());
		JSONArray jsonArray = new JSONArray();

		for (TrackingEvent eventModel : events) {

			JSONObject jsonEvent = new JSONObject();

			try {

				jsonEvent.put("time", eventModel.getDate());

				// Locale.US keeps lowercasing stable on devices whose default locale changes
				// letter case rules, such as the Turkish dotted i.
				String info = "action="
						+ eventModel.getAction().name().toLowerCase(Locale.US)
						+ ";incoming=" + eventModel.isIncoming()
						+ ";business=" + eventModel.isBusiness()
						+ ";phonebook=" + eventModel.isPhonebook()
						+ ";screen="
						+ eventModel.getScreen().name().toLowerCase(Locale.US)
						+ ";datasource_id=" + eventModel.getDataSourceId()
						+ ";phone=" + eventModel.getPhone();

				if (eventModel.getAction() == EventAction.REVIEW) {
					info += ";rating=" + eventModel.getRating();
					// REVIEW events need a non-null review: URLEncoder.encode throws
					// NullPointerException on null, and this catch does not cover it.
					info += ";review=" + URLEncoder.encode(eventModel.getReview(), "UTF-8");
				}

				jsonEvent.put("info", info);

				jsonArray.put(jsonEvent);

			} catch (JSONException|UnsupportedEncodingException e) {
				e.printStackTrace();
				Logger.error(TAG, e.getMessage());
			}
		}

		return jsonArray;
	}

	/**
	 * Deletes all re-engagements in the table
	 *
	 * @return the number of affected rows
	 */
	public int deleteReEngagements() {

		// On failure 0 is returned, the same value as clearing an empty table.
		int affectedRows = 0; // error
		try {
			database.beginTransaction();

			affectedRows = reEngageDao.clear();
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.logException(TAG, "Error removing re-engagements (transaction rolled back)", e);
		} finally {
			database.endTransaction();
		}

		return affectedRows;
	}

	/**
	 * Retrieves the list id of any re-engagement in the database
	 *
	 * @return the list id, or "0" on error
	 */
	public String getReEngagementListId() {

		// "0" is returned only when the query throws.
		String listId = "0";

		try {
			database.beginTransaction();

			listId = reEngageDao.getListId();
			database.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
			Logger.debug(TAG, "Error while retrieving re-engagements list id");
		} finally {
			database.endTransaction();
		}

		return listId;
	}
}
