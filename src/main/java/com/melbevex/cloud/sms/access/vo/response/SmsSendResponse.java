/*
 * Adds one send result to the common response fields from SmsResponseBase, null until set.
 */
package com.melbevex.cloud.sms.access.vo.response;

public class SmsSendResponse extends SmsResponseBase {
	private SmsSendResult sendResult;

	public SmsSendResult getSendResult() {
		return sendResult;
	}

	public void setSendResult(SmsSendResult sendResult) {
		this.sendResult = sendResult;
	}

}
