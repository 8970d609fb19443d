/*
 * Handles messages on the overlay's handler: a message whose what is 1 hides the contact view, if
 * any, and then the container, notifying the overlay after each; any other message is left
 * unhandled.
 */
package app.callerid;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideMessageCallback
implements Handler.Callback {
    final CallerIdOverlay owner;

    HideMessageCallback(CallerIdOverlay callerIdOverlay) {
        this.owner = callerIdOverlay;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = true;
        int what = message.what;
        StringBuilder stringBuilder = new StringBuilder().append("hide:");
        String hideText = what == 1 ? "true" : "false";
        Logger.debug(CallerIdOverlay.tag, stringBuilder.append(hideText).toString());
        // When the container is null or the message is not 1, returning false lets the Handler
        // fall back to its own handleMessage.
        if (what == 1 && this.owner.containerLayout != null) {
            if (this.owner.contactView != null) {
                this.owner.contactView.setVisibility(View.GONE);
                CallerIdOverlay.onContactViewHidden(this.owner);
            }
            this.owner.containerLayout.setVisibility(View.GONE);
            CallerIdOverlay.onContainerHidden(this.owner);
            Logger.debug(CallerIdOverlay.tag, "Incoming view was shown and now is gone from callback. All the other handler callbacks were removed if any were present.");
        } else {
            handled = false;
        }
        return handled;
    }
}
