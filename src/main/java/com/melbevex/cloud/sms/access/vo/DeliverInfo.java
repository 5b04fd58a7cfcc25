/*
 * One reply a phone user sent back: the phone, its text and its arrival time, which
 * SmsPlatformStub compares as text against query bounds.
 */
package com.melbevex.cloud.sms.access.vo;

/**
 * 手机用户回复的短信
 */
public class DeliverInfo {
	private String phone; // 手机号码
	private String msg; // 回复内容
	private String deliverTime; // 回复时间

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

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

}
