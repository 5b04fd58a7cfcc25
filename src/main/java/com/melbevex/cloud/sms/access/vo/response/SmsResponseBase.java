/*
 * Base of the response types: success tells whether the call worked, and errorInfo gives code and
 * message; the example reads errorInfo only when success is false.
 */
package com.melbevex.cloud.sms.access.vo.response;

import com.melbevex.cloud.interfaces.dto.ErrorInfo;

/**
 * 接口响应基础类：是否成功，失败时的错误信息
 */
public class SmsResponseBase {
	private boolean success; // 是否成功
	private ErrorInfo errorInfo; // 错误信息

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(ErrorInfo errorInfo) {
		this.errorInfo = errorInfo;
	}

}
