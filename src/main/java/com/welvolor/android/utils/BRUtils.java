/*
 * Helpers for emptiness checks, lenient int parsing, and a Runnable base that logs any Throwable
 * from onRunning instead of propagating it.
 */
package com.welvolor.android.utils;

public class BRUtils {

	public static boolean isEmpty(Object value) {
		// Emptiness is judged by the string form, so a space string is not empty but an empty
		// StringBuilder is.
		return value == null || value.toString().isEmpty();
	}

	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}

	public static int fmtInt(Object value) {
		try {
			// null becomes the text "null" and fails to parse, so null, blank or non-numeric input
			// gives 0; " 42 " gives 42.
			return Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public abstract static class Worker implements Runnable {

		protected abstract void onRunning() throws Throwable;

		@Override
		public void run() {
			try {
				onRunning();
			} catch (Throwable t) {
				BRLogger.w(t);
			}
		}
	}
}
