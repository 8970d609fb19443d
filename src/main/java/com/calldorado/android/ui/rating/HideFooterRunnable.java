/*
 * Delayed task that sends a message with hideFooter set to true through the footer's own
 * hideHandler, where FooterHideCallback handles it.
 */
package com.calldorado.android.ui.rating;

import android.os.Bundle;
import android.os.Message;

final class HideFooterRunnable implements Runnable {
	final FooterMessageView footer;

	HideFooterRunnable(FooterMessageView footer) {
		this.footer = footer;
	}

	@Override
	public void run() {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putBoolean("hideFooter", true);
		message.setData(data);
		// Reads hideHandler at run time; FooterMessageView assigns it before it posts this task.
		footer.hideHandler.sendMessage(message);
	}
}
