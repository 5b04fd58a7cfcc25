/*
 * Adds one delivery result to the common response fields from SmsResponseBase; the result stays
 * null until set.
 */
package com.melbevex.cloud.sms.access.vo.response;

public class SmsDeliverResponse extends SmsResponseBase {
	private SmsDeliverResult deliverResult;

	public SmsDeliverResult getDeliverResult() {
		return deliverResult;
	}

	public void setDeliverResult(SmsDeliverResult deliverResult) {
		this.deliverResult = deliverResult;
	}

}
