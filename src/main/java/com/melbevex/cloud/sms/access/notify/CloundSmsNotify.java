/*
 * Builds and parses the JSON exchanged with the cloud platform's send-result callback.
 * notifySendResult turns a callback body into a NotifySendRequest whose success flag and ErrorInfo
 * say whether the body was usable. respServer turns that same object into the reply JSON, with
 * resultFlag "1" or "0". respCommonErrorServer builds a "0" reply straight from a message.
 * getInterMethodName reads interMethod so a caller can route a raw body before parsing it.
 */
package com.melbevex.cloud.sms.access.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbevex.cloud.interfaces.dto.ErrorInfo;
import com.melbevex.cloud.sms.access.vo.request.NotifySendRequest;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息通知处理类
 */
public class CloundSmsNotify {
	private CloundSmsNotify() {
	}

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and returns the same
	 * object on every call.
	 */
	private static CloundSmsNotify notify = new CloundSmsNotify();

	public static CloundSmsNotify getInstance() {
		return notify;
	}

	/**
	 * 响应云平台的请求
	 * 
	 * @param notifyReq
	 *            从云平台提交的请求参数
	 * @return String
	 */
	public String respServer(NotifySendRequest notifyReq) {
		JSONObject jsonResults = new JSONObject();
		// The reply mirrors the request's flag: "1" with a fixed message for a parsed callback, or
		// "0" with the ErrorInfo message that notifySendResult recorded.
		if (notifyReq.isSuccess()) {
			jsonResults.put("resultFlag", "1");
			jsonResults.put("resultMsg", "操作成功");
		} else {
			ErrorInfo error = notifyReq.getErrorInfo();
			jsonResults.put("resultFlag", "0");
			jsonResults.put("resultMsg", error.getErrorMsg());
		}
		return jsonResults.toString();
	}

	/**
	 * 回调请求参数错误响应消息
	 * 
	 * @param errorMsg
	 *            错误提示信息
	 * @return String
	 */
	public String respCommonErrorServer(String errorMsg) {
		JSONObject jsonResults = new JSONObject();
		jsonResults.put("resultFlag", "0");
		jsonResults.put("resultMsg", errorMsg);
		return jsonResults.toString();
	}

	/**
	 * 从接口请求获取通知请求内容
	 * 
	 * @param sendResult
	 *            请求参数
	 * @return NotifySendRequest
	 */
	public NotifySendRequest notifySendResult(String sendResult) {
		NotifySendRequest req = new NotifySendRequest();
		// Starts as failed so that each early return below reports failure; only the fully parsed
		// path sets it to true.
		req.setSuccess(false);

		if (StringUtils.isEmpty(sendResult)) {
			ErrorInfo error = new ErrorInfo();
			error.setErrorCode("REQUEST_PARA_NOT_LEGAL");
			error.setErrorMsg("请求参数为空");
			req.setErrorInfo(error);
			return req;
		}

		JSONObject jsonObj = JSONObject.parseObject(sendResult);
		String method = jsonObj.getString("interMethod");
		// Only the exact value notifySendResult is accepted; any other value yields
		// METHOD_PARA_LACK, with the received method appended to the message.
		if (StringUtils.isEmpty(method) || !"notifySendResult".equals(method)) {
			ErrorInfo error = new ErrorInfo();
			error.setErrorCode("METHOD_PARA_LACK");
			error.setErrorMsg("方法：interMethod为空或不合法，method=" + method);
			req.setErrorInfo(error);
			return req;
		}

		//通知到达回调
		SmsSendResult result = JSON.parseObject(sendResult, SmsSendResult.class);
		req.setSuccess(true);
		req.setSendResult(result);
		return req;
	}

	/**
	 * 用于在接收到HTTP请求时得到对应的接口名称
	 * 
	 * @param reqParm
	 *            接口请求参数
	 * @return String 接口名称
	 */
	public String getInterMethodName(String reqParm) {
		if (StringUtils.isEmpty(reqParm)) {
			return "";
		}

		JSONObject jsonObj = JSONObject.parseObject(reqParm);
		// A missing key and an empty body both give an empty string, so a caller cannot tell them
		// apart.
		if (jsonObj.containsKey("interMethod")) {
			return jsonObj.getString("interMethod");
		}
		return "";
	}

}
