/*
 * Pairs a phone number with its own message text, so a list of these can give each phone different
 * content.
 */
package com.melbevex.cloud.interfaces.dto;

/**
 * 目标手机号码及其短信内容
 */
public class SmsSendInfo {
	private String phone; // 手机号码
	private String msg; // 短信内容

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
