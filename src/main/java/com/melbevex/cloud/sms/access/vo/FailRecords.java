/*
 * One phone number rejected in a batch submit, with its reason text, as listed in
 * SmsBatchSmbitResult's failRecords.
 */
package com.melbevex.cloud.sms.access.vo;

/**
 * 发送失败的号码及原因
 */
public class FailRecords {
	private String phone; // 手机号码
	private String failReason; // 失败原因

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

}
