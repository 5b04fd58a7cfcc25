/*
 * Delivery status of one phone in a batch, with the report time; in CloudSmsCoreTest the status
 * reads DELIVRD or UNDELIV.
 */
package com.melbevex.cloud.sms.access.vo;

/**
 * 单个号码的状态报告
 */
public class StatusReport {
	private String phone; // 手机号码
	private String status; // 状态
	private String reportTime; // 报告时间

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

}
