/*
 * Builds the MD5 signature string for each kind of SMS request. Each overload collects name/value
 * pairs from its request and passes them to generateSign. generateSign sorts the pairs by name
 * with SignInfo's comparator, joins the trimmed values with no separator and hashes them with
 * MD5Util as UTF-8. So the signature depends on the values and on the sorted order of the names,
 * not on the order in which the pairs are added.
 */
package com.melbevex.cloud.interfaces.util;

import com.melbevex.cloud.interfaces.constants.SmsInterBusiConstant;
import com.melbevex.cloud.interfaces.dto.SignInfo;
import com.melbevex.cloud.interfaces.dto.SmsSendInfo;
import com.melbevex.cloud.interfaces.dto.request.SmsDeliverRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsQueryRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsSendRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsStatusReportRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsTemplateRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信接口签名工具类
 * 
 */
public class SignUtil{

	/**
	 * 使用的编码
	 */
	public static final String UTF8_CODING = "UTF-8";
	
	/**
	 * 生成短信接口投递签名
	 */
	public static String getAccessInterSign(SmsSendRequest smsReq){
		// After sorting, the values join in this order: account, destPhone, entNo, interMethod,
		// msg, pwd.
		List<SignInfo> signList = new ArrayList<SignInfo>();
		signList.add(new SignInfo("entNo",smsReq.getEntNo()));
		signList.add(new SignInfo("account",smsReq.getAccount()));
		signList.add(new SignInfo("pwd",smsReq.getPwd()));
		signList.add(new SignInfo("msg",smsReq.getMsg()));
		signList.add(new SignInfo(SmsInterBusiConstant.INTER_METHOD,smsReq.getInterMethod()));
		String destPhone = "";
		// getDestPhone must not return null. The phones are joined with commas, so ["138","139"]
		// gives "138,139," before the trailing comma is cut.
		List<String> destPhoneList = smsReq.getDestPhone();
		for(String phone:destPhoneList){
			destPhone += phone + ",";
		}
		// The blank check skips the substring call for an empty phone list, which leaves destPhone
		// as "".
		if(StringUtils.isNotBlank(destPhone)){
			destPhone = destPhone.substring(0, destPhone.length()-1);
		}
				
		signList.add(new SignInfo("destPhone",destPhone));
		
		return generateSign(signList);
	}
	/**
	 * After sorting, the values join in this order: account, entNo, interMethod, jobNo, pwd.
	 */
	public static String getAccessInterSign(SmsQueryRequest queryReq){
		List<SignInfo> signList = new ArrayList<SignInfo>();
		signList.add(new SignInfo("entNo",queryReq.getEntNo()));
		signList.add(new SignInfo("account",queryReq.getAccount()));
		signList.add(new SignInfo("pwd",queryReq.getPwd()));
		signList.add(new SignInfo("jobNo",queryReq.getJobNo()));
		signList.add(new SignInfo(SmsInterBusiConstant.INTER_METHOD,queryReq.getInterMethod()));
		
		return generateSign(signList);
	}
	/**
	 * Uses the same field names as the query overload, so the two differ only when interMethod or
	 * the other values differ.
	 */
	public static String getAccessInterSign(SmsStatusReportRequest statusReportReq){
		List<SignInfo> signList = new ArrayList<SignInfo>();
		signList.add(new SignInfo("entNo",statusReportReq.getEntNo()));
		signList.add(new SignInfo("account",statusReportReq.getAccount()));
		signList.add(new SignInfo("pwd",statusReportReq.getPwd()));
		signList.add(new SignInfo("jobNo",statusReportReq.getJobNo()));
		signList.add(new SignInfo(SmsInterBusiConstant.INTER_METHOD,statusReportReq.getInterMethod()));
		
		return generateSign(signList);
	}
	
	/**
	 * After sorting, the values join in this order: account, endTime, entNo, interMethod, pwd,
	 * startTime; "endTime" comes before "entNo" because 'd' < 't'.
	 */
	public static String getAccessInterSign(SmsDeliverRequest deliverReq){
		List<SignInfo> signList = new ArrayList<SignInfo>();
		signList.add(new SignInfo("entNo",deliverReq.getEntNo()));
		signList.add(new SignInfo("account",deliverReq.getAccount()));
		signList.add(new SignInfo("pwd",deliverReq.getPwd()));
		signList.add(new SignInfo("startTime",deliverReq.getStartTime()));
		signList.add(new SignInfo("endTime",deliverReq.getEndTime()));
		signList.add(new SignInfo(SmsInterBusiConstant.INTER_METHOD,deliverReq.getInterMethod()));
		return generateSign(signList);
	}
	
	/**
	 * After sorting, the values join in this order: account, destCntList, entNo, interMethod, pwd,
	 * templateNo, templateType; "templateNo" comes first because 'N' < 'T'.
	 */
	public static String getAccessInterSign(SmsTemplateRequest temSmsReq){
		List<SignInfo> signList = new ArrayList<SignInfo>();
		signList.add(new SignInfo("entNo",temSmsReq.getEntNo()));
		signList.add(new SignInfo("account",temSmsReq.getAccount()));
		signList.add(new SignInfo("pwd",temSmsReq.getPwd()));
		signList.add(new SignInfo(SmsInterBusiConstant.INTER_METHOD,temSmsReq.getInterMethod()));
		signList.add(new SignInfo("templateType",temSmsReq.getTemplateType()));
		signList.add(new SignInfo("templateNo",temSmsReq.getTemplateNo()));
		
		StringBuffer phoneCntSignOrigial = new StringBuffer();
		
		// 每个号码与内容各自排序拼接，之间以逗号分隔
		List<SmsSendInfo> destCntList = temSmsReq.getDestCntList();
		// Each entry is signed as its own sorted pair, so msg comes before phone. Entries {phone
		// "138", msg "hi"} and {phone "139", msg "yo"} give "hi138,yo139".
		if(destCntList != null && !destCntList.isEmpty()){
			List<SignInfo> phoneCntSignList = null;
			SmsSendInfo send = null;
			// The loop stops one short of the end, and the last entry is added after it without a
			// comma, so no trailing separator appears.
			for(int i=0;i<(destCntList.size()-1);i++){
				send = destCntList.get(i);
				phoneCntSignList = new ArrayList<SignInfo>();
				phoneCntSignList.add(new SignInfo("phone",send.getPhone()));
				phoneCntSignList.add(new SignInfo("msg",send.getMsg()));
				phoneCntSignOrigial.append(getSignOrigial(phoneCntSignList));
				phoneCntSignOrigial.append(",");
			}
			send = destCntList.get(destCntList.size()-1);
			phoneCntSignList = new ArrayList<SignInfo>();
			phoneCntSignList.add(new SignInfo("phone",send.getPhone()));
			phoneCntSignList.add(new SignInfo("msg",send.getMsg()));
			phoneCntSignOrigial.append(getSignOrigial(phoneCntSignList));
		}
		
		// A null or empty list adds destCntList with the value "", which contributes nothing to
		// the joined string.
		signList.add(new SignInfo("destCntList",phoneCntSignOrigial.toString()));
		return generateSign(signList); 
		
	}

	
	/**
	 * Prints the signature to standard output each time it is called.
	 */
	private static String generateSign(List<SignInfo> signList){
		String origial = getSignOrigial(signList);
		String sign = MD5Util.encryptMD5(origial, UTF8_CODING);
		System.out.println("签名后："+sign);
		return sign;
	}
	
	private static String getSignOrigial(List<SignInfo> signList){
		//按参数名排序
		Collections.sort(signList,new SignInfo("",""));
		StringBuffer paraConnStr = new StringBuffer("");
		for(SignInfo signObj : signList){
			// Values are joined with no delimiter, and null values add nothing.
			paraConnStr.append(signObj.getParamValue());
		}

		return paraConnStr.toString();
	}

}
