/*
 * 替身（stand-in）：百度推送 SDK 无法获取，此类只代替 PushManager 被调用的两个方法。
 * 它只记录每次调用的 api key 或标签，不连接推送服务，也不绑定任何东西。
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class PushManager {

	private static final String TAG = "PushManager";

	/**
	 * Ignores context and loginType, which the SDK uses.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i(TAG, "startWork apiKey=" + apiKey);
	}

	public static void setTags(Context context, List<String> tags) {
		Log.i(TAG, "setTags " + tags);
	}
}
