/*
 * Reads and writes string settings in one private preferences file. Getters other than the user
 * ones return an empty string for unset keys.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.util.base.StringUtil;

/**
 * 本地配置：用户信息与服务器参数（未设置时返回空串）
 */
public class PreferencesManager {

	private final SharedPreferences mPreferences;

	public PreferencesManager(Context context) {
		mPreferences = context.getSharedPreferences("f3_preferences", Context.MODE_PRIVATE);
	}

	public String getUserId(String def) {
		return mPreferences.getString("user_id", def);
	}

	public String getUserPassword(String def) {
		return mPreferences.getString("user_password", def);
	}

	public String getString(String key) {
		return mPreferences.getString(key, "");
	}

	public void savePreference(String key, String value) {
		// commit writes synchronously and blocks the calling thread, so a read right after saving
		// sees the new value.
		mPreferences.edit().putString(key, value).commit();
	}

	// 中心服务器地址
	public String getCentralServer() {
		return getString("central_server");
	}

	// 模块服务器地址（PushB 等接口）
	public String getHttpMainServer() {
		return getString("http_main_server");
	}

	// UDP 服务器地址
	public String getUDPMainServer() {
		return getString("udp_main_server");
	}

	// UDP 服务器端口，未设置时为 0
	public int getUDPMainServerPort() {
		String port = getString("udp_main_server_port");
		// For example, "9090" gives 9090 and an unset key gives 0; any other non-numeric text
		// makes parseInt throw NumberFormatException.
		return StringUtil.isNullOrEmpty(port) ? 0 : Integer.parseInt(port);
	}

	// 注册短信号码：移动、联通、电信
	public String getRegToicpCMCC() {
		return getString("reg_toicp_cmcc");
	}

	public String getRegToicpUNICOM() {
		return getString("reg_toicp_unicom");
	}

	public String getRegToicpTELECOM() {
		return getString("reg_toicp_telecom");
	}
}
