/*
 * Cuts the text into 4000-character pieces: a 9000-character reply logs 0–4000, 4000–8000 and
 * 8000–9000. An empty reply logs nothing.
 */
package app.callerid;

/** Writes a server answer to the debug log in pieces, as the log cuts long lines short. */
public final class ReplyLogger {
	private static final int PIECE = 4000;

	private ReplyLogger() {
	}

	public static void log(String tag, String reply) {
		for (int start = 0; start < reply.length(); start += PIECE) {
			Logger.debug(tag, reply.substring(start, Math.min(reply.length(), start + PIECE)));
		}
	}
}
