/*
 * All four hooks are empty; ResponseJsonClient.post never calls onCache.
 */
package com.evdazo.f3.android.util.async_http;

import org.json.JSONObject;

/**
 * JSON 请求回调，按需覆写
 */
public class JsonHttpResponseHandler {

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onCache(String content) {
	}

	public void onSuccess(JSONObject response) {
	}
}
