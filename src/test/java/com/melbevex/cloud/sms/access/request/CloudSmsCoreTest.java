package com.melbevex.cloud.sms.access.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melbevex.cloud.interfaces.constants.InterCodeConstant;
import com.melbevex.cloud.sms.access.vo.SmsAccount;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResponse;

import java.net.ServerSocket;

import org.junit.Test;

public class CloudSmsCoreTest {

	private static SmsAccount account(String password) {
		SmsAccount account = new SmsAccount();
		account.setEntNo("E1");
		account.setAccount("acc");
		account.setPassword(password);
		return account;
	}

	@Test
	public void emptyUrlAndUnreachablePlatformFail() throws Exception {
		SmsSendResponse resp = CloudSmsCore.getInstance().querySendResult("", account("secret"), "J1");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.REQUEST_PARA_NOT_LEGAL, resp.getErrorInfo().getErrorCode());

		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		resp = CloudSmsCore.getInstance().querySendResult("http://127.0.0.1:" + port + "/json/irs.a.sms/querySendResult",
				account("secret"), "J1");
		assertFalse(resp.isSuccess());
		assertEquals(InterCodeConstant.SYSTEM_ERROR, resp.getErrorInfo().getErrorCode());
	}
}
