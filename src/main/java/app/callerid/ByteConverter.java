/*
 * Both helpers are stateless: readAll collects a stream into one array and toText turns such an
 * array into a String.
 */
package app.callerid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Bytes of the server exchange: read from a stream, and as UTF-8 text. */
public final class ByteConverter {
	private ByteConverter() {
	}

	public static String toText(byte[] data) {
		// Malformed UTF-8 sequences become replacement characters rather than an exception.
		return new String(data, StandardCharsets.UTF_8);
	}

	/** Reads the stream to its end; the caller closes it. */
	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Keeps reading until read returns -1; an empty stream yields a zero-length array, and
		// each chunk copies only count bytes.
		for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}
