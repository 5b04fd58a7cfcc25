/*
 * Adds to the inherited codes the method names external callers may invoke, the keys of a
 * request's result, extra error codes, the repeat-request window and account and template type
 * values. SMS_ACCESS_MAP is filled once, when the class loads, and is used as the set of allowed
 * method names.
 */
package com.melbevex.cloud.interfaces.constants;

import java.util.HashMap;
import java.util.Map;

/** 短信接口业务常量类 **/
public class SmsInterBusiConstant extends InterCodeConstant{

	
	/**********************供外部系统调用的接口方法常量*************************/
	public static final String INTER_METHOD = "interMethod";
	/**
	 * NOTIFY_SEND_RESULT is not put into SMS_ACCESS_MAP, so a check against that map does not
	 * admit it.
	 */
	public static final String NOTIFY_SEND_RESULT = "notifySendResult";
	//个性化短信接口方法
	public static final String BATCH_SEND_MSG_METHOD = "batchSendSms";
	//发送结果查询接口方法
	public static final String QUERY_SEND_RESULT_METHOD = "querySendResult";
	//状态报告接口方法
	public static final String QUERY_STATUS_REPORT_METHOD = "queryStatusReport";
	//回复短信接口方法
	public static final String QUERY_DELIVER_METHOD = "querySmsDeliver";
	//模板短信接口方法
	public static final String BATCH_TEMPLATE_SEND_METHOD = "batchTemplateSms";

	
	/**
	 * Each key maps to itself, so a containsKey or a non-null get is a membership test. The map
	 * holds five method names, and callers share one mutable static instance.
	 */
	public static final Map<String,String> SMS_ACCESS_MAP = new HashMap<String,String>();	
	static{
		// The static block runs once, before the class is first used, so the map is full before
		// any lookup.
		SMS_ACCESS_MAP.put(BATCH_SEND_MSG_METHOD, BATCH_SEND_MSG_METHOD);
		SMS_ACCESS_MAP.put(QUERY_SEND_RESULT_METHOD, QUERY_SEND_RESULT_METHOD);
		SMS_ACCESS_MAP.put(QUERY_STATUS_REPORT_METHOD, QUERY_STATUS_REPORT_METHOD);
		SMS_ACCESS_MAP.put(QUERY_DELIVER_METHOD, QUERY_DELIVER_METHOD);
		SMS_ACCESS_MAP.put(BATCH_TEMPLATE_SEND_METHOD, BATCH_TEMPLATE_SEND_METHOD);
	}
	
	
	//重复操作
	public static final String REPEAT_REQUEST = "REPEAT_REQUEST";
	//采用异步操作
	public static final String REQUEST_ING = "requestIng";
	//请求成功
	public static final String REQUEST_SUCCESS = "requestSuccess";
	//请求返回的原对象，JSONObject格式
	public static final String RESP_MSG = "respMsg";
	//参数缺失异常码
	public static final String METHOD_PARA_LACK = "METHOD_PARA_LACK";
	//不存在的方法或未定义方法
	public static final String METHOD_NOT_DEFINE = "METHOD_NOT_DEFINE";
	
	//最大间隔时间：半小时，用于判断短信重复请求 ，单位分钟
	public static final int MAX_TIME_INTERVAL = 30;
	

	/********************账户参数值常量取值***********************/
	/** 日常短信 */
	public static final String DAILY_SMS_TYPE = "1";
	/** 指定模板后，可按模板内容自由填写变量的替换值 */
	public static final String PARA_FILL_TEMPLATE_TYPE = "1";
	/** 固定模板，指定变量替换值后，发送内容必须与模板完全匹配 */
	public static final String COMPLETE_MATCH_TEMPLATE_TYPE = "2";
	
	
}
