/*
 * Kinds of user action recorded in a tracking event.
 */
package com.calldorado.android.tracking;

public enum EventAction {
	IMPRESSION, CALL, SAVE, REVIEW, REENGAGE,
}
