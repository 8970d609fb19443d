package com.calldorado;

/**
 * Tells the app that hosts the caller-ID module what its server exchange came to: that the server
 * accepted the app (init), that a request failed, and that an answer was handled. The host hands
 * in its Listener with setListener; with none set the events pass unheard.
 */
public final class EventDispatcher {
	/** What the host app is told. */
	public interface Listener {
		void onInitialized();

		void onError(String error);

		/** An answer of the server was handled; handler names the part that handled it. */
		void onCommEnd(String handler);
	}

	private static final EventDispatcher instance = new EventDispatcher();
	private volatile Listener listener;

	private EventDispatcher() {
	}

	public static EventDispatcher getInstance() {
		return instance;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void onInitialized() {
		Listener current = listener;
		if (current != null) {
			current.onInitialized();
		}
	}

	public void onError(String error) {
		Listener current = listener;
		if (current != null) {
			current.onError(error);
		}
	}

	public void onCommEnd(String handler) {
		Listener current = listener;
		if (current != null) {
			current.onCommEnd(handler);
		}
	}
}
