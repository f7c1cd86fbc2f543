/*
 * Encrypts bytes with an RSA public key in PKCS#1 blocks and joins the cipher blocks into one
 * array.
 */
package com.evdazo.f3.android.util;

import com.evdazo.f3.android.util.base.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */
public class RSAUtils {

	// RSA 最大加密明文大小（1024 位密钥，PKCS1 填充）
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * 公钥分段加密
	 *
	 * @param data      原文
	 * @param publicKey Base64 编码的 X509 公钥
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64Utils.decode(publicKey)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each chunk of at most 117 bytes becomes one block the size of the key. With a 1024-bit
		// key, 200 bytes split into 117 and 83 and come back as 256 bytes. Empty input returns an
		// empty array.
		for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
			out.write(cipher.doFinal(data, offset, Math.min(MAX_ENCRYPT_BLOCK, data.length - offset)));
		}
		return out.toByteArray();
	}
}
