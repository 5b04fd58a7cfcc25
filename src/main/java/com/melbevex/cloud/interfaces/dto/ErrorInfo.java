/*
 * Holds an error code and its message as strings; SmsResponseBase carries one when a call is
 * refused.
 */
package com.melbevex.cloud.interfaces.dto;

/**
 * 错误信息实体，封装错误码与错误描述
 */
public class ErrorInfo {
	private String errorCode; // 错误码
	private String errorMsg; // 错误描述

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
