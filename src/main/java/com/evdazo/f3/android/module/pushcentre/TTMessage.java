/*
 * Plain sender and content pair, Serializable so TTMsgManager can put it in an Intent extra; the
 * fixed serialVersionUID pins the class version in the serialized form.
 */
package com.evdazo.f3.android.module.pushcentre;

import java.io.Serializable;

/**
 * 收件箱消息：发送人与内容
 */
public class TTMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fromUserId;
	private String msgContent;

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
}
