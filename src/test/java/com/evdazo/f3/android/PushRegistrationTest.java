/*
 * Checks push registration and binding under Robolectric. An open_client broadcast makes the app
 * fetch the encrypted API key from /PushB/GetECParams, store it and pass the decrypted key to
 * PushManager. Bind-result broadcasts make it post the channel to /PushB/SyncPushNotification. The
 * channel ids are kept only when the XML reply says true. A failed or unparsable bind starts
 * registration again. The PushManager used here only logs, so logged() searches ShadowLog to
 * confirm its calls. Each test queues mock responses in the order the app's requests consume them.
 */
package com.evdazo.f3.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.evdazo.f3.android.util.PreferencesManager;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * PushB 注册与绑定：广播经由清单中的 PushMessageReceiver
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest extends AppTestBase {

	private PreferencesManager pre;

	@Before
	public void setUp() throws Exception {
		moduleServerToServer();
		pre = new PreferencesManager(app());
	}

	/**
	 * Matches by substring against every log entry under the tag and gives false when the tag has
	 * none.
	 */
	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The error code travels in the error_msg extra as an int, and content is sent as raw bytes
	 * rather than a string.
	 */
	private void bind(int errorCode, String content) {
		app().sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE").putExtra("method", "method_bind")
				.putExtra("error_msg", errorCode).putExtra("content", content.getBytes()));
	}

	/**
	 * Only the channel id varies between calls; appid app1 and user_id bu1 are fixed so the stored
	 * values can be checked.
	 */
	private static String bindContent(String channelId) {
		return "{\"response_params\":{\"appid\":\"app1\",\"channel_id\":\"" + channelId + "\",\"user_id\":\"bu1\"}}";
	}

	@Test
	public void openClientRegistersWithDecryptedApiKey() throws Exception {
		pre.savePreference("user_id", "13800000000");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes())));
		// NO_WRAP keeps the ciphertext on one line so it embeds directly in the JSON reply.
		String encrypted = Base64.encodeToString(cipher.doFinal("api-key-1".getBytes()), Base64.NO_WRAP);
		server.enqueue(new MockResponse().setBody("{\"baiduapikey\":\"" + encrypted + "\"}"));

		app().sendBroadcast(new Intent("com.evdazo.tt.ec690031.android.braodcast_action_open_client"));
		RecordedRequest request = take();
		assertEquals("/PushB/GetECParams", request.getPath());
		Map<String, String> form = form(request);
		assertEquals("690031", form.get("ecid"));
		assertEquals("13800000000", form.get("msisdn"));
		// The IMEI value depends on the device, so only its presence is checked.
		assertTrue(form.containsKey("imei"));
		// The setTags log is the last sign of work. After it the preference must hold the
		// encrypted key as received, not the plain one.
		await(() -> logged("PushManager", "setTags [690031]"));
		assertEquals(encrypted, pre.getString("baidu_push_apikey"));
		// This is checked without waiting, so startWork must have logged no later than setTags.
		assertTrue(logged("PushManager", "startWork apiKey=api-key-1"));
	}

	@Test
	public void userSyncWithoutUserPostsNothing() throws Exception {
		app().sendBroadcast(new Intent("com.evdazo.tt.ec690031.ASYNC_USER_SUCCESS"));
		await(() -> logged("F3", "用户信息为空"));
		// Without a saved user_id the sync stops before any request reaches the mock server.
		assertEquals(0, server.getRequestCount());
	}

	@Test
	public void bindResultStoresChannelOnlyWhenServerAgrees() throws Exception {
		server.enqueue(new MockResponse().setBody("<response><result>true</result></response>"));
		bind(0, bindContent("ch1"));
		RecordedRequest request = take();
		assertEquals("/PushB/SyncPushNotification", request.getPath());
		assertEquals("ch1", form(request).get("baidu_channelid"));
		// 三项在后台线程依次保存，appid 最后
		await(() -> "app1".equals(pre.getString("baidu_push_appid")));
		assertEquals("ch1", pre.getString("baidu_push_channelid"));
		assertEquals("bu1", pre.getString("baidu_push_userid"));

		// A false result must still post the request but leave the earlier ch1 channel in place.
		server.enqueue(new MockResponse().setBody("<response><result>false</result></response>"));
		bind(0, bindContent("ch2"));
		take();
		await(() -> logged("F3", "result=false"));
		assertEquals("ch1", pre.getString("baidu_push_channelid"));
	}

	@Test
	public void bindFailureRegistersAgain() throws Exception {
		server.enqueue(new MockResponse().setBody("{\"baiduapikey\":\"\"}"));
		server.enqueue(new MockResponse().setBody("{\"baiduapikey\":\"\"}"));
		bind(30607, "{}");
		assertEquals("/PushB/GetECParams", take().getPath());
		bind(0, "not json");
		assertEquals("/PushB/GetECParams", take().getPath());
	}

	@Test
	public void notificationClickIsLogged() throws Exception {
		app().sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK"));
		// The receiver logs the whole intent in URI form, so its action appears after
		// "intent=#Intent;action=".
		await(() -> logged("PushMessageReceiver", "intent=#Intent;action=com.baidu.android.pushservice.action.notification.CLICK"));
	}
}
