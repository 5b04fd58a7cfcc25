/*
 * Holds the fields inherited from SmsResponseBase plus one SmsSendResult, giving a send
 * notification the same shape as SmsSendResponse.
 */
package com.melbevex.cloud.sms.access.vo.request;

import com.melbevex.cloud.sms.access.vo.response.SmsResponseBase;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;

public class NotifySendRequest extends SmsResponseBase {
	private SmsSendResult sendResult;

	public SmsSendResult getSendResult() {
		return sendResult;
	}
	public void setSendResult(SmsSendResult sendResult) {
		this.sendResult = sendResult;
	}
}
