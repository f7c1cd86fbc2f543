/*
 * Drives the member-centre screens and McNetController through the MockWebServer proxy. It checks
 * what the screens show, which paths and bodies reach the server, and that App.onCreate copies
 * stored settings into Constants. Each test enqueues its replies before starting the screen or
 * call, because the request goes out as soon as the activity is set up.
 */
package com.evdazo.f3.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.McNetController;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690031.android.R;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 会员中心：两个页面、McNetController 接口与应用启动
 */
@RunWith(RobolectricTestRunner.class)
public class McTest extends AppTestBase {

	private static String info(Activity activity) {
		// Both screens write their result into the same info_tv view.
		return ((TextView) activity.findViewById(R.id.info_tv)).getText().toString();
	}

	@Test
	public void manualScreenPostsCardSetIdAndShowsExplain() throws Exception {
		proxyToServer();
		server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":\"凭卡享九折\"}"));
		Activity activity = Robolectric.buildActivity(MemberShipCartManualInfoUI.class,
				new Intent().putExtra("card_set_id", "88")).setup().get();
		await(() -> !info(activity).isEmpty());
		assertEquals("凭卡享九折", info(activity));
		RecordedRequest request = take();
		assertTrue(request.getPath().endsWith("/app/mc_card_set!getExplain.action"));
		// Comparing parsed maps ignores key order in the JSON body.
		assertEquals(new Gson().fromJson("{\"client\":\"android\",\"ecid\":\"690031\",\"cardSetId\":\"88\"}", Map.class),
				new Gson().fromJson(request.getUtf8Body(), Map.class));
	}

	@Test
	public void manualScreenShowsServerErrorOnNonJsonReply() throws Exception {
		proxyToServer();
		// A 502 carrying HTML cannot be parsed, so the screen shows the server-error toast and
		// leaves the text empty.
		server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
		Activity activity = Robolectric.buildActivity(MemberShipCartManualInfoUI.class,
				new Intent().putExtra("card_set_id", "88")).setup().get();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.msg_error_server), ShadowToast.getTextOfLatestToast());
		assertEquals("", info(activity));
	}

	@Test
	public void shopsScreenShowsTotalCount() throws Exception {
		proxyToServer();
		server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{\"totalCount\":7}}"));
		Activity activity = Robolectric.buildActivity(MemberShipCartShopsUI.class,
				new Intent().putExtra("member_id", "m1")).setup().get();
		await(() -> !info(activity).isEmpty());
		assertEquals("店铺数量为:7", info(activity));
		RecordedRequest request = take();
		assertTrue(request.getPath().endsWith("/app/mc_store!page.action"));
		// The screen sends its member_id extra under the cardSetId key.
		assertTrue(request.getUtf8Body().contains("\"cardSetId\":\"m1\""));
	}

	@Test
	public void controllerPostsJsonAndHandsParsedReply() throws Exception {
		proxyToServer();
		// Code 3 is non-zero, so success() must be false while the message still comes through.
		server.enqueue(new MockResponse().setBody("{\"code\":3,\"message\":\"手机号有误\",\"data\":\"x\"}"));
		final Response4Java<?>[] reply = new Response4Java<?>[1];
		McNetController.getCaptcha("13800000000", new HttpManager.ResultCallback<Response4Java<String>>() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(Response4Java<String> response) {
				reply[0] = response;
			}
		}, this, 2);
		await(() -> reply[0] != null);
		assertFalse(reply[0].success());
		assertEquals("手机号有误", reply[0].getMessage());
		RecordedRequest request = take();
		assertTrue(request.getPath().endsWith("/app/captcha!getCaptcha.action"));
		// 手机号等个人数据只经 TLS 发送
		assertNotNull(request.getTlsVersion());
		// The final argument 2 of getCaptcha appears in the body as operType "2".
		assertTrue(request.getUtf8Body().contains("\"operType\":\"2\""));
	}

	@Test
	public void payCallsSendRsaBlocks() throws Exception {
		proxyToServer();
		server.enqueue(new MockResponse().setBody("{\"code\":0}"));
		server.enqueue(new MockResponse().setBody("{\"code\":0}"));
		HttpManager.ResultCallback<Response4Java<String>> ignore = new HttpManager.ResultCallback<Response4Java<String>>() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(Response4Java<String> response) {
			}
		};
		McNetController.savePayPwd("13800000000", "123456", "123456", "654321", ignore, this);
		// Both calls run at once, so their arrival order is not fixed; the paths are compared as a
		// set.
		McNetController.payOfflineConsumeOrder("m1", "o1", "123456", "会员中心", "7", ignore, this);
		Set<String> paths = new HashSet<>();
		for (int i = 0; i < 2; i++) {
			RecordedRequest request = take();
			// Keeps the action after '!', such as savePayPassword.
			paths.add(request.getPath().substring(request.getPath().indexOf('!') + 1));
			// 明文超过一段 117 字节：两段密文，各 128 字节
			assertEquals(256, request.getBodySize());
			// The plain PIN must not appear in the body, which shows it was encrypted.
			assertFalse(request.getUtf8Body().contains("123456"));
		}
		assertEquals(new HashSet<>(Arrays.asList("savePayPassword", "payOfflineConsumeOrder")), paths);
	}

	@Test
	public void viewCardDetailOpensWapPage() {
		// Needs no server: only the started intent and its URL are checked.
		McNetController.viewCardDetail(app(), "88", 1);
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wap.mcserver.example/wx/mc_weixin!memberExplain.action?cardSetId=88&ecid=690031&type=1",
				intent.getDataString());
	}

	@Test
	public void destroyedScreenGetsNoCallback() throws Exception {
		proxyToServer();
		// The reply is held back 500 ms so the screen can be destroyed before it arrives.
		server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":\"说明\"}")
				.setBodyDelay(500, TimeUnit.MILLISECONDS));
		ActivityController<MemberShipCartManualInfoUI> controller = Robolectric.buildActivity(
				MemberShipCartManualInfoUI.class, new Intent().putExtra("card_set_id", "88")).setup();
		// Waits until the request has reached the server, so the call is in flight when the screen
		// is destroyed.
		take();
		controller.pause().stop().destroy();
		// Sleeping past the delay lets the reply arrive; the always-true await then idles the main
		// looper once to run any delivery that was posted.
		Thread.sleep(1000);
		await(() -> true);
		// Neither a toast nor text may appear, since the destroyed screen's request must not call
		// back.
		assertNull(ShadowToast.getLatestToast());
		assertEquals("", info(controller.get()));
	}

	@Test
	public void appStartLoadsStoredSettings() {
		PreferencesManager pre = new PreferencesManager(app());
		pre.savePreference("user_id", "13800000000");
		pre.savePreference("udp_main_server", "udp.local");
		pre.savePreference("udp_main_server_port", "9090");
		pre.savePreference("reg_toicp_cmcc", "10658");
		pre.savePreference("reg_toicp_unicom", "10659");
		pre.savePreference("reg_toicp_telecom", "10660");
		pre.savePreference("http_main_server", "module.local:8080");
		Constants.MODULE_INTERFACE_SERVER = "";
		// Calls onCreate again on the test application so the preferences saved above are loaded.
		app().onCreate();
		assertEquals("13800000000", Constants.userId);
		assertEquals("udp.local", Constants.TT_UDP_SERVER);
		assertEquals(9090, Constants.TT_UDP_PORT);
		assertEquals("10658", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("10659", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		// The telecom number is expected in the NOTCMCC field.
		assertEquals("10660", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
		assertEquals("http://module.local:8080", Constants.MODULE_INTERFACE_SERVER);
	}
}
