/*
 * Request for phone replies received between startTime and endTime, added to the account, method
 * and sign fields inherited from SmsInterRequestBase.
 */
package com.melbevex.cloud.interfaces.dto.request;

/**
 * 回复短信查询业务请求实体
 */
public class SmsDeliverRequest extends SmsInterRequestBase {

	private static final long serialVersionUID = 1L;
	/**
	 * 起始查询时间
	 */
	private String startTime;
	/**
	 * 截止查询时间
	 */
	private String endTime;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

}
