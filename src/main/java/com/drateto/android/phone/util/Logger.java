package com.drateto.android.phone.util;

import android.util.Log;

/**
 * Debug log of the phone library (activity group and flipper events).
 */
public class Logger {

	private static final String TAG = "phone";

	public static void log(String message) {
		// Verbose and debug lines share the tag "phone", so one logcat filter shows both.
		Log.v(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void printException(Exception e) {
		Log.w(TAG, e);
	}
}
