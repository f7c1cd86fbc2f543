/*
 * Receives in-app broadcasts and acts on each by its action string: it starts a GetMsgTask
 * download for a received TTMessage, shows a toast on a send failure or success, and posts a
 * new-message notification. That notification counts t_msg rows that are received and in one of
 * three download statuses. Action names compare case-insensitively. The preference helper and mApp
 * are refreshed on every broadcast before showNotification reads the alert settings.
 */
package com.evdazo.f3.android.module.pushcentre.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.App;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.PushbPreferences;
import com.evdazo.f3.android.module.pushcentre.GetMsgTask;
import com.evdazo.f3.android.module.pushcentre.InboxIconUI;
import com.evdazo.f3.android.module.pushcentre.TTMessage;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.android.util.LogManager;

public class TTBroadcastReceiver extends BroadcastReceiver {

	private Context		context;
	private PushbPreferences	appPreferenceManager;
	App					mApp		= null;

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;
		String action = intent.getAction();

		LogManager.d("action:" + action);
		LogManager.logPushForGeiTui("receiver download message command");

		appPreferenceManager = new PushbPreferences(context);
		mApp = (App) context.getApplicationContext();
		if ("com.evdazo.tt.ec690031.android.braodcast_pushb_action_receive_msg".equalsIgnoreCase(action)) {

			Bundle b = intent.getExtras();
			if (b != null) {
				// The TTMessage extra is cast without a check; a missing entry yields null, which
				// is still passed to the task.
				TTMessage p = (TTMessage) b.getSerializable("TTMessage");
				GetMsgTask task = new GetMsgTask(context);
				task.execute(p);
			}
		} else if ("com.evdazo.tt.ec690031.android.braodcast_action_send_msg_fail".equalsIgnoreCase(action)) {
			Bundle b = intent.getExtras();
			try {
				// The error text comes from the "errercode" extra; a null bundle or a non-String
				// value throws, and that is only logged.
				Toast.makeText(context, (String) b.get("errercode"), Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				LogManager.logEx(e);
			}
		} else if ("com.evdazo.tt.ec690031.android.braodcast_action_send_msg_done".equalsIgnoreCase(action)) {

			try {
				Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				LogManager.logEx(e);
			}
		} else if ("com.evdazo.tt.ec690031.android.braodcast_pushb_action_received_new_message"
				.equalsIgnoreCase(action)) {
			DataBaseHelper db = null;
			Cursor c = null;
			try {
				db = new DataBaseHelper(context);
				// Counts messages that are received (is_received = 1) and whose status is download
				// done, done with error, or failed; e.g. three such rows give the text "您有3条新消息".
				String whereClause = "is_received= ? and (status = ?  or status = ?  or status= ? )";
				String[] whereArgs = new String[] { String.valueOf(1), String.valueOf(Constants.MSG_STATUS_DOWNLOAD_DONE),
						String.valueOf(Constants.MSG_STATUS_DOWNLOAD_DONE_ERROR), String.valueOf(Constants.MSG_STATUS_DOWNLOAD_FAIL) };
				c = db.selectByConditions("t_msg", whereClause, whereArgs);
				showNotification(android.R.drawable.stat_notify_chat, "您有" + c.getCount() + "条新消息");

			} catch (Exception e) {
				LogManager.logEx(e);
			} finally {
				// The cursor is closed before the database, and close failures are logged without
				// rethrowing.
				try {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				} catch (Exception e2) {
					LogManager.logEx(e2);
				}
			}
		}
	}

	/**
	 * 
	 * 系统通知
	 * @param iconResId
	 * @param text
	 */
	private void showNotification(int iconResId, String text) {
		NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent notifyIntent = new Intent(context, InboxIconUI.class);
		Bundle bundle = new Bundle();
		bundle.putString("showtab", "inbox");
		notifyIntent.putExtras(bundle);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent appIntent = PendingIntent.getActivity(context, 0, notifyIntent, 0);
		Notification myNoti = new Notification();
		myNoti.icon = iconResId;
		myNoti.tickerText = text;
		// 设置声音为系统默认通知声音
		boolean vibrateAlert = appPreferenceManager.getSettingVibrateAlert();

		// Both settings on give sound plus vibration, one on gives only that one, and with both
		// off defaults stays unset so the notification is silent.
		if (appPreferenceManager.getSettingSoundAlert() && vibrateAlert) {
			myNoti.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE; // 声音 和震动

		} else if (appPreferenceManager.getSettingSoundAlert()) {
			myNoti.defaults = Notification.DEFAULT_SOUND; // 声音
		} else if (vibrateAlert) {
			myNoti.defaults = Notification.DEFAULT_VIBRATE; // 震动
		}

		// 只提醒一次
		myNoti.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		myNoti.setLatestEventInfo(context, "新消息", text, appIntent);
		notiManager.notify(0, myNoti);
	}

}
