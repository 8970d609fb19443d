/*
 * Handler callback that removes a footer message when it gets a message whose data has hideFooter
 * set to true, which HideFooterRunnable sends once the footer's delay runs out. It acts only while
 * the footer is still on screen, and it returns true so the Handler does nothing further with the
 * message.
 */
package com.calldorado.android.ui.rating;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import app.callerid.Logger;

final class FooterHideCallback implements Handler.Callback {
	final FooterMessageView footer;

	FooterHideCallback(FooterMessageView footer) {
		this.footer = footer;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle data = msg.getData();
		// isShown is false once the footer or any ancestor is hidden or detached, so a message
		// that arrives after that only logs.
		if (data.getBoolean("hideFooter") && footer.isShown()) {
			RelativeLayout footerView;
			// 223 is the id FooterMessageView gives itself, and View.findViewById returns the view
			// itself when its own id matches, so this finds the footer.
			footerView = footer.findViewById(223);
			if (footerView != null && footerView.isShown()) {
				footerView.setVisibility(View.GONE);
				Logger.debug(FooterMessageView.class.getSimpleName(), "" + footerView.getContentDescription() + " was shown and is gone");
			}
		} else {
			Logger.debug(FooterMessageView.class.getSimpleName(), "message was already gone when the callback was called");
		}
		return true;
	}
}
