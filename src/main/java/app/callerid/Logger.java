/*
 * Every static call funnels into write. It drops messages below WARN unless iifbEnabled is set,
 * and otherwise appends an optional stack trace. It then writes the line to the Android log, and
 * also to standard output when qwcbEnabled is set. Logger instances exist only to flip these two
 * switches.
 */
package app.callerid;

import android.content.Context;
import android.util.Log;

/**
 * The caller-ID module's log. Warnings and errors always go to the Android log; the detail levels
 * (log, debug, info, verbose) only while the iifb flag is on. With the qwcb flag on, every line
 * that is written is echoed to standard output as well. Config stores both flags and hands them
 * to the Logger it creates.
 */
public class Logger {
	/**
	 * Volatile, so a switch set on one thread is seen by logging calls on any other thread without
	 * locking.
	 */
	private static volatile boolean iifbEnabled = false;
	private static volatile boolean qwcbEnabled = false;

	/** The flags are shared by every Logger, so the static calls follow them too. */
	public Logger(Context context) {
	}

	public void setIifbEnabled(boolean enabled) {
		iifbEnabled = enabled;
	}

	public void setQwcbEnabled(boolean enabled) {
		qwcbEnabled = enabled;
	}

	private static void write(int priority, String tag, String message, Throwable error) {
		// Android priorities rise from VERBOSE (2) to ERROR (6). With iifb off, info (4) returns
		// here, while warn (5) is written.
		if (priority < Log.WARN && !iifbEnabled) {
			return;
		}
		String line = message == null ? "" : message;
		if (error != null) {
			line = line + '\n' + Log.getStackTraceString(error);
		}
		// A null tag becomes "Logger" here, but the echo below prints the raw tag, so that line
		// starts with "null: ".
		Log.println(priority, tag == null ? "Logger" : tag, line);
		if (qwcbEnabled) {
			System.out.println(tag + ": " + line);
		}
	}

	public static void log(String tag, String message) {
		// log and debug both write at DEBUG, so they behave the same.
		write(Log.DEBUG, tag, message, null);
	}

	public static void log(String tag, String message, Throwable error) {
		write(Log.DEBUG, tag, message, error);
	}

	public static void debug(String tag, String message) {
		write(Log.DEBUG, tag, message, null);
	}

	/** Marks a point in the flow under the tag alone. */
	public static void debug(String tag) {
		write(Log.DEBUG, tag, "", null);
	}

	public static void info(String tag, String message) {
		write(Log.INFO, tag, message, null);
	}

	public static void verbose(String tag, String message) {
		write(Log.VERBOSE, tag, message, null);
	}

	public static void verbose(String tag, String message, Throwable error) {
		write(Log.VERBOSE, tag, message, error);
	}

	public static void warn(String tag, String message) {
		write(Log.WARN, tag, message, null);
	}

	public static void warning(String tag, String message) {
		write(Log.WARN, tag, message, null);
	}

	public static void error(String tag, String message) {
		write(Log.ERROR, tag, message, null);
	}

	public static void error(String tag, String message, Throwable error) {
		write(Log.ERROR, tag, message, error);
	}

	public static void e(String tag, String message) {
		write(Log.ERROR, tag, message, null);
	}

	public static void logException(String tag, String message, Throwable error) {
		write(Log.ERROR, tag, message, error);
	}
}
