/*
 * Wraps telephony lookups and a browser launch. The identifier getters log any failure, such as a
 * denied permission, and return an empty string for it or for a missing value.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.util.LogManager;

/**
 * 终端信息与通用操作
 */
public class Engine {

	private final Context mContext;

	private Engine(Context context) {
		mContext = context;
	}

	/**
	 * Returns a new wrapper on each call; nothing is kept between calls.
	 */
	public static Engine getMe(Context context) {
		return new Engine(context);
	}

	/**
	 * 获取 IMSI，无权限时返回空串
	 */
	public String getImsi() {
		try {
			String imsi = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			LogManager.logSysInfo("获取IMSI失败 " + e);
			return "";
		}
	}

	/**
	 * 获取 IMEI，无权限时返回空串
	 */
	public static String getIMEI(Context context) {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			LogManager.logSysInfo("获取IMEI失败 " + e);
			return "";
		}
	}

	/**
	 * 用浏览器打开网址
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(Intent.EXTRA_TITLE, title);
		// Starting an activity from a context that is not an Activity, such as the application,
		// needs a new task, or Android throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
