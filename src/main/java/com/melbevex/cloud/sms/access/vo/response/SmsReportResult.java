/*
 * Result body holding a list of status reports and a total count stored as an unparsed string.
 */
package com.melbevex.cloud.sms.access.vo.response;

import com.melbevex.cloud.sms.access.vo.StatusReport;

import java.util.List;

public class SmsReportResult {

	/**
	 * This count and reportRecord are set separately, so their agreement is not enforced here.
	 */
	private String totalCount;
	private List<StatusReport> reportRecord;

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public List<StatusReport> getReportRecord() {
		return reportRecord;
	}

	public void setReportRecord(List<StatusReport> reportRecord) {
		this.reportRecord = reportRecord;
	}

}
