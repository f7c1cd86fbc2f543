/*
 * Reads the alert switches from a private preferences file; each switch stays on until false is
 * stored under its key.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PushB 提醒设置（默认开启声音和震动）
 */
public class PushbPreferences {

	private final SharedPreferences mPreferences;

	public PushbPreferences(Context context) {
		mPreferences = context.getSharedPreferences("pushb_setting", Context.MODE_PRIVATE);
	}

	public boolean getSettingSoundAlert() {
		return mPreferences.getBoolean("setting_sound_alert", true);
	}

	public boolean getSettingVibrateAlert() {
		return mPreferences.getBoolean("setting_vibrate_alert", true);
	}
}
