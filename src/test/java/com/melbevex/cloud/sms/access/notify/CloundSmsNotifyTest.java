/*
 * Checks CloundSmsNotify, which reads a send-result notification pushed as a JSON body and builds
 * the text that answers it. A valid notifySendResult body becomes a successful NotifySendRequest
 * whose SmsSendResult keeps the counts as strings, and respServer then answers with resultFlag 1.
 * An empty body fails with REQUEST_PARA_NOT_LEGAL. A body naming another method fails with
 * METHOD_PARA_LACK, and the answer then carries resultFlag 0 with the error message as resultMsg.
 */
package com.melbevex.cloud.sms.access.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melbevex.cloud.interfaces.constants.SmsInterBusiConstant;
import com.melbevex.cloud.sms.access.vo.request.NotifySendRequest;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;

import org.junit.Test;

public class CloundSmsNotifyTest {

	private final CloundSmsNotify notify = CloundSmsNotify.getInstance();

	@Test
	public void readsSendResultNotificationAndAnswersIt() {
		String body = "{\"interMethod\":\"notifySendResult\",\"jobNo\":\"J1\",\"sendResultCode\":\"SEND_COMPLETE\","
				+ "\"sendResultMsg\":\"完成\",\"totalPhoneCount\":\"2\",\"totalSmsCount\":\"2\",\"failSmsCount\":\"1\"}";
		assertEquals("notifySendResult", notify.getInterMethodName(body));
		NotifySendRequest req = notify.notifySendResult(body);
		assertTrue(req.isSuccess());
		SmsSendResult result = req.getSendResult();
		assertEquals("J1", result.getJobNo());
		assertEquals("SEND_COMPLETE", result.getSendResultCode());
		assertEquals("2", result.getTotalPhoneCount());
		assertEquals("1", result.getFailSmsCount());
		assertEquals("1", JSONObject.parseObject(notify.respServer(req)).getString("resultFlag"));
	}

	@Test
	public void refusesEmptyBodyAndOtherMethod() {
		NotifySendRequest req = notify.notifySendResult("");
		assertFalse(req.isSuccess());
		assertEquals(SmsInterBusiConstant.REQUEST_PARA_NOT_LEGAL, req.getErrorInfo().getErrorCode());

		// This body is valid JSON and has a jobNo, so the refusal comes only from interMethod not
		// being notifySendResult.
		req = notify.notifySendResult("{\"interMethod\":\"querySendResult\",\"jobNo\":\"J1\"}");
		assertFalse(req.isSuccess());
		assertEquals(SmsInterBusiConstant.METHOD_PARA_LACK, req.getErrorInfo().getErrorCode());
		JSONObject answer = JSONObject.parseObject(notify.respServer(req));
		assertEquals("0", answer.getString("resultFlag"));
		assertEquals(req.getErrorInfo().getErrorMsg(), answer.getString("resultMsg"));
	}
}
