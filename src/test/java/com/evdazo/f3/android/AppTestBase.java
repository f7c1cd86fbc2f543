package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.PreferencesManager;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 测试公用：本机 MockWebServer，空转主线程等待后台请求的结果
 */
public abstract class AppTestBase {

	static {
		Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
	}

	protected final MockWebServer server = new MockWebServer();

	@After
	public void shutdownServer() throws Exception {
		server.shutdown();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * 会员中心主机经由 HTTP 代理指向本机 MockWebServer
	 */
	protected void proxyToServer() throws Exception {
		server.start();
		System.setProperty("http.proxyHost", server.getHostName());
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	/**
	 * 模块服务器首选项（不带 http://）指向本机 MockWebServer
	 */
	protected void moduleServerToServer() throws Exception {
		server.start();
		Constants.MODULE_INTERFACE_SERVER = "";
		new PreferencesManager(app()).savePreference("http_main_server", server.getHostName() + ":" + server.getPort());
	}

	/**
	 * 等待服务器收到下一个请求
	 */
	protected RecordedRequest take() throws Exception {
		RecordedRequest[] request = new RecordedRequest[1];
		await(() -> (request[0] = server.takeRequest(20, TimeUnit.MILLISECONDS)) != null);
		return request[0];
	}

	protected static Map<String, String> form(RecordedRequest request) throws Exception {
		Map<String, String> form = new HashMap<>();
		for (String pair : request.getUtf8Body().split("&")) {
			String[] kv = pair.split("=", -1);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}

	/**
	 * 反复处理主线程消息，直到条件成立（最多 10 秒）
	 */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等待超时");
			}
			Thread.sleep(20);
		}
	}
}
