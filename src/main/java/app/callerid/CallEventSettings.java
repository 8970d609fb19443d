/*
 * Holds eight immutable switches set once in the constructor. toJson writes them under snake_case
 * keys for Config to store, and isDisabled combines all eight into one check. Each switch has two
 * getters returning the same field, so either naming serves callers alike.
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which caller-ID screens are on: the overlay during a call (wic), the screen after an outgoing
 * call that got no answer (redial), after a missed call and after a completed call, each for
 * unknown numbers and for numbers in the phonebook. Config keeps two sets: the user's settings and
 * the server's screen configuration.
 */
public final class CallEventSettings implements Serializable {
	private final boolean wic;
	private final boolean wicInContacts;
	private final boolean redial;
	private final boolean redialInContacts;
	private final boolean missedCall;
	private final boolean missedCallInContacts;
	private final boolean completedCall;
	private final boolean completedCallInContacts;

	public CallEventSettings(boolean wic, boolean wicInContacts, boolean redial, boolean redialInContacts,
			boolean missedCall, boolean missedCallInContacts, boolean completedCall, boolean completedCallInContacts) {
		this.wic = wic;
		this.wicInContacts = wicInContacts;
		this.redial = redial;
		this.redialInContacts = redialInContacts;
		this.missedCall = missedCall;
		this.missedCallInContacts = missedCallInContacts;
		this.completedCall = completedCall;
		this.completedCallInContacts = completedCallInContacts;
	}

	/**
	 * Static and taking the instance, so a null argument fails with NullPointerException on the
	 * first field access.
	 */
	public static JSONObject toJson(CallEventSettings settings) {
		JSONObject json = new JSONObject();
		try {
			json.put("wic", settings.wic);
			json.put("wic_in_contacts", settings.wicInContacts);
			json.put("redial", settings.redial);
			json.put("redial_in_contacts", settings.redialInContacts);
			json.put("missed_call", settings.missedCall);
			json.put("missed_call_in_contacts", settings.missedCallInContacts);
			json.put("completed_call", settings.completedCall);
			json.put("completed_call_in_contacts", settings.completedCallInContacts);
		} catch (JSONException e) {
			// put only throws for a null or non-finite value, which fixed keys and booleans cannot
			// give, so this branch does not run in practice.
			e.printStackTrace();
		}
		return json;
	}

	/** True when no screen at all is on, so the call flow has nothing to do. */
	public boolean isDisabled() {
		// Example: with only completedCallInContacts true, the OR is true and this returns false;
		// with all eight false it returns true.
		return !(wic || wicInContacts || redial || redialInContacts || missedCall || missedCallInContacts
				|| completedCall || completedCallInContacts);
	}

	public boolean getWic() {
		return wic;
	}

	public boolean getWicInContacts() {
		return wicInContacts;
	}

	public boolean getRedial() {
		return redial;
	}

	public boolean getRedialInContacts() {
		return redialInContacts;
	}

	public boolean getMissedCall() {
		return missedCall;
	}

	public boolean getMissedCallInContacts() {
		return missedCallInContacts;
	}

	public boolean getCompletedCall() {
		return completedCall;
	}

	public boolean getCompletedCallInContacts() {
		return completedCallInContacts;
	}

	/**
	 * Returns the same field as getWic; the isXEnabled and getX accessors of each switch always
	 * agree.
	 */
	public boolean isWicEnabled() {
		return wic;
	}

	public boolean isWicInContactsEnabled() {
		return wicInContacts;
	}

	public boolean isMissedCallEnabled() {
		return missedCall;
	}

	public boolean isMissedCallInContacts() {
		return missedCallInContacts;
	}

	/** An outgoing call that got no answer is followed by the redial screen. */
	public boolean isNoAnswerEnabled() {
		return redial;
	}

	public boolean isNoAnswerInContacts() {
		return redialInContacts;
	}

	public boolean isCompletedCallEnabled() {
		return completedCall;
	}

	public boolean isCompletedCallInContacts() {
		return completedCallInContacts;
	}
}
