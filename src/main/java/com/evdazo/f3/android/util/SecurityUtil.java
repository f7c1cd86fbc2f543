/*
 * Decrypts Base64 DES ciphertext with a key taken from a UTF-8 string.
 */
package com.evdazo.f3.android.util;

import com.evdazo.f3.android.util.base.Base64Utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加解密工具
 */
public class SecurityUtil {

	/**
	 * DES 解密（DES/ECB/PKCS5Padding，密钥取 key 的前 8 个字节）
	 *
	 * @param data Base64 编码的密文
	 */
	public static String desDecrypt(String data, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return new String(cipher.doFinal(Base64Utils.decode(data)), "UTF-8");
	}
}
