/*
 * Converts each way with a fixed flag and holds no state, so encode's output is the exact string
 * form that decode accepts back.
 */
package app.callerid;

import android.util.Base64;

/**
 * Base64 text for bytes that travel in intents as strings: the encrypted search number and the
 * server's packed answer.
 */
public final class Base64Encoder {
	private Base64Encoder() {
	}

	public static String encode(byte[] data) {
		// NO_WRAP keeps the text on one line with no newline characters, as a string extra needs;
		// decode with DEFAULT reads it back. Malformed input makes decode throw
		// IllegalArgumentException.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
