/*
 * Adds no fields; the type marks messages passed to TTMsgManager.receiveMessage.
 */
package com.evdazo.f3.android.module.pushcentre;

/**
 * 推送通知：收到的推送消息（发送人与内容），作为 TTMessage 存入收件箱
 */
public class TTMessageNotify extends TTMessage {

	private static final long serialVersionUID = 1L;
}
