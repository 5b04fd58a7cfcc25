/*
 * 短信云平台的替身（stand-in）：供本地运行与测试使用，不发送任何短信。
 * Stand-in for the SMS cloud platform, for local runs and tests only; it sends no SMS.
 * It serves one account on 127.0.0.1, checks method, account and sign with the library's own
 * SignUtil, keeps submitted jobs in memory and reads phone replies from an optional file.
 *
 * java -cp "target/classes:target/dependency/*" stubs/SmsPlatformStub.java PORT ENT_NO ACCOUNT PASSWORD [REPLIES_FILE]
 * REPLIES_FILE: a reply a line, "phone,yyyy-MM-dd HH:mm:ss,text".
 */
package com.melbevex.cloud.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbevex.cloud.interfaces.constants.InterCodeConstant;
import com.melbevex.cloud.interfaces.constants.SmsInterBusiConstant;
import com.melbevex.cloud.interfaces.dto.ErrorInfo;
import com.melbevex.cloud.interfaces.dto.SmsSendInfo;
import com.melbevex.cloud.interfaces.dto.request.SmsDeliverRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsQueryRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsSendRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsStatusReportRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsTemplateRequest;
import com.melbevex.cloud.interfaces.util.MD5Util;
import com.melbevex.cloud.interfaces.util.SignUtil;
import com.melbevex.cloud.sms.access.vo.DeliverInfo;
import com.melbevex.cloud.sms.access.vo.FailRecords;
import com.melbevex.cloud.sms.access.vo.StatusReport;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSmbitResult;
import com.melbevex.cloud.sms.access.vo.response.SmsDeliverResult;
import com.melbevex.cloud.sms.access.vo.response.SmsReportResult;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsPlatformStub implements HttpHandler {

	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final int SEND_COMPLETE = Arrays.asList(InterCodeConstant.ALL_RESULT).indexOf("SEND_COMPLETE");

	/** 一次发送任务：提交时间及每个号码的内容 */
	private static class Job {
		final Date time = new Date();
		final List<SmsSendInfo> sends;

		Job(List<SmsSendInfo> sends) {
			this.sends = sends;
		}
	}

	private final String entNo;
	private final String account;
	private final String pwd;
	private final List<DeliverInfo> replies = new ArrayList<DeliverInfo>();
	private final Map<String, Job> jobs = new HashMap<String, Job>();
	private int jobCount;

	private SmsPlatformStub(String entNo, String account, String password, String repliesFile) throws IOException {
		this.entNo = entNo;
		this.account = account;
		this.pwd = MD5Util.encryptMD5(password);
		if (repliesFile != null) {
			for (String line : Files.readAllLines(Paths.get(repliesFile), StandardCharsets.UTF_8)) {
				String[] parts = line.split(",", 3);
				if (parts.length == 3) {
					DeliverInfo reply = new DeliverInfo();
					reply.setPhone(parts[0].trim());
					reply.setDeliverTime(parts[1].trim());
					reply.setMsg(parts[2]);
					replies.add(reply);
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], args[3], args.length > 4 ? args[4] : null);
		System.out.println("SMS platform stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/json/irs.a.sms/");
	}

	/**
	 * 在本进程中启动替身平台，端口为0时取一个空闲端口
	 */
	public static HttpServer start(int port, String entNo, String account, String password, String repliesFile)
			throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/json/irs.a.sms/", new SmsPlatformStub(entNo, account, password, repliesFile));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		Object results = answer(JSON.parseObject(body.toString(InterCodeConstant.UTF8_CODING)));
		JSONObject resp = new JSONObject();
		resp.put(InterCodeConstant.RESULT_FLAG,
				results instanceof ErrorInfo ? InterCodeConstant.FAILURE : InterCodeConstant.SUCCESS);
		resp.put(InterCodeConstant.RESULTS, results);
		byte[] out = resp.toJSONString().getBytes(InterCodeConstant.UTF8_CODING);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	/**
	 * 校验方法、账号与签名后处理请求；拒绝时返回ErrorInfo
	 */
	private synchronized Object answer(JSONObject json) {
		String method = json.getString(SmsInterBusiConstant.INTER_METHOD);
		if (!SmsInterBusiConstant.SMS_ACCESS_MAP.containsKey(method)) {
			return error(SmsInterBusiConstant.METHOD_NOT_DEFINE, "未定义的接口方法：" + method);
		}
		if (!entNo.equals(json.getString("entNo")) || !account.equals(json.getString("account"))
				|| !pwd.equals(json.getString("pwd"))) {
			return error(InterCodeConstant.ACCOUNT_AUTHENTICATION_FAILURE, "账号认证失败");
		}
		String sign = json.getString("sign");
		if (SmsInterBusiConstant.BATCH_SEND_MSG_METHOD.equals(method)) {
			SmsSendRequest req = json.toJavaObject(SmsSendRequest.class);
			if (req.getDestPhone() == null) {
				req.setDestPhone(new ArrayList<String>());
			}
			if (!SignUtil.getAccessInterSign(req).equals(sign)) {
				return signError();
			}
			List<SmsSendInfo> sends = new ArrayList<SmsSendInfo>();
			for (String phone : req.getDestPhone()) {
				SmsSendInfo send = new SmsSendInfo();
				send.setPhone(phone);
				send.setMsg(req.getMsg());
				sends.add(send);
			}
			return submit(sends);
		}
		if (SmsInterBusiConstant.BATCH_TEMPLATE_SEND_METHOD.equals(method)) {
			SmsTemplateRequest req = json.toJavaObject(SmsTemplateRequest.class);
			if (!SignUtil.getAccessInterSign(req).equals(sign)) {
				return signError();
			}
			return submit(req.getDestCntList() == null ? new ArrayList<SmsSendInfo>() : req.getDestCntList());
		}
		if (SmsInterBusiConstant.QUERY_DELIVER_METHOD.equals(method)) {
			SmsDeliverRequest req = json.toJavaObject(SmsDeliverRequest.class);
			if (!SignUtil.getAccessInterSign(req).equals(sign)) {
				return signError();
			}
			return deliver(req.getStartTime(), req.getEndTime());
		}
		String jobNo;
		if (SmsInterBusiConstant.QUERY_SEND_RESULT_METHOD.equals(method)) {
			SmsQueryRequest req = json.toJavaObject(SmsQueryRequest.class);
			jobNo = req.getJobNo();
			if (!SignUtil.getAccessInterSign(req).equals(sign)) {
				return signError();
			}
		} else {
			SmsStatusReportRequest req = json.toJavaObject(SmsStatusReportRequest.class);
			jobNo = req.getJobNo();
			if (!SignUtil.getAccessInterSign(req).equals(sign)) {
				return signError();
			}
		}
		Job job = jobs.get(jobNo);
		if (job == null) {
			return error(InterCodeConstant.NO_DATA, "批次不存在：" + jobNo);
		}
		return SmsInterBusiConstant.QUERY_SEND_RESULT_METHOD.equals(method) ? sendResult(jobNo, job) : report(job);
	}

	/**
	 * 接收发送任务：校验号码与内容，记录任务并返回批次号及失败号码
	 */
	private Object submit(List<SmsSendInfo> allSends) {
		List<SmsSendInfo> sends = new ArrayList<SmsSendInfo>();
		for (SmsSendInfo send : allSends) {
			if (send.getPhone() != null && !send.getPhone().trim().isEmpty()) {
				sends.add(send);
			}
		}
		if (sends.isEmpty()) {
			return error(InterCodeConstant.DEST_PHONE_EMPTY, "目标号码为空");
		}
		if (sends.size() > InterCodeConstant.MAX_PHONE_COUNT) {
			return error(InterCodeConstant.MAX_PHONE_COUNT_ERROR, "号码数超过" + InterCodeConstant.MAX_PHONE_COUNT);
		}
		List<FailRecords> failRecords = new ArrayList<FailRecords>();
		for (SmsSendInfo send : sends) {
			if (send.getMsg() != null && send.getMsg().length() > InterCodeConstant.MAX_MSG_LEN) {
				return error(InterCodeConstant.MAX_MSG_LEN_ERROR, "短信内容超过" + InterCodeConstant.MAX_MSG_LEN + "字");
			}
			if (!isValidPhone(send.getPhone())) {
				FailRecords fail = new FailRecords();
				fail.setPhone(send.getPhone());
				fail.setFailReason("号码格式错误");
				failRecords.add(fail);
			}
		}
		Job job = new Job(sends);
		String jobNo = new SimpleDateFormat("yyyyMMddHHmmss").format(job.time) + (++jobCount);
		jobs.put(jobNo, job);
		SmsBatchSmbitResult result = new SmsBatchSmbitResult();
		result.setJobNo(jobNo);
		result.setTotalPhoneCount(String.valueOf(sends.size()));
		result.setFailPhoneCount(String.valueOf(failRecords.size()));
		result.setFailRecords(failRecords);
		return result;
	}

	private SmsSendResult sendResult(String jobNo, Job job) {
		int totalSms = 0;
		int failSms = 0;
		for (SmsSendInfo send : job.sends) {
			int msgLen = send.getMsg() == null ? 0 : send.getMsg().length();
			// 70字以内为一条，超过时按每67字一条计
			int count = msgLen <= 70 ? 1 : (msgLen + 66) / 67;
			totalSms += count;
			if (!isValidPhone(send.getPhone())) {
				failSms += count;
			}
		}
		SmsSendResult result = new SmsSendResult();
		result.setJobNo(jobNo);
		result.setSendResultCode(InterCodeConstant.ALL_RESULT[SEND_COMPLETE]);
		result.setSendResultMsg(InterCodeConstant.ALL_RESULT_DESC[SEND_COMPLETE]);
		result.setTotalPhoneCount(String.valueOf(job.sends.size()));
		result.setTotalSmsCount(String.valueOf(totalSms));
		result.setFailSmsCount(String.valueOf(failSms));
		return result;
	}

	private SmsReportResult report(Job job) {
		List<StatusReport> reports = new ArrayList<StatusReport>();
		for (SmsSendInfo send : job.sends) {
			StatusReport report = new StatusReport();
			report.setPhone(send.getPhone());
			report.setStatus(isValidPhone(send.getPhone()) ? "DELIVRD" : "UNDELIV");
			report.setReportTime(new SimpleDateFormat(TIME_FORMAT).format(job.time));
			reports.add(report);
		}
		SmsReportResult result = new SmsReportResult();
		result.setTotalCount(String.valueOf(reports.size()));
		result.setReportRecord(reports);
		return result;
	}

	private SmsDeliverResult deliver(String startTime, String endTime) {
		List<DeliverInfo> found = new ArrayList<DeliverInfo>();
		for (DeliverInfo reply : replies) {
			// 时间格式固定，可按字符串比较；为空的边界不限制
			if ((startTime == null || startTime.trim().isEmpty() || reply.getDeliverTime().compareTo(startTime.trim()) >= 0)
					&& (endTime == null || endTime.trim().isEmpty() || reply.getDeliverTime().compareTo(endTime.trim()) <= 0)) {
				found.add(reply);
			}
		}
		SmsDeliverResult result = new SmsDeliverResult();
		result.setTotalCount(String.valueOf(found.size()));
		result.setDeliverRecord(found);
		return result;
	}

	private static boolean isValidPhone(String phone) {
		return phone.trim().matches("1\\d{10}");
	}

	private static ErrorInfo signError() {
		return error(InterCodeConstant.KEY_CHECK_FAILURE, "签名校验失败");
	}

	private static ErrorInfo error(String code, String msg) {
		ErrorInfo error = new ErrorInfo();
		error.setErrorCode(code);
		error.setErrorMsg(msg);
		return error;
	}
}
