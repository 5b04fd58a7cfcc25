/*
 * Result body of a batch submission: the batch number, the total and failed phone counts, and the
 * list of failed-number records.
 */
package com.melbevex.cloud.sms.access.vo.response;

import com.melbevex.cloud.sms.access.vo.FailRecords;

import java.util.List;

public class SmsBatchSmbitResult {
	String jobNo; // 发送批次号
	/**
	 * Both counts are kept as strings, unparsed, and nothing here ties failPhoneCount to the size
	 * of failRecords.
	 */
	String totalPhoneCount; // 总号码数
	String failPhoneCount; // 失败号码数
	List<FailRecords> failRecords; // 失败号码列表

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getTotalPhoneCount() {
		return totalPhoneCount;
	}

	public void setTotalPhoneCount(String totalPhoneCount) {
		this.totalPhoneCount = totalPhoneCount;
	}

	public String getFailPhoneCount() {
		return failPhoneCount;
	}

	public void setFailPhoneCount(String failPhoneCount) {
		this.failPhoneCount = failPhoneCount;
	}

	public List<FailRecords> getFailRecords() {
		return failRecords;
	}

	public void setFailRecords(List<FailRecords> failRecords) {
		this.failRecords = failRecords;
	}

}
