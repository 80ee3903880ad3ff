/*
 * Logs under the BRSDK tag; d formats with String.format, so a format with a bad % pattern throws,
 * and w logs a throwable at warning level.
 */
package com.welvolor.android.utils;

import android.util.Log;

public class BRLogger {

	static final String TAG = "BRSDK";

	public static void d(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}

	public static void w(Throwable t) {
		Log.w(TAG, t);
	}
}
