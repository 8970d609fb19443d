/*
 * Writes one debug line per handled answer, with the handler's name as the log tag and the package
 * name in the message.
 */
package app.callerid;

import android.content.Context;

/** Logs that a server answer was handled, and by which part. */
public class CommEndNotifier {
	public void dispatch(Context context, String handler) {
		Logger.debug(handler, "Answer handled for " + context.getPackageName());
	}
}
