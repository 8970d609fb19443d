/*
 * An immutable holder for one contact match: every field is set once in the constructor, and type
 * and lookupKey have no getter, so they show only in toString.
 */
package com.calldorado.android.contacts;

/**
 * A phonebook match for a number: the contact's id, its lookup key, its display name and the
 * number it was found by. DataStore.lookupResult gives it; null means the number is no contact.
 */
public class StoreResult {
	private final int contactId;
	/**
	 * Not readable from outside; toString is its only use in the shown code.
	 */
	private final int type;
	private final String lookupKey;
	private final String displayName;
	private final String phoneNumber;

	/**
	 * @param type where the match comes from; 0 is the phone's own contacts
	 */
	public StoreResult(int contactId, int type, String lookupKey, String displayName, String phoneNumber) {
		this.contactId = contactId;
		this.type = type;
		this.lookupKey = lookupKey;
		this.displayName = displayName;
		this.phoneNumber = phoneNumber;
	}

	public int getContactId() {
		return contactId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	public String toString() {
		// Prints all five fields, including the two without getters, so a logged match shows where
		// it came from.
		return "StoreResult{contactId=" + contactId + ", type=" + type + ", lookupKey=" + lookupKey
				+ ", displayName=" + displayName + ", phoneNumber=" + phoneNumber + "}";
	}
}
