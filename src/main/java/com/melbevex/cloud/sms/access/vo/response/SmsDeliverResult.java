/*
 * Result body listing delivered records, alongside a total count that is held as an unparsed
 * string.
 */
package com.melbevex.cloud.sms.access.vo.response;

import com.melbevex.cloud.sms.access.vo.DeliverInfo;

import java.util.List;

public class SmsDeliverResult {

	/**
	 * Nothing here keeps this count equal to the size of deliverRecord; each is set independently.
	 */
	private String totalCount;
	private List<DeliverInfo> deliverRecord;

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public List<DeliverInfo> getDeliverRecord() {
		return deliverRecord;
	}

	public void setDeliverRecord(List<DeliverInfo> deliverRecord) {
		this.deliverRecord = deliverRecord;
	}

}
