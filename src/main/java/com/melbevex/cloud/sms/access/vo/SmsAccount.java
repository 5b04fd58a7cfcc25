/*
 * Credentials the caller fills in and passes to each CloudSmsCore call: enterprise number, account
 * and plain password, whose MD5 is what requests carry.
 */
package com.melbevex.cloud.sms.access.vo;

/**
 * 短信云平台账号信息，由调用方填写后传入每个接口
 */
public class SmsAccount {
	private String entNo; // 企业编号
	private String account; // 账号
	private String password; // 密码（明文，发送前做MD5）

	public String getEntNo() {
		return entNo;
	}

	public void setEntNo(String entNo) {
		this.entNo = entNo;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
