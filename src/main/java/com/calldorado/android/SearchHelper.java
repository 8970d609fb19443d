/*
 * Builds one start request for CalldoradoCommunicationService from the caller's extras plus the
 * number and direction. The method returns as soon as the service is started and does not wait for
 * the answer.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * Starts server searches: a number goes to CalldoradoCommunicationService as a "search" request,
 * and the answer comes back as COMM_END.
 */
public class SearchHelper {

	/**
	 * @param requestExtras the request's extras (BaseIntentReceiver.extrasFor("search"))
	 * @param isAb true for an outgoing or after-call search, false for an incoming one
	 */
	public void search(Context context, Bundle requestExtras, String number, boolean isAb) {
		Intent request = new Intent(context, CalldoradoCommunicationService.class);
		// The caller's extras are copied first, so the "phone" and "isAb" values written next
		// replace any entries with the same keys.
		request.putExtras(requestExtras);
		request.putExtra("phone", number);
		request.putExtra("isAb", isAb);
		// startService returns immediately. The COMM_END answer arrives later, on a different path
		// from this method.
		context.startService(request);
	}
}
