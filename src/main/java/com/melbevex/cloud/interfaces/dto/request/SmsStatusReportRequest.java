/*
 * Status report query request: the inherited account, method and sign fields plus the jobNo whose
 * reports are wanted.
 */
package com.melbevex.cloud.interfaces.dto.request;

/**
 * 状态报告查询业务请求实体
 */
public class SmsStatusReportRequest extends SmsInterRequestBase {

	private static final long serialVersionUID = 1L;
	/**
	 * 发送批次号
	 */
	private String jobNo;

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

}
