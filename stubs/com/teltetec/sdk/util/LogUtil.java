// Plain stand-in for the house-ad SDK's log helper, written from its callers; it serves no ad.
package com.teltetec.sdk.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "SDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
