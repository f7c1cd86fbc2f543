/*
 * Generic holder that Gson fills from a JSON reply; code starts at -1, so a reply with no code
 * field reads as a failure.
 */
package com.evdazo.f3.android.corea.entity;

/**
 * 会员中心接口返回：{"code":0,"message":"…","data":…}，code 为 0 表示成功
 */
public class Response4Java<T> {

    private int code = -1;
    private String message;
    private T data;

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
