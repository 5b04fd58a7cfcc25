/*
 * Request body for template SMS. On top of the base request it carries the template type and
 * number, a list of phone and message pairs, and two phone counts. SignUtil signs the template
 * fields and every destCntList entry.
 */
package com.melbevex.cloud.interfaces.dto.request;

import com.melbevex.cloud.interfaces.dto.SmsSendInfo;

import java.util.List;

/**
 * 模板短信业务请求实体
 */
public class SmsTemplateRequest extends SmsInterRequestBase
{


    private static final long serialVersionUID = 1L;
	/**
	 * 模板类型
	 */
	private String templateType;
	/**
	 * 模板编号
	 */
	private String templateNo;
	/**
	 * 目标手机号码及短信内容列表
	 */
	List<SmsSendInfo> destCntList;

	/**
	 * 模板短信中，提交目标手机总个数
	 */
	int totalPhoneCount;
	
	/**
	 * 模板短信中，无效手机号个数
	 */
	int invalidPhoneCount;

	public String getTemplateType()
    {
    	return templateType;
    }

	public void setTemplateType(String templateType)
    {
    	this.templateType = templateType;
    }

	public String getTemplateNo()
    {
    	return templateNo;
    }

	public void setTemplateNo(String templateNo)
    {
    	this.templateNo = templateNo;
    }

	/**
	 * SignUtil signs each entry's phone and msg in list order. A null or empty list signs as an
	 * empty destCntList value.
	 */
	public List<SmsSendInfo> getDestCntList()
    {
    	return destCntList;
    }

	public void setDestCntList(List<SmsSendInfo> destCntList)
    {
    	this.destCntList = destCntList;
    }

	/**
	 * Stored as set; nothing here checks it against the size of destCntList.
	 */
	public int getTotalPhoneCount()
    {
    	return totalPhoneCount;
    }

	public void setTotalPhoneCount(int totalPhoneCount)
    {
    	this.totalPhoneCount = totalPhoneCount;
    }

	/**
	 * Like totalPhoneCount, a plain holder that no shown code derives.
	 */
	public int getInvalidPhoneCount()
    {
    	return invalidPhoneCount;
    }

	public void setInvalidPhoneCount(int invalidPhoneCount)
    {
    	this.invalidPhoneCount = invalidPhoneCount;
    }
	
	
	
	
}
