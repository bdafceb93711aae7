/*
 * Sends messages to Android's log under the tag NTPC, unless a tag is passed to verbose.
 * String.valueOf turns a null message into the text "null" before it is logged.
 */
package tw.gov.evneZo.android.util;

import android.util.Log;

import tw.gov.evneZo.android.AppDefine;

/**
 * Writes to the log only while AppDefine.ENABLE_LOGGING is on.
 */
public class LogUtil {
	private static final String TAG = "NTPC";

	public static void verbose(String msg) {
		verbose(TAG, msg);
	}

	public static void verbose(String tag, String msg) {
		if (AppDefine.ENABLE_LOGGING) {
			Log.v(tag, String.valueOf(msg));
		}
	}

	public static void info(String msg) {
		if (AppDefine.ENABLE_LOGGING) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void error(String msg) {
		if (AppDefine.ENABLE_LOGGING) {
			Log.e(TAG, String.valueOf(msg));
		}
	}
}
