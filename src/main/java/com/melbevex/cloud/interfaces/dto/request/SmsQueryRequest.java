/*
 * Send-result query request: the inherited account, method and sign fields plus the jobNo being
 * asked about.
 */
package com.melbevex.cloud.interfaces.dto.request;

/**
 * 发送结果查询业务请求实体
 */
public class SmsQueryRequest extends SmsInterRequestBase {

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
