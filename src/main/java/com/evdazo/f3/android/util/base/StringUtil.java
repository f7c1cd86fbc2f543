/*
 * Tests for null or zero length only, so a string of spaces counts as non-empty.
 */
package com.evdazo.f3.android.util.base;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
