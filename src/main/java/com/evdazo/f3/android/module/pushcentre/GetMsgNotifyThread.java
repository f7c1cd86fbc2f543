/*
 * On its own thread, posts a form query for notices to the module server and reads the list array
 * from the JSON reply. Each entry is broadcast as a TTMessageNotify through TTMsgManager. Any
 * failure is only logged, and entries broadcast before it stay sent.
 */
package com.evdazo.f3.android.module.pushcentre;

import android.content.ContentValues;
import android.content.Context;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询通告推送，每条通告作为推送消息存入收件箱
 */
public class GetMsgNotifyThread extends Thread {

	private final Context mContext;
	private final String mMsgId;

	public GetMsgNotifyThread(Context context, String msgId, boolean isLoop, boolean isRefresh) {
		// The application context keeps the caller's activity from being held while the thread
		// runs.
		mContext = context.getApplicationContext();
		mMsgId = msgId;
	}

	@Override
	public void run() {
		ContentValues cv = new ContentValues();
		cv.put("ecid", "690031");
		// An unknown user is sent as an empty msisdn.
		cv.put("msisdn", new PreferencesManager(mContext).getUserId(""));
		cv.put("msgid", mMsgId);
		String url = Constants.getModuleInterfaceServer(mContext) + Constants.PUSHB_INTERFACE_GETMSGNOTIFY;
		try {
			JSONArray list = new JSONObject(ResponseJsonClient.postForm(url, cv)).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				TTMessageNotify msg = new TTMessageNotify();
				msg.setFromUserId(item.getString("fromuser"));
				msg.setMsgContent(item.getString("message"));
				TTMsgManager.receiveMessage(mContext, msg);
			}
		} catch (Exception e) {
			LogManager.logSysInfo("查询通告推送失败 " + e);
		}
	}
}
