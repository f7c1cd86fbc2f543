/*
 * Stores the running Application in a static field as soon as onCreate runs, then has Constants
 * load the stored settings. getInstance returns null until then.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Application;

/**
 * 应用入口：启动时加载本地配置
 */
public class App extends Application {

	private static App instance;
	// 通知提醒状态：0 未提醒，1 已提醒
	private int notify_State = 0;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Constants.InitValue(this);
	}

	public int getNotify_State() {
		return notify_State;
	}

	public void setNotify_State(int notify_State) {
		this.notify_State = notify_State;
	}
}
