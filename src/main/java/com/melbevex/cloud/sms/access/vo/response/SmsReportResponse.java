/*
 * Adds one status-report result to the common response fields from SmsResponseBase; it stays null
 * until set.
 */
package com.melbevex.cloud.sms.access.vo.response;

public class SmsReportResponse extends SmsResponseBase {

	private SmsReportResult reportResult;

	public SmsReportResult getReportResult() {
		return reportResult;
	}

	public void setReportResult(SmsReportResult reportResult) {
		this.reportResult = reportResult;
	}

}
