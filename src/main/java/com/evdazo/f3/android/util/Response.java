/*
 * Posts a form on a new thread, parses the reply as XML and records on this object whether its
 * first result element reads true; the outcome is only logged. A missing element or other text
 * sets result to false. An exception is logged and leaves result as it was.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 模块服务器接口：以表单 POST，返回 XML，其 result 元素为 true 表示成功
 */
public class Response {

	private boolean result;
	private Object tag;

	/**
	 * 后台发送请求，解析返回的 XML 后交给 parseXML
	 */
	public void execute(final String url, final ContentValues params) {
		new Thread() {
			@Override
			public void run() {
				try {
					String xml = ResponseJsonClient.postForm(url, params);
					Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(new InputSource(new StringReader(xml)));
					Response res = parseXML(doc);
					LogManager.d(url + " result=" + res.isResult());
				} catch (Exception e) {
					LogManager.logEx(e);
				}
			}
		}.start();
	}

	public Response parseXML(Document doc) {
		getDefaultNode(doc, this);
		return this;
	}

	/**
	 * 读取 result 元素
	 */
	public void getDefaultNode(Document doc, Response res) {
		NodeList nodes = doc.getElementsByTagName("result");
		// Text is trimmed and compared ignoring case, so " TRUE " counts as success.
		res.result = nodes.getLength() > 0 && "true".equalsIgnoreCase(nodes.item(0).getTextContent().trim());
	}

	public boolean isResult() {
		return result;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
