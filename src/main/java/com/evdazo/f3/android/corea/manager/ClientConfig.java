package com.evdazo.f3.android.corea.manager;

/**
 * 客户端服务器配置（根地址不带结尾的 "/"）
 */
public class ClientConfig {
	// 模块服务器根地址
	public static final String ModuleServer = "http://module.f3server.example";
	// 中心服务器根地址
	public static final String Global_ServerDomain = "http://central.f3server.example";
}
