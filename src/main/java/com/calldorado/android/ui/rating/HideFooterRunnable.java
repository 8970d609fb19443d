package com.calldorado.android.ui.rating;

import android.os.Bundle;
import android.os.Message;

/**
 * Runs after the delay and does not hide anything itself. It sends a hideFooter message back
 * through the footer's handler.
 */
final class HideFooterRunnable implements Runnable {
	final FooterMessageView footer;

	HideFooterRunnable(FooterMessageView m) {
		footer = m;
	}

	@Override
	public void run() {
		Message m = new Message();
		Bundle b = new Bundle();
		b.putBoolean("hideFooter", true);
		m.setData(b);
		footer.hideHandler.sendMessage(m);
	}
}
