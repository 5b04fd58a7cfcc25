/*
 * Batch send request: one msg for every number in destPhone, plus the inherited fields;
 * SmsPlatformStub expands it into one send per phone.
 */
package com.melbevex.cloud.interfaces.dto.request;

import java.util.List;

/**
 * 批量发送短信业务请求实体
 */
public class SmsSendRequest extends SmsInterRequestBase {

	private static final long serialVersionUID = 1L;
	/**
	 * 目标手机号码列表
	 */
	private List<String> destPhone;
	/**
	 * 短信内容
	 */
	private String msg;

	public List<String> getDestPhone() {
		return destPhone;
	}

	public void setDestPhone(List<String> destPhone) {
		this.destPhone = destPhone;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
