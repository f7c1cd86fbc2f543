/*
 * Handles push-service broadcasts: it decodes pushed chat messages and hands them to TTMsgManager,
 * finishes device binding, and re-registers with the push SDK when the client opens or the user
 * sync succeeds. Registration is a two-step chain. regBaiduApi first fetches an encrypted API key
 * from the module server and starts PushManager. The SDK's later bind result arrives as a RECEIVE
 * broadcast, whose channel and user ids SyncPushNotification reports back to the server and saves
 * in preferences. Each onReceive call rebuilds the context, the two preference helpers and mApp
 * before any branch uses them.
 */
package com.evdazo.f3.android.module.pushcentre.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.evdazo.f3.android.corea.manager.App;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.PushbPreferences;
import com.evdazo.f3.android.module.pushcentre.GetMsgNotifyThread;
import com.evdazo.f3.android.module.pushcentre.InboxIconUI;
import com.evdazo.f3.android.module.pushcentre.TTMessageNotify;
import com.evdazo.f3.android.module.pushcentre.TTMsgManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.Response;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.SecurityUtil;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.android.util.base.Base64Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

/**
 * 
 * PUSHB 接收广播处理类
 * 
 * 
 */
public class PushMessageReceiver extends BroadcastReceiver {

	public static final String TAG = PushMessageReceiver.class.getSimpleName();
	private PreferencesManager	appPreferenceManager;
	private Context				context;

	private PushbPreferences	manager;
	AlertDialog.Builder			builder;
	App							mApp		= null;
	/**
	 * Caps bind retries on this receiver instance; since the check is <= 5, values 0 through 5
	 * pass, so up to six regBaiduApi calls are made before retries stop.
	 */
	private int					reRegCount	= 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			this.context = context;
			appPreferenceManager = new PreferencesManager(context);
			manager = new PushbPreferences(context);
			mApp = (App) context.getApplicationContext();
			// Any exception here, including one from a null action or null extras, falls through
			// to the outer catch and is only logged.
			if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
				String message = intent.getExtras().getString("message_string");
				LogManager.logSysInfo("message--" + message);
				final TTMessageNotify msg = new TTMessageNotify();
				try {
					// The payload is Base64 JSON; decoded bytes use the platform default charset,
					// and a missing "fromuser" or "message" key throws JSONException, so the
					// message is dropped and logged.
					String s = new String(Base64Utils.decode(message));
					JSONObject js = new JSONObject(s);
					String fromUser = js.getString("fromuser");
					String msgContent = js.getString("message");
					msg.setFromUserId(fromUser);
					msg.setMsgContent(msgContent);
					LogManager.logSysInfo("msg--" + msg);
					TTMsgManager.receiveMessage(context, msg);
				} catch (JSONException e) {
					Log.d(TAG, "PushB 收到内容非法" + message);
					LogManager.logSysInfo("JSONException" + message);
				}

			} else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
				// 绑定信息
				String method = intent.getStringExtra("method");
				LogManager.logSysInfo("处理绑定等方法的返回数据" + method);
				if ("method_bind".equals(method)) {
					// The error code is read from the "error_msg" extra and defaults to 0 when
					// absent, which is treated as success.
					int errorCode = intent.getIntExtra("error_msg", 0);
					// Throws NullPointerException if the "content" extra is missing; the outer
					// catch then swallows it.
					String content = new String(intent.getByteArrayExtra("content"));
					LogManager.logSysInfo("绑定成功-返回内容" + content);
					// A successful bind must carry response_params with appid, channel_id and
					// user_id; if any is missing, that counts as a failed bind and triggers a
					// re-registration.
					if (errorCode == 0) {
						try {
							JSONObject jsonContent = new JSONObject(content);
							JSONObject params = jsonContent.getJSONObject("response_params");
							String appid = params.getString("appid");
							String channelid = params.getString("channel_id");
							String userid = params.getString("user_id");
							SyncPushNotification(appid, channelid, userid);

						} catch (JSONException e) {
							LogManager.logSysInfo("JSONException 绑定失败，重新绑定");
							if (reRegCount <= 5) {
								reRegCount++;
								regBaiduApi();
							}
						}
					} else if (errorCode == 30607) {
						// Only code 30607 causes a retry; any other non-zero code is just logged
						// below.
						LogManager.logSysInfo("pushb 绑定失败，重新绑定");
						if (reRegCount <= 5) {
							reRegCount++;
							regBaiduApi();
						}
					}
					LogManager.logSysInfo("baidu Bind  errorCode=" + errorCode + " " + content);
				}
			} else if (intent.getAction().equals("com.evdazo.tt.ec690031.android.braodcast_action_open_client")
					|| "com.evdazo.tt.ec690031.ASYNC_USER_SUCCESS".equalsIgnoreCase(intent.getAction())) {
				// 打开客户端或用户同步成功时，重新注册PushB
				LogManager.logSysInfo("收到广播------：" + intent.getAction());
				// Registration proceeds when either the stored user id or the stored password is
				// non-empty.
				if (!"".equals(appPreferenceManager.getUserId("")) || !"".equals(appPreferenceManager.getUserPassword(""))) {
					// This check only logs; regBaiduApi is called whether or not a channel id and
					// user id are already stored.
					if ("".equals(appPreferenceManager.getString("baidu_push_channelid"))
							&& "".equals(appPreferenceManager.getString("baidu_push_userid"))) {
						LogManager.logSysInfo("需要注册PushB信息-------");
					}
					// 进行注册操作
					regBaiduApi();
				} else {
					LogManager.logSysInfo("收到广播--用户信息为空，无法注册PushB----");
				}
			} else if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
				// 监听客户端的通知事件点击动作
				Log.d(TAG, "intent=" + intent.toUri(0));
				LogManager.logSysInfo("通知用户点击事件处理=" + intent.toUri(0));

			} else if (intent.getAction().equals("com.evdazo.tt.ec690031.android.braodcast_action_open_pushb")) {
				// 开启推送
				GetMsgNotifyThread getNotify = new GetMsgNotifyThread(context, "0", false, false);
				getNotify.start();
			}
		} catch (Exception e) {
			LogManager.logSysInfo("pushb" + e.toString());
		}

	}

	/**
	 * Posts the EC id, the user's msisdn and the IMEI to the module server; the JSON reply
	 * supplies the key used to start push work.
	 */
	private void regBaiduApi() {
		// 首先获取该应用的apikey用于注册PUSHB
		ContentValues cv = new ContentValues();
		cv.put("ecid", "690031");
		cv.put("msisdn", appPreferenceManager.getUserId(""));
		cv.put("imei", Constants.imei);
		final String interfaceUrl = Constants.getModuleInterfaceServer(context) + Constants.PUSHB_INTERFACE_GetECParams;
		ResponseJsonClient.post(interfaceUrl, cv, false, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onCache(String content) {
				super.onCache(content);
			}

			@Override
			public void onSuccess(JSONObject response) {
				try {
					LogManager.d("onSuccess:" + response.toString());
					// getString throws if "baiduapikey" is missing; the catch below logs it and
					// push work is not started.
					String baiduapikey = response.getString("baiduapikey");
					// The key is stored in its encrypted form, before the empty check, so an empty
					// reply also overwrites the saved value.
					appPreferenceManager.savePreference("baidu_push_apikey", baiduapikey);
					LogManager.logSysInfo(interfaceUrl + " baiduapikey=========690031");
					if (!"".equals(baiduapikey)) {
						// baiduapikey 经过DES加密，需要解密
						String apiKey = SecurityUtil.desDecrypt(baiduapikey, "DES_KEY_PLACEHOLDER");
						// 注册该应用的PUSHB
						PushManager.startWork(context, 0, apiKey);

						List<String> tags = new ArrayList<String>();
						// Tags the device with the same EC id sent to the server so pushes can
						// target this client group.
						tags.add("690031"); // tag自定义
						PushManager.setTags(context, tags);
					}
				} catch (Exception e) {
					LogManager.logEx(e);
					LogManager.logSysInfo("Exception==" + e.toString());
				}
				// The superclass handler runs after the key handling, even when that handling
				// threw.
				super.onSuccess(response);
			}
		});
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
		if (mApp.getNotify_State() == 0) {
			// Sound and vibration fire only while the app's notify state is 0; vibration also
			// requires the sound setting to be on.
			if (manager.getSettingSoundAlert()) {
				myNoti.defaults |= Notification.DEFAULT_SOUND;
				if (manager.getSettingVibrateAlert()) {
					Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
					// Timings in milliseconds: wait 10, vibrate 100, wait 20, vibrate 200; the -1
					// repeat index plays the pattern once.
					long[] pattern = { 10, 100, 20, 200 }; // OFF/ON/OFF/ON...
					vibrator.vibrate(pattern, -1);
				}
			}
		}
		myNoti.setLatestEventInfo(context, "新消息", text, appIntent);
		// Fixed id 0 replaces any earlier notification from this method instead of stacking.
		notiManager.notify(0, myNoti);
		// Setting the state to 1 makes later calls silent until something resets it to 0.
		mApp.setNotify_State(1);
	}

	/**
	 * Reports the push binding (channel id, user id) for this IMSI and login to the server, and
	 * persists the ids only if the server confirms.
	 */
	private void SyncPushNotification(final String appid, final String channelId, final String userId) {
		String interfaceUrl = Constants.getModuleInterfaceServer(context)
				+ Constants.PUSHB_INTERFACE_SyncPushNotification;
		ContentValues values = new ContentValues();
		values.put("platform", "a");
		values.put("Imsi", Engine.getMe(context).getImsi());
		values.put("ECECCID", "690031");
		values.put("LoginMsisdn", appPreferenceManager.getUserId(""));
		values.put("baidu_channelid", channelId);
		values.put("baidu_userid", userId);
		// parseXML reads getTag() from this outer Response object, not from the fresh res, so the
		// tag set below must be in place before execute runs.
		Response response = new Response() {
			@Override
			public Response parseXML(Document doc) {
				Response res = new Response();

				try {
					getDefaultNode(doc, res);
					if (res.isResult()) {
						// The tag is always "channelId,userId,appid", so the split yields exactly
						// three parts in that order, e.g. "c1,u1,a1" saves c1, u1, a1.
						if (getTag() != null && !"".equals(getTag().toString())) {
							String[] arr = getTag().toString().split(",");
							appPreferenceManager.savePreference("baidu_push_channelid", arr[0]);
							appPreferenceManager.savePreference("baidu_push_userid", arr[1]);
							appPreferenceManager.savePreference("baidu_push_appid", arr[2]);
						}
					}
				} catch (Exception e) {
					LogManager.logEx(e);
					LogManager.logSysInfo("Exception===" + e.toString());
					LogManager.e(this.getClass(), e.toString());
				}
				return res;
			}

		};

		try {
			// The ids travel in the tag because parseXML only receives the XML document.
			response.setTag(channelId + "," + userId + "," + appid);
			response.execute(interfaceUrl, values);
		} catch (Exception e) {
			LogManager.logEx(e);
			LogManager.logSysInfo("Exception===" + e.toString());
			LogManager.e(this.getClass(), e.toString());
		}
	}

}
