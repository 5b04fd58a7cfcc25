/*
 * Carries the fields that the request types shown here all share: enterprise number, account,
 * password digest, method name and sign. Subclasses add their business fields. As SignUtilTest
 * shows, the sign is an MD5 over these values together with the subclass fields, taken in
 * field-name order. Changing any field after the sign is computed therefore makes the sign stale.
 */
package com.melbevex.cloud.interfaces.dto.request;

import java.io.Serializable;

/**
 * 短信接口请求基础实体，封装账号信息、接口方法及签名
 */
public class SmsInterRequestBase implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 企业编号
	 */
	private String entNo;
	/**
	 * 账号
	 */
	private String account;
	/**
	 * 密码（MD5）
	 */
	private String pwd;
	/**
	 * 接口方法
	 */
	private String interMethod;
	/**
	 * 签名
	 */
	private String sign;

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

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getInterMethod() {
		return interMethod;
	}

	public void setInterMethod(String interMethod) {
		this.interMethod = interMethod;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
