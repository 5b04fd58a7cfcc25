package com.melbevex.cloud.sms.access.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melbevex.cloud.interfaces.constants.InterCodeConstant;
import com.melbevex.cloud.sms.access.vo.DeliverInfo;
import com.melbevex.cloud.sms.access.vo.SmsAccount;
import com.melbevex.cloud.sms.access.vo.StatusReport;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSmbitResult;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSumbitResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsDeliverResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsReportResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;
import com.melbevex.cloud.stub.SmsPlatformStub;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CloudSmsCoreTest {

	private static final CloudSmsCore core = CloudSmsCore.getInstance();
	/**
	 * The password matches the one given to SmsPlatformStub.start; wrongPasswordIsRefused builds a
	 * separate account to get the authentication failure.
	 */
	private static final SmsAccount account = account("secret");
	private static HttpServer platform;
	private static File replies;
	private static String baseUrl;

	@BeforeClass
	public static void startPlatform() throws Exception {
		replies = File.createTempFile("replies", ".txt");
		// The first reply is older than the lower bound used in querySmsDeliverKeepsToTimeRange,
		// and the second falls inside that test's range.
		Files.write(replies.toPath(), Arrays.asList("13800000001,2024-01-01 10:00:00,早",
				"13800000002,2024-03-01 10:00:00,收到"), StandardCharsets.UTF_8);
		// Port 0 lets the server pick a free port, and baseUrl reads the real port back from its
		// address.
		platform = SmsPlatformStub.start(0, "E1", "acc", "secret", replies.getPath());
		baseUrl = "http://127.0.0.1:" + platform.getAddress().getPort() + "/json/irs.a.sms/";
	}

	@AfterClass
	public static void stopPlatform() {
		platform.stop(0);
		replies.delete();
	}

	private static SmsAccount account(String password) {
		SmsAccount account = new SmsAccount();
		account.setEntNo("E1");
		account.setAccount("acc");
		account.setPassword(password);
		return account;
	}

	/**
	 * Submits a batch, fails the test unless it was accepted, and returns its jobNo for the query
	 * tests.
	 */
	private static String send(String phones, String msg) {
		SmsBatchSumbitResponse resp = core.batchSendSms(baseUrl + "batchSendSms", account, phones, msg);
		assertTrue(resp.isSuccess());
		return resp.getBatchSmbitResult().getJobNo();
	}

	@Test
	public void batchSendSmsReportsInvalidPhones() {
		// The separators here are full-width commas, and the expected total of 3 shows the phone
		// list is split on them too. 12345 is not a 1 followed by ten digits, so it is the one
		// failed phone.
		SmsBatchSumbitResponse resp = core.batchSendSms(baseUrl + "batchSendSms", account,
				"13800000001，13800000002，12345", "测试短信");
		assertTrue(resp.isSuccess());
		SmsBatchSmbitResult result = resp.getBatchSmbitResult();
		assertNotNull(result.getJobNo());
		assertEquals("3", result.getTotalPhoneCount());
		assertEquals("1", result.getFailPhoneCount());
		assertEquals("12345", result.getFailRecords().get(0).getPhone());
	}

	@Test
	public void batchTemplateSmsSendsEachPhoneItsValues() {
		Map<String, String> phoneContentMap = new LinkedHashMap<String, String>();
		// Each phone maps to its own JSON of template values, so the two phones get different
		// content from one template.
		phoneContentMap.put("13800000001", "{\"name\":\"user_a\",\"code\":\"1234\"}");
		phoneContentMap.put("13800000002", "{\"name\":\"user_b\",\"code\":\"abcd\"}");
		SmsBatchSumbitResponse resp = core.batchTemplateSms(baseUrl + "batchTemplateSms", account, "1", "T01",
				phoneContentMap);
		assertTrue(resp.isSuccess());
		assertNotNull(resp.getBatchSmbitResult().getJobNo());
		assertEquals("2", resp.getBatchSmbitResult().getTotalPhoneCount());
	}

	@Test
	public void querySendResultCountsSmsOfJob() {
		// 71 characters is one more than fit in a single SMS, so the server counts (71 + 66) / 67
		// = 2 SMS per phone. Two phones give totalSmsCount 4, and the invalid 123 adds its 2 to
		// failSmsCount.
		char[] longMsg = new char[71];
		Arrays.fill(longMsg, '字');
		String jobNo = send("13800000001,123", new String(longMsg));
		SmsSendResponse resp = core.querySendResult(baseUrl + "querySendResult", account, jobNo);
		assertTrue(resp.isSuccess());
		SmsSendResult result = resp.getSendResult();
		assertEquals(jobNo, result.getJobNo());
		assertEquals("SEND_COMPLETE", result.getSendResultCode());
		assertEquals("2", result.getTotalPhoneCount());
		assertEquals("4", result.getTotalSmsCount());
		assertEquals("2", result.getFailSmsCount());

		// An unknown job number gets NO_DATA from the server rather than an empty result.
		resp = core.querySendResult(baseUrl + "querySendResult", account, "nosuchjob");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.NO_DATA, resp.getErrorInfo().getErrorCode());
	}

	@Test
	public void queryStatusReportGivesEachPhoneItsStatus() {
		// Reports come back in submit order, so index 0 is the valid 13800000001 (DELIVRD) and
		// index 1 is 123 (UNDELIV).
		String jobNo = send("13800000001,123", "测试短信");
		SmsReportResponse resp = core.queryStatusReport(baseUrl + "queryStatusReport", account, jobNo);
		assertTrue(resp.isSuccess());
		assertEquals("2", resp.getReportResult().getTotalCount());
		List<StatusReport> reports = resp.getReportResult().getReportRecord();
		assertEquals("13800000001", reports.get(0).getPhone());
		assertEquals("DELIVRD", reports.get(0).getStatus());
		assertEquals("UNDELIV", reports.get(1).getStatus());
	}

	@Test
	public void querySmsDeliverKeepsToTimeRange() {
		// The bounds are compared as text against each reply's time; only the second reply in the
		// file falls between them.
		SmsDeliverResponse resp = core.querySmsDeliver(baseUrl + "querySmsDeliver", account, "2024-02-01 00:00:00",
				"2024-04-01 00:00:00");
		assertTrue(resp.isSuccess());
		assertEquals("1", resp.getDeliverResult().getTotalCount());
		DeliverInfo reply = resp.getDeliverResult().getDeliverRecord().get(0);
		assertEquals("13800000002", reply.getPhone());
		assertEquals("收到", reply.getMsg());
	}

	@Test
	public void wrongPasswordIsRefused() {
		// The password is hashed before sending, so a wrong one fails the server's pwd comparison
		// and gets ACCOUNT_AUTHENTICATION_FAILURE; that comparison runs before the sign is
		// checked.
		SmsSendResponse resp = core.querySendResult(baseUrl + "querySendResult", account("wrong"), "J1");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.ACCOUNT_AUTHENTICATION_FAILURE, resp.getErrorInfo().getErrorCode());
	}

	@Test
	public void emptyUrlAndUnreachablePlatformFail() throws Exception {
		// An empty URL is answered with REQUEST_PARA_NOT_LEGAL instead of a connection error.
		SmsSendResponse resp = core.querySendResult("", account, "J1");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.REQUEST_PARA_NOT_LEGAL, resp.getErrorInfo().getErrorCode());

		int port;
		// Binding port 0 and closing the socket leaves a port that nothing listens on, so the
		// connection fails and CloudSmsCore reports SYSTEM_ERROR.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		resp = core.querySendResult("http://127.0.0.1:" + port + "/json/irs.a.sms/querySendResult", account, "J1");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.SYSTEM_ERROR, resp.getErrorInfo().getErrorCode());
	}
}
