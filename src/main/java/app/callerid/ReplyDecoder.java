/*
 * Undoes two layers in turn, Base64 first and then gzip, and reads the result fully into a byte
 * array. Bytes that are not gzip data make the GZIPInputStream constructor throw an IOException.
 * Once the stream exists, the finally block closes it on every path.
 */
package app.callerid;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks a server answer as COMM_END's "replyList" carries it: Base64 text (as
 * CalldoradoCommunicationService put it into the intent) of the server's gzip-compressed JSON.
 */
public final class ReplyDecoder {
	private ReplyDecoder() {
	}

	public static byte[] decode(byte[] packed) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64Encoder.decode(packed)));
		try {
			return ByteConverter.readAll(in);
		} finally {
			in.close();
		}
	}
}
