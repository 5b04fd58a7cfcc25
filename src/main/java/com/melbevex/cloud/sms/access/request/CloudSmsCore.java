/*
 * Client for the cloud SMS platform's JSON-over-HTTP interface: each public method builds a
 * request DTO, posts it and maps the reply into a typed response. Each method runs the same steps
 * in a fixed order. Credentials are copied from SmsAccount with the password MD5-hashed,
 * interMethod is set and the call-specific fields are filled. Only then is the signature computed
 * from the finished request. The JSON is sent with HttpUtil.httpPost, getCommonResponse reduces
 * the returned map to a success flag plus either a raw results string or an ErrorInfo, and the
 * calling method parses that string into its own result type.
 */
package com.melbevex.cloud.sms.access.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbevex.cloud.interfaces.constants.InterCodeConstant;
import com.melbevex.cloud.interfaces.dto.ErrorInfo;
import com.melbevex.cloud.interfaces.dto.SmsSendInfo;
import com.melbevex.cloud.interfaces.dto.request.SmsDeliverRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsQueryRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsSendRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsStatusReportRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsTemplateRequest;
import com.melbevex.cloud.interfaces.util.HttpUtil;
import com.melbevex.cloud.interfaces.util.MD5Util;
import com.melbevex.cloud.interfaces.util.SignUtil;
import com.melbevex.cloud.sms.access.vo.SmsAccount;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSmbitResult;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSumbitResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsCommonResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsDeliverResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsDeliverResult;
import com.melbevex.cloud.sms.access.vo.response.SmsReportResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsReportResult;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sms云平台短信接口对象实现类 CloudSmsCore
 */
public class CloudSmsCore {
	private CloudSmsCore() {
	}

	/**
	 * Created eagerly when the class loads; the class has no fields besides this one, so the
	 * single instance can be shared by all callers.
	 */
	private static CloudSmsCore smsCore = new CloudSmsCore();

	public static CloudSmsCore getInstance() {
		return smsCore;
	}

	/**
	 * 批量发送短信接口 同时发送给多个手机号相同短信内容 例子；
	 * 	SmsBatchSumbitResponse response = batchSendSms("http://sms.example:8090/json/irs.a.sms/batchSendSms", account, "13800000001，13800000002", "测试短信");
	 * @param interUrl
	 *            server url " http://127.0.0.1:9001/json/irs.a.sms/batchSendSms"
	 * @param account
	 *            账号，密码等信息
	 * @param destPhone
	 *            接收用户手机号，多个手机号以英文逗号分开
	 * @param msg
	 *            字符串短信内容
	 * @return SmsBatchSumbitResponse
	 */
	public SmsBatchSumbitResponse batchSendSms(String interUrl, SmsAccount account, String destPhone, String msg) {
		SmsSendRequest request = new SmsSendRequest();
		request.setEntNo(account.getEntNo());
		request.setAccount(account.getAccount());
		// The password is sent only as its MD5 digest, and it is set before the signature is
		// computed at the end, like every other field.
		request.setPwd(MD5Util.encryptMD5(account.getPassword()));
		request.setInterMethod("batchSendSms");
		//手机号序列创建集合
		String[] destArr = destPhone.replace("，", ",").split(",");
		// An empty piece between two commas, as in "a,,b", is kept as an empty string, while
		// trailing empty pieces are dropped by split.
		List<String> destPhoneList = new ArrayList<>();
		for(int i =0; i < destArr.length; i++){
			if(destArr[i] != null){
				destPhoneList.add(destArr[i].trim());
			}
		}
		request.setDestPhone(destPhoneList);
		request.setMsg(msg);
		// The signature is computed from the request as it stands here, so it must stay after
		// every setter; a field set later would be sent with a value the signature was not
		// computed from.
		request.setSign(SignUtil.getAccessInterSign(request));
		String jsonReq = JSON.toJSONString(request);
		// The third argument is passed empty; the returned map carries requestResult and the reply
		// text that getCommonResponse reads.
		Map<String, Object> respResult = HttpUtil.httpPost(interUrl, jsonReq, "");
		SmsCommonResponse commonResp = getCommonResponse(respResult);
		SmsBatchSumbitResponse resp = new SmsBatchSumbitResponse();
		if (commonResp != null) {
			resp.setSuccess(commonResp.isSuccess());
			resp.setErrorInfo(commonResp.getErrorInfo());
			// On success, results holds the JSON text of the result object, which is parsed into
			// SmsBatchSmbitResult; on failure getCommonResponse sets no result, and the reason is
			// in errorInfo.
			JSONObject jsonResult = JSONObject.parseObject(commonResp.getResult());
			resp.setBatchSmbitResult(JSONObject.toJavaObject(jsonResult, SmsBatchSmbitResult.class));
		}
		return resp;
	}

	/**
	 * 技能接口 根据JobNo查询短信发送结果 包括短信内容、发送数量、已发送数量、发送进度等
	 * 	例子；
	 * SmsSendResponse response = querySendResult("http://sms.example:8090/json/irs.a.sms/querySendResult",account,"202008061629122750ow");
	 * @param interUrl
	 *            server url
	 *            "http://127.0.0.1:9001/json/irs.a.sms/querySendResult"
	 * @param account
	 *            账号，密码等信息
	 * @param jobNo
	 *            每次发送短信接口的返回的JobNo，一次Job包括多个子Job，短信调度按照每个子Job为单位发送
	 * @return SmsSendResponse
	 */
	public SmsSendResponse querySendResult(String interUrl, SmsAccount account, String jobNo) {
		// Same sequence as batchSendSms, with jobNo as the only call-specific field and the result
		// parsed as SmsSendResult.
		SmsQueryRequest request = new SmsQueryRequest();
		request.setEntNo(account.getEntNo());
		request.setAccount(account.getAccount());
		request.setPwd(MD5Util.encryptMD5(account.getPassword()));
		request.setInterMethod("querySendResult");
		request.setJobNo(jobNo);
		request.setSign(SignUtil.getAccessInterSign(request));
		String jsonReq = JSON.toJSONString(request);
		Map<String, Object> respResult = HttpUtil.httpPost(interUrl, jsonReq, "");
		SmsCommonResponse commonResp = getCommonResponse(respResult);
		SmsSendResponse resp = new SmsSendResponse();
		if (commonResp != null) {
			resp.setSuccess(commonResp.isSuccess());
			resp.setErrorInfo(commonResp.getErrorInfo());
			JSONObject jsonResult = JSONObject.parseObject(commonResp.getResult());
			resp.setSendResult(JSONObject.toJavaObject(jsonResult, SmsSendResult.class));
		}
		return resp;
	}

	/**
	 * 根据jobNo查询短信发送的最终结果
	 * 	例子；
	 * SmsReportResponse response = queryStatusReport("http://sms.example:8090/json/irs.a.sms/queryStatusReport",account,"202008061601522906ow");
	 * @param interUrl
	 *            server url
	 *            "http://127.0.0.1:9001/json/irs.a.sms/queryStatusReport"
	 * @param account
	 *            账号，密码等信息
	 * @param jobNo
	 *            每次发送短信接口的返回的JobNo，一次Job包括多个子Job，短信调度按照每个子Job为单位发送
	 * @return SmsReportResponse
	 */
	public SmsReportResponse queryStatusReport(String interUrl, SmsAccount account, String jobNo) {
		// Same sequence again, posting jobNo under interMethod queryStatusReport and parsing the
		// results as SmsReportResult.
		SmsStatusReportRequest request = new SmsStatusReportRequest();
		request.setEntNo(account.getEntNo());
		request.setAccount(account.getAccount());
		request.setPwd(MD5Util.encryptMD5(account.getPassword()));
		request.setInterMethod("queryStatusReport");
		request.setJobNo(jobNo);
		request.setSign(SignUtil.getAccessInterSign(request));
		String jsonReq = JSON.toJSONString(request);
		Map<String, Object> respResult = HttpUtil.httpPost(interUrl, jsonReq, "");
		SmsCommonResponse commonResp = getCommonResponse(respResult);
		SmsReportResponse resp = new SmsReportResponse();
		if (commonResp != null) {
			resp.setSuccess(commonResp.isSuccess());
			resp.setErrorInfo(commonResp.getErrorInfo());
			JSONObject jsonResult = JSONObject.parseObject(commonResp.getResult());
			resp.setReportResult(JSONObject.toJavaObject(jsonResult, SmsReportResult.class));
		}
		return resp;
	}

	/**
	 * 短信主动回复接口
	 * 	例子；
	 * SmsDeliverResponse response= querySmsDeliver("http://sms.example:8090/json/irs.a.sms/querySmsDeliver",account,null,null);
	 * @param interUrl
	 *            server url
	 *            http://127.0.0.1:9001/json/irs.a.sms/querySmsDeliver
	 * @param account
	 *            账号，密码等信息
	 * @param startTime
	 *            起始查询时间 "2015-01-01 01:00:00"
	 * @param endTime
	 *            截止查询时间 "2018-01-01
	 *            01:00:00"
	 * @return SmsDeliverResponse
	 */
	public SmsDeliverResponse querySmsDeliver(String interUrl, SmsAccount account, String startTime, String endTime) {
		SmsDeliverRequest request = new SmsDeliverRequest();
		request.setEntNo(account.getEntNo());
		request.setAccount(account.getAccount());
		request.setPwd(MD5Util.encryptMD5(account.getPassword()));
		request.setInterMethod("querySmsDeliver");
		// Both times are passed through as given, including null as in the Javadoc example; no
		// format check is made here.
		request.setStartTime(startTime);
		request.setEndTime(endTime);
		request.setSign(SignUtil.getAccessInterSign(request));
		String jsonReq = JSON.toJSONString(request);
		Map<String, Object> respResult = HttpUtil.httpPost(interUrl, jsonReq, "");
		SmsCommonResponse commonResp = getCommonResponse(respResult);
		SmsDeliverResponse resp = new SmsDeliverResponse();
		if (commonResp != null) {
			resp.setSuccess(commonResp.isSuccess());
			resp.setErrorInfo(commonResp.getErrorInfo());
			JSONObject jsonResult = JSONObject.parseObject(commonResp.getResult());
			resp.setDeliverResult(JSONObject.toJavaObject(jsonResult, SmsDeliverResult.class));
		}
		return resp;
	}

	/**
	 * 通用响应内容结果获取，用于异常处理
	 * 
	 * @param respResult
	 *            响应结果
	 * @return SmsCommonResponse
	 */
	private SmsCommonResponse getCommonResponse(Map<String, Object> respResult) {
		SmsCommonResponse resp = new SmsCommonResponse();
		// The reply text is read from respMsg first, and from the HttpUtil.HTTP_REQUEST_RESULT_MSG
		// entry only when respMsg is absent.
		String httpRespMsg = (String) respResult.get("respMsg");
		if (httpRespMsg == null) {
			httpRespMsg = (String) respResult.get(HttpUtil.HTTP_REQUEST_RESULT_MSG);
		}
		// There are two failure levels. If requestResult equals FAILURE, the HTTP exchange failed
		// and the whole text is parsed as an ErrorInfo. Otherwise the text is the platform's
		// envelope: resultFlag equal to SUCCESS means results holds the payload, and any other
		// flag means results holds an ErrorInfo object.
		if (InterCodeConstant.FAILURE == (int) respResult.get("requestResult")) {
			resp.setSuccess(false);
			JSONObject jsonError = JSONObject.parseObject(httpRespMsg);
			resp.setErrorInfo(JSONObject.toJavaObject(jsonError, ErrorInfo.class));
		} else {
			JSONObject jsonObj = JSONObject.parseObject(httpRespMsg);
			if (InterCodeConstant.SUCCESS == jsonObj.getIntValue("resultFlag")) {
				resp.setSuccess(true);
				// getString keeps results as text, so an object payload is stored as its JSON
				// string and parsed a second time by the calling method.
				resp.setResult(jsonObj.getString("results"));
			} else {
				resp.setSuccess(false);
				JSONObject jsonError = jsonObj.getJSONObject("results");
				resp.setErrorInfo(JSONObject.toJavaObject(jsonError, ErrorInfo.class));
			}
		}
		// A new object is returned on every path, with success set on each branch.
		return resp;
	}

	/**
	 * 批量发送模板短信接口
	 * 例子；
	 * Map<String, String> phoneContentMap = new HashMap<String, String>();
	 * phoneContentMap.put("13800000001", "{\"name\":\"user_a\",\"code\":\"1234\"}");
	 * phoneContentMap.put("13800000002", "{\"name\":\"user_b\",\"code\":\"abcd\"}");
	 * SmsBatchSumbitResponse response = batchTemplateSms("http://sms.example:8090/json/irs.a.sms/batchTemplateSms", account,"TEMPLATE_TYPE", "abA", phoneContentMap);
	 * @param interUrl
	 *           server url
	 *            http://127.0.0.1:9001/json/irs.a.sms/batchTemplateSms
	 * @param account
	 *           账号，密码等信息
	 * @param templateType
	 * 	         模板类型，短信通知或者验证码
	 * @param templateNo
	 *            模板预留编码
	 * @param phoneContentMap
	 *            电话关联内容
	 * @return SmsBatchSumbitResponse
	 */
	public SmsBatchSumbitResponse batchTemplateSms(String interUrl, SmsAccount account, String templateType,
			String templateNo, Map<String, String> phoneContentMap) {
		// Same sequence as batchSendSms, but the per-phone content travels in destCntList and
		// templateType and templateNo choose the template.
		SmsTemplateRequest request = new SmsTemplateRequest();
		request.setEntNo(account.getEntNo());
		request.setAccount(account.getAccount());
		request.setPwd(MD5Util.encryptMD5(account.getPassword()));
		request.setInterMethod("batchTemplateSms");
		request.setTemplateType(templateType);
		request.setTemplateNo(templateNo);
		// Each map entry becomes one SmsSendInfo holding the phone key and its content value, in
		// the map's iteration order. A null or empty map sends an empty list rather than leaving
		// the field unset.
		List<SmsSendInfo> destCntList = new ArrayList<SmsSendInfo>();
		SmsSendInfo send = null;
		if (phoneContentMap != null && !phoneContentMap.isEmpty()) {
			for (Map.Entry<String, String> entry : phoneContentMap.entrySet()) {
				send = new SmsSendInfo();
				send.setPhone(entry.getKey());
				// The content is passed through unchanged, such as the JSON string of template
				// variables shown in the Javadoc example.
				send.setMsg(entry.getValue());
				destCntList.add(send);
			}
		}
		request.setDestCntList(destCntList);
		request.setSign(SignUtil.getAccessInterSign(request));
		String jsonReq = JSON.toJSONString(request);
		Map<String, Object> respResult = HttpUtil.httpPost(interUrl, jsonReq, "");
		SmsCommonResponse commonResp = getCommonResponse(respResult);
		SmsBatchSumbitResponse resp = new SmsBatchSumbitResponse();
		if (commonResp != null) {
			resp.setSuccess(commonResp.isSuccess());
			resp.setErrorInfo(commonResp.getErrorInfo());
			JSONObject jsonResult = JSONObject.parseObject(commonResp.getResult());
			resp.setBatchSmbitResult(JSONObject.toJavaObject(jsonResult, SmsBatchSmbitResult.class));
		}
		return resp;
	}
}
