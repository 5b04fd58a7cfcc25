/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 lowercase hex digits; the one-argument
 * form uses the encoding named by SignUtil.UTF8_CODING.
 */
package com.melbevex.cloud.interfaces.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */
public class MD5Util {

	/**
	 * 以UTF-8编码计算MD5
	 */
	public static String encryptMD5(String text) {
		return encryptMD5(text, SignUtil.UTF8_CODING);
	}

	/**
	 * 按指定编码计算MD5，返回32位小写十六进制串
	 */
	public static String encryptMD5(String text, String encoding) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(encoding));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff maps the signed byte to 0..255, so a byte of -1 prints as ff instead of
				// a sign-extended value.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
