/*
 * Thin wrappers over android.util.Log under the tag F3, except e, which tags by class name; logEx
 * also prints the stack trace.
 */
package com.evdazo.f3.android.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogManager {

	private static final String TAG = "F3";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(Class<?> cls, String msg) {
		Log.e(cls.getName(), msg);
	}

	public static void logSysInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void logEx(Throwable e) {
		Log.e(TAG, e.toString(), e);
	}

	public static void logPushForGeiTui(String msg) {
		Log.d(TAG, "PushB " + msg);
	}
}
