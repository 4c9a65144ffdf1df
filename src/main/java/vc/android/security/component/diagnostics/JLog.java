/*
 * Gates android.util.Log calls on one shared static level. Each method writes only when logLevel
 * is at or below its own priority, so the starting ASSERT level (7) keeps every method silent
 * until setLogLevel lowers it.
 */
package vc.android.security.component.diagnostics;

import android.util.Log;

class JLog {
	/**
	 * Used only by the single-argument d; every other method writes under the tag its caller
	 * passes.
	 */
	static String LOG_TAG = "MTK";

	private static final int VERBOSE = 2;

	private static final int DEBUG = 3;

	private static final int INFO = 4;

	private static final int WARN = 5;

	private static final int ERROR = 6;

	private static final int ASSERT = 7;

	/**
	 * Example: at 2 (verbose) every method writes; at 4, d and v are skipped while i, w and e
	 * still write.
	 */
	private static int logLevel = ASSERT;

	private JLog() {
	}

	static void d(String msg) {
		if (logLevel <= DEBUG) {
			Log.d(LOG_TAG, msg);
		}
	}

	static void d(String tag, String msg) {
		if (logLevel <= DEBUG) {
			Log.d(tag, msg);
		}
	}

	static void d(String tag, String msg, Throwable error) {
		if (logLevel <= DEBUG) {
			Log.d(tag, msg, error);
		}
	}

	static void e(String tag, String msg) {
		if (logLevel <= ERROR) {
			Log.e(tag, msg);
		}
	}

	static void e(String tag, String msg, Throwable error) {
		if (logLevel <= ERROR) {
			Log.e(tag, msg, error);
		}
	}

	static void i(String tag, String msg) {
		if (logLevel <= INFO) {
			Log.i(tag, msg);
		}
	}

	static void i(String tag, String msg, Throwable error) {
		if (logLevel <= INFO) {
			Log.i(tag, msg, error);
		}
	}

	/**
	 * No range check: any int is stored, and a value above 6 silences every method.
	 */
	static void setLogLevel(int logLevel) {
		JLog.logLevel = logLevel;
	}

	static void v(String tag, String msg) {
		if (logLevel <= VERBOSE) {
			Log.v(tag, msg);
		}
	}

	static void v(String tag, String msg, Throwable error) {
		if (logLevel <= VERBOSE) {
			Log.v(tag, msg, error);
		}
	}

	static void w(String tag, String msg) {
		if (logLevel <= WARN) {
			Log.w(tag, msg);
		}
	}

	static void w(String tag, String msg, Throwable error) {
		if (logLevel <= WARN) {
			Log.w(tag, msg, error);
		}
	}

	static void w(String tag, Throwable error) {
		if (logLevel <= WARN) {
			Log.w(tag, error);
		}
	}
}
