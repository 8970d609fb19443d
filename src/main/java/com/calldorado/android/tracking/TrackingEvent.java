/*
 * Records one tracked user action on a call screen, with the call's flags, a preformatted date
 * string, the data source id and the phone number. Reviews also carry a rating and text.
 * TrackingStore stores these events and turns them into JSON.
 */
package com.calldorado.android.tracking;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TrackingEvent {

	/**
	 * In this pattern the date parts are separated by colons, just like the time parts.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

	private String phone;
	private EventScreen screen;
	private boolean business;
	private boolean incoming;
	private boolean phonebook;
	private EventAction action;
	/**
	 * Stored exactly as passed in; nothing here parses it or checks it against DATE_FORMAT.
	 */
	private String date;
    private String dataSourceId;

	/**
	 * Set only by the review constructor; with the shorter constructor the rating stays 0 and the
	 * review stays null.
	 */
	private int rating;

	private String review;

	public TrackingEvent(EventScreen screen,
			boolean business, boolean incoming, boolean phonebook,
			EventAction action, String date, String dataSourceId, String phone) {

		this.screen = screen;
		this.business = business;
		this.phonebook = phonebook;
		this.incoming = incoming;
		this.action = action;
		this.dataSourceId = dataSourceId;
		this.date = date;
		this.phone = phone;
	}

	public TrackingEvent(EventScreen screen,
			boolean business, boolean incoming, boolean phonebook,
			EventAction action, String date, String dataSourceId, String phone,
			int rating, String review) {

		this.screen = screen;
		this.business = business;
		this.phonebook = phonebook;
		this.incoming = incoming;
		this.action = action;
		this.dataSourceId = dataSourceId;
		this.date = date;
		this.phone = phone;
		this.rating = rating;
		this.review = review;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public int getRating() {
		return this.rating;
	}

	public String getDate() {
		return this.date;
	}

	public EventScreen getScreen() {
		return this.screen;
	}

	public boolean isBusiness() {
		return this.business;
	}

	public boolean isIncoming() {
		return this.incoming;
	}

	public boolean isPhonebook() {
		return this.phonebook;
	}

	public EventAction getAction() {
		return this.action;
	}

	public String getReview() {
		return this.review;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EventModel [screen=").append(screen)
				.append(", action=").append(action).append(", business=")
				.append(business).append(", incoming=").append(incoming)
				.append(", phonebook=").append(phonebook).append(" ,date=")
				.append(getDate()).append(" ,datasource_id=")
				.append(dataSourceId)
				.append(" ,phone=")
				.append(phone);

		// Rating and review are printed only for REVIEW actions, the case built with the longer
		// constructor.
		if (action == EventAction.REVIEW) {
			builder.append("rating=")
					.append(rating);
			builder.append("review=")
					.append(review);
		}

		builder.append("]");
		// The display language of the device's default locale follows the closing bracket.
		builder.append("Locale=").append(Locale.getDefault().getDisplayLanguage());
		return builder.toString();
	}
}
