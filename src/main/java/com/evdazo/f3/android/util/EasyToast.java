/*
 * Shows short toasts. The resource overload uses App.getInstance(), so it only works after
 * App.onCreate has run.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.App;

/**
 * 短提示
 */
public class EasyToast {

	public static void showShort(int resId) {
		Toast.makeText(App.getInstance(), resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
