/*
 * Shared constants for the SMS interface: the text encoding, batch limits, the keys and values of
 * a result map, error-code strings, job status names and delivery-permission flags.
 * SmsInterBusiConstant extends this class, so its fields can also be reached through that
 * subclass.
 */
package com.melbevex.cloud.interfaces.constants;

public class InterCodeConstant{
	//接口使用的编码
	public static final String UTF8_CODING = "UTF-8";
	

	//一次批量发送最大的手机号数量
	public static final int MAX_PHONE_COUNT = 500;
	//一次批量发送内容最大的字符数量
	public static final int MAX_MSG_LEN = 500;
	
	//签名验证时的秘钥	
	public static final String SIGN_MD5_FACTOR = "";
	
	//短信任务来源：接口
	public static final int JOB_SOURCE_INTER = 1;
	
	//短信不需要回调
	public static final int NOTICE_INTER_NOT = 0;
	
	
	/**********************结果参数常量*************************/
	public static final String RESULT_FLAG = "resultFlag";
	public static final String RESULTS = "results";
	public static final String ERROR_CODE = "errorCode";
	public static final String ERROR_MSG = "errorMsg";
	/**
	 * HttpUtil stores SUCCESS and FAILURE as Integer values under its requestResult key, so
	 * callers compare them as numbers rather than as strings.
	 */
	public static final int SUCCESS = 1;
	public static final int FAILURE = 0;
	
	/**********************错误代码常量*************************/
	public static final String SYSTEM_ERROR = "SYSTEM_ORROR";
	/**
	 * These error-code strings go into ErrorInfo's errorCode; HttpUtil uses REQUEST_PARA_NOT_LEGAL
	 * for an empty URL and SYSTEM_ERROR for connection, empty-reply and close failures.
	 */
	public static final String REQUEST_PARA_NOT_LEGAL = "REQUEST_PARA_NOT_LEGAL";
	public static final String KEY_CHECK_FAILURE = "SIGN_CHECK_FAILURE";
	/**访问接口的IP不在允许列表中*/
	public static final String FORBIDDEN_INTER_ACCESS = "FORBIDDEN_INTER_ACCESS";
	public static final String ACCOUNT_AUTHENTICATION_FAILURE = "ACCOUNT_AUTHENTICATION_FAILURE";
	public static final String QUERY_BALANCE = "QUERY_BALANCE_FAILURE";
	public static final String BALANCE_NOT_VALID_DATE = "BALANCE_NOT_VALID_DATE";
	public static final String BALANCE_NOT_SUFFICIENT = "BALANCE_NOT_SUFFICIENT";
	public static final String MAX_PHONE_COUNT_ERROR = "MAX_PHONE_COUNT_ERROR";
	public static final String MAX_MSG_LEN_ERROR = "MAX_MSG_LEN_ERROR";
	
	
	/**结果描述**/
	public static final String[] ALL_RESULT_DESC = {"未知",
													"初始化",
													"待审核",
													"发送中",
													"免打扰暂停",
													"人工暂停",
													"取消",
													"审核不通过",
													"完成"
													};
	/**
	 * Matches ALL_RESULT_DESC by index: both arrays hold nine entries in the same order, so index
	 * 3 is SENDING in one and its description in the other.
	 */
	public static final String[] ALL_RESULT = {"UNKNOW",
												"INIT",
												"NOT_AUDIT",
												"SENDING",
												"DO_NOT_DISTURB_PAUSE",
												"MANUAL_PAUSE",
												"CANCEL",
												"AUDIT_NOT_PASS",
												"SEND_COMPLETE"
												};

	/**没有下属数据*/
	public static final String NO_DATA = "NO_DATA";
	
	/** 消息包含非法关键词 */
	public static final String FORBIDDEN_KEYWORDS = "FORBIDDEN_KEYWORDS";
	/** 目标电话为空 */
	public static final String DEST_PHONE_EMPTY = "DEST_PHONE_EMPTY";
	
	
	/**账号是否允许接口投递**/
	/** 可以进行接口投递 */
	public static final int DELIVER_ACCESS = 1;
	/** 不可以进行接口投递 */
	public static final int DELIVER_DENY = 0;
}
