/*
 * Holds no state of its own: both methods pass straight through to the shared PhoneStateTracker.
 * Its synchronized accessors guard the value, and any number of holders see the same one. Each
 * call looks up the locator again, so it throws IllegalStateException until the module is started.
 */
package app.callerid;

/**
 * The screen priority as PacemakerReceiver reaches it: the one PhoneStateTracker holds, which the
 * server's screen priority replies set too, so the newest from either source counts.
 */
public final class ScreenPriorityHolder {
	public PackagesResponse getResponse() {
		return ServiceLocator.getPhoneState().getScreenPriority();
	}

	public void setResponse(PackagesResponse response) {
		ServiceLocator.getPhoneState().setScreenPriority(response);
	}
}
