/*
 * Wraps a batch-submit result in the common response fields inherited from SmsResponseBase,
 * exposing it through a plain getter and setter.
 */
package com.melbevex.cloud.sms.access.vo.response;

public class SmsBatchSumbitResponse extends SmsResponseBase {

	SmsBatchSmbitResult batchSmbitResult;

	public SmsBatchSmbitResult getBatchSmbitResult() {
		return batchSmbitResult;
	}

	public void setBatchSmbitResult(SmsBatchSmbitResult batchSmbitResult) {
		this.batchSmbitResult = batchSmbitResult;
	}

}
