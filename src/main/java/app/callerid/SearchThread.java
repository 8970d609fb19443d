/*
 * Carries one search's arguments into a named thread. The search runs only once start() is called;
 * calling run() directly would search on the caller's thread. The receiver's context and its
 * "search" extras are read when the thread runs, not when it is built.
 */
package app.callerid;

/**
 * Sends one server search off the caller's thread: the number SearchIntentReceiver decrypted goes
 * out through the SearchHelper, isAb telling an outgoing or after-call search from an incoming
 * one. The answer comes back as COMM_END.
 */
final class SearchThread extends Thread {
	private final SearchIntentReceiver receiver;
	private final String query;
	private final boolean isAb;

	SearchThread(SearchIntentReceiver receiver, String name, String query, boolean isAb) {
		super(name);
		this.receiver = receiver;
		this.query = query;
		this.isAb = isAb;
	}

	@Override
	public void run() {
		ServiceLocator.getSearchHelper().search(receiver.context, receiver.extrasFor("search"), query, isAb);
	}
}
