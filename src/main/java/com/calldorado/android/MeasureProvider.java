/*
 * Keeps the sender guid and status objects under the instance lock. It forwards a plain string
 * guid directly into the shared Config.
 */
package com.calldorado.android;

import app.callerid.SenderGuid;
import app.callerid.SenderStatus;
import app.callerid.ServiceLocator;

/**
 * What the server says of this app as the sender of its requests: the guid it gives the app,
 * which becomes Config's guid, and the app's status.
 */
public class MeasureProvider {
	/**
	 * Both fields are written only inside synchronized setters. Readers that lock this instance
	 * therefore see complete writes.
	 */
	private SenderGuid senderGuid;
	private SenderStatus senderStatus;

	/** Null leaves Config's guid as it is. */
	public void setGuid(String guid) {
		// Not synchronized and touches no field here. The string goes straight to the Config
		// returned by ServiceLocator, so it is not stored in this object.
		ServiceLocator.getConfig().setGuid(guid);
	}

	public synchronized void setSenderGuid(SenderGuid senderGuid) {
		this.senderGuid = senderGuid;
	}

	public synchronized void setSenderStatus(SenderStatus senderStatus) {
		this.senderStatus = senderStatus;
	}
}
