/*
 * Result body of a single send request: the batch number, an outcome code with its message, and
 * the submitted phone and message counts plus the failed message count. Every value, counts
 * included, is a string returned exactly as set.
 */
package com.melbevex.cloud.sms.access.vo.response;

public class SmsSendResult {

	/**
	 * The fields are package-private with no initial values, so any field never set reads as null
	 * through its getter.
	 */
	String jobNo; // 发送批次号
	String sendResultCode;// 短信接受结果码
	String sendResultMsg; // 短信接受结果描述
	String totalPhoneCount; // 提交号码总数
	String totalSmsCount; // 提交短信条数
	String failSmsCount; // 失败短信条数

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getSendResultCode() {
		return sendResultCode;
	}

	public void setSendResultCode(String sendResultCode) {
		this.sendResultCode = sendResultCode;
	}

	public String getSendResultMsg() {
		return sendResultMsg;
	}

	public void setSendResultMsg(String sendResultMsg) {
		this.sendResultMsg = sendResultMsg;
	}


	public String getTotalSmsCount() {
		return totalSmsCount;
	}

	public void setTotalSmsCount(String totalSmsCount) {
		this.totalSmsCount = totalSmsCount;
	}

	public String getFailSmsCount() {
		return failSmsCount;
	}

	public void setFailSmsCount(String failSmsCount) {
		this.failSmsCount = failSmsCount;
	}

	public String getTotalPhoneCount() {
		return totalPhoneCount;
	}

	public void setTotalPhoneCount(String totalPhoneCount) {
		this.totalPhoneCount = totalPhoneCount;
	}

}
