/*
 * Wraps a message in a broadcast intent under the extra key TTMessage; a receiver must read it
 * back with that same key.
 */
package com.evdazo.f3.android.module.pushcentre;

import android.content.Context;
import android.content.Intent;

import com.evdazo.f3.android.corea.manager.Constants;

/**
 * 推送消息管理
 */
public class TTMsgManager {

	/**
	 * 收到推送消息：广播给 TTBroadcastReceiver 存入收件箱
	 */
	public static void receiveMessage(Context context, TTMessageNotify msg) {
		Intent intent = new Intent(Constants.BROADCAST_PUSHB_ACTION_RECEIVENMS);
		intent.putExtra("TTMessage", msg);
		context.sendBroadcast(intent);
	}
}
