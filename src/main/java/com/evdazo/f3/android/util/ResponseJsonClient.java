/*
 * Sends form POSTs through one shared OkHttp client. postForm blocks, while post runs on a new
 * thread and reports back through a JsonHttpResponseHandler.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

import java.io.IOException;

/**
 * 模块服务器接口：以表单 POST，返回 JSON
 */
public class ResponseJsonClient {

	private static final OkHttpClient mClient = new OkHttpClient();

	/**
	 * 后台发送请求，依次回调 onStart、onSuccess（主线程）、onFinish
	 *
	 * @param isCache 是否使用缓存（调用方均不使用）
	 */
	public static void post(final String url, final ContentValues params, boolean isCache,
			final JsonHttpResponseHandler handler) {
		// Runs on the caller's thread before the request starts.
		handler.onStart();
		new Thread() {
			@Override
			public void run() {
				JSONObject response = null;
				try {
					response = new JSONObject(postForm(url, params));
				} catch (Exception e) {
					LogManager.logSysInfo("请求失败 " + url + " " + e);
				}
				final JSONObject result = response;
				// onSuccess runs only when the body parsed as JSON. onFinish runs on the main
				// thread in every case, so UI cleanup belongs there.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							handler.onSuccess(result);
						}
						handler.onFinish();
					}
				});
			}
		}.start();
	}

	/**
	 * 同步以表单 POST（空值发送空串），返回响应内容；须在后台线程调用
	 */
	public static String postForm(String url, ContentValues params) throws IOException {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (String key : params.keySet()) {
			String value = params.getAsString(key);
			form.add(key, value == null ? "" : value);
		}
		Request request = new Request.Builder().url(url).post(form.build()).build();
		// Blocks until the whole body is read. The HTTP status is not checked, so an error page
		// comes back as text.
		return mClient.newCall(request).execute().body().string();
	}
}
