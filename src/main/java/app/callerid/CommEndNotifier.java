package app.callerid;

import android.content.Context;

import com.calldorado.EventDispatcher;

/** Tells the host app, through EventDispatcher, that a server answer was handled. */
public class CommEndNotifier {
	public void dispatch(Context context, String handler) {
		Logger.debug(handler, "Answer handled for " + context.getPackageName());
		EventDispatcher.getInstance().onCommEnd(handler);
	}
}
