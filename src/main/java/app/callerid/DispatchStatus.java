/*
 * Plain int codes with a private constructor, so the class is never instantiated and the values
 * can be stored as integers.
 */
package app.callerid;

/**
 * Where a recorded stat event stands on its way out, as DispatchEventDatabase keeps it per event
 * row. NONE is never stored: a row without a status reads back as NONE.
 */
public final class DispatchStatus {
	public static final int NONE = 0;
	public static final int IN_PROGRESS = 1;
	public static final int FAILED = 2;
	public static final int SUCCESS = 3;
	public static final int INVALID = 4;

	private DispatchStatus() {
	}
}
