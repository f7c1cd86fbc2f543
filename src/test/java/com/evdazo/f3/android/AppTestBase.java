/*
 * Gives Robolectric tests a MockWebServer that stands in either as an HTTPS proxy or as the module
 * server, plus helpers to wait for requests and main-thread callbacks. Replies arrive on
 * background threads but are delivered through the main looper, so await keeps idling that looper
 * while it polls a condition. After each test the server is shut down and the proxy properties are
 * cleared.
 */
package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.PreferencesManager;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.QueueDispatcher;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 测试公用：本机 MockWebServer，空转主线程等待后台请求的结果
 */
public abstract class AppTestBase {

	/**
	 * 替代服务器的自签证书（api.mcserver.example），应用的 HTTPS 请求信任它
	 */
	private static final String KEYSTORE = "stubs/mc-server/mc-server.p12";
	private static final String PASSWORD = "mc-server";

	static {
		Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
		// Set once, before any TLS use, so default TLS connections accept the server's certificate
		// from the keystore; the path is relative to the working directory.
		System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
	}

	protected final MockWebServer server = new MockWebServer();

	@After
	public void shutdownServer() throws Exception {
		server.shutdown();
		// Cleared so that a later test's HTTPS traffic is not sent to a stopped server.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	protected void proxyToServer() throws Exception {
		proxyToServer(null);
	}

	/**
	 * 会员中心主机经由 HTTPS 代理指向本机 MockWebServer：CONNECT 隧道升级为 TLS，
	 * 其后的请求交给 answers 回答，answers 为空时按 enqueue 的顺序回答
	 */
	protected void proxyToServer(final Dispatcher answers) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(KEYSTORE)) {
			keys.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		// The second argument makes the server a tunnelling proxy: it reads a plain CONNECT before
		// switching to TLS.
		server.useHttps(tls.getSocketFactory(), true);
		server.setDispatcher(new QueueDispatcher() {
			@Override
			public MockResponse peek() {
				// Reports the upgrade response instead of looking at the queue.
				return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
			}

			@Override
			public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
				if ("CONNECT".equals(request.getMethod())) {
					return peek();
				}
				return answers != null ? answers.dispatch(request) : super.dispatch(request);
			}
		});
		server.start();
		// The default proxy selector reads these properties, so HTTPS requests to any host, not
		// just one, go through the server.
		System.setProperty("https.proxyHost", server.getHostName());
		System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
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
	 * 等待服务器收到下一个请求（跳过代理隧道的 CONNECT）
	 */
	protected RecordedRequest take() throws Exception {
		RecordedRequest[] request = new RecordedRequest[1];
		// Polling in short slices inside await keeps the main looper running between polls; the
		// array lets the lambda hand the request back.
		await(() -> (request[0] = server.takeRequest(20, TimeUnit.MILLISECONDS)) != null
				&& !"CONNECT".equals(request[0].getMethod()));
		return request[0];
	}

	protected static Map<String, String> form(RecordedRequest request) throws Exception {
		Map<String, String> form = new HashMap<>();
		for (String pair : request.getUtf8Body().split("&")) {
			// The -1 limit keeps an empty value, so "a=" maps a to an empty string; a pair with no
			// '=' throws.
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
			// The condition is checked before the deadline, so one that becomes true just in time
			// still passes.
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
