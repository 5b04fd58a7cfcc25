/*
 * Response type that adds the platform's results JSON, kept as raw text, to the success flag and
 * error.
 */
package com.melbevex.cloud.sms.access.vo.response;

/**
 * 通用响应：成功时保存平台返回的results（JSON文本）
 */
public class SmsCommonResponse extends SmsResponseBase {
	private String result; // results的JSON文本

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
