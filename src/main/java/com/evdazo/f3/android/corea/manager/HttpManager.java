/*
 * Sends POST bodies through one shared OkHttp client and parses each reply with Gson into the type
 * the ResultCallback declares. The result or error is then handed to that callback on the main
 * thread. Each delivery is posted with the request tag as its token, so cancelTag can both drop
 * queued deliveries and cancel calls still in flight.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求管理：POST 请求体，返回的 JSON 用 Gson 解析，回调在主线程执行
 */
public class HttpManager {

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static final MediaType STREAM = MediaType.parse("application/octet-stream");
	private static final OkHttpClient mOkHttpClient = new OkHttpClient();
	private static final Gson mGson = new Gson();
	private static final Handler mDelivery = new Handler(Looper.getMainLooper());

	public static void postAsync(String url, String json, ResultCallback callback, Object tag) {
		postAsync(url, RequestBody.create(JSON, json), callback, tag);
	}

	public static void postAsync(String url, byte[] data, ResultCallback callback, Object tag) {
		postAsync(url, RequestBody.create(STREAM, data), callback, tag);
	}

	/**
	 * 取消该 Tag 的所有请求，已取消的请求不再回调
	 */
	public static void cancelTag(Object tag) {
		// Removes deliveries already queued on the main thread; the isCanceled check in deliver
		// covers any that are posted after this.
		mDelivery.removeCallbacksAndMessages(tag);
		mOkHttpClient.cancel(tag);
	}

	private static void postAsync(String url, RequestBody body, final ResultCallback callback, final Object tag) {
		final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				deliver(call, callback, request, null, e);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// The HTTP status is not checked: any body that parses into the callback type
					// counts as a response, and one that does not, such as an HTML error page,
					// goes to onError.
					deliver(call, callback, request, mGson.fromJson(response.body().string(), callback.mType), null);
				} catch (Exception e) {
					deliver(call, callback, request, null, e);
				}
			}
		});
	}

	private static void deliver(final Call call, final ResultCallback callback, final Request request,
			final Object result, final Exception e) {
		mDelivery.postAtTime(new Runnable() {
			@Override
			public void run() {
				if (call.isCanceled()) {
					return;
				}
				if (e != null) {
					callback.onError(request, e);
				} else {
					callback.onResponse(result);
				}
			}
		}, request.tag(), SystemClock.uptimeMillis());
	}

	/**
	 * 请求回调，T 为返回 JSON 解析成的类型
	 */
	public static abstract class ResultCallback<T> {
		final Type mType;

		public ResultCallback() {
			// Reads T from the anonymous subclass's declared superclass. A callback must be a
			// subclass that names T concretely, as in new ResultCallback<Response4Java<String>>()
			// {...}, or this cast fails.
			mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
