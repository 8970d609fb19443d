/*
 * The screen on which a tracking event was recorded.
 */
package com.calldorado.android.tracking;

public enum EventScreen { 
	REDIAL, MISSED, COMPLETED,
}
