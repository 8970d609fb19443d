/*
 * Holds three caller values for the after-call screens. Each setter stores its argument as given,
 * with no check, so null or an empty string is kept exactly as passed.
 */
package com.calldorado.android;

/**
 * What is known of the current caller for the screens after the call: the number as searched,
 * the phonebook name, and the call's length in seconds ("0" for a missed call, null while the call
 * goes on).
 */
public class CallerInfoCache {
	/**
	 * Volatile makes each write visible to other threads at once. The three fields are still
	 * written one at a time, so a reader running between two setter calls can see a new number
	 * alongside the previous name or duration.
	 */
	private volatile String phoneNumber;
	private volatile String contactName;
	private volatile String callDuration;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}
}
