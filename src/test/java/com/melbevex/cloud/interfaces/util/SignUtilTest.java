/*
 * Pins down how SignUtil builds a request sign. The field values are concatenated in alphabetical
 * order of their field names, and the resulting string is hashed with MD5Util. The first test
 * checks a plain string request against a fixed digest; the second checks how a list field is
 * flattened.
 */
package com.melbevex.cloud.interfaces.util;

import static org.junit.Assert.assertEquals;

import com.melbevex.cloud.interfaces.dto.SmsSendInfo;
import com.melbevex.cloud.interfaces.dto.request.SmsQueryRequest;
import com.melbevex.cloud.interfaces.dto.request.SmsTemplateRequest;

import java.util.Arrays;

import org.junit.Test;

public class SignUtilTest {

	@Test
	public void signIsMd5OfValuesInNameOrder() {
		SmsQueryRequest request = new SmsQueryRequest();
		request.setEntNo("E1");
		request.setAccount("acc");
		request.setPwd("p");
		request.setInterMethod("querySendResult");
		request.setJobNo("J1");
		// account, entNo, interMethod, jobNo, pwd: MD5 of "accE1querySendResultJ1p"
		assertEquals("45ab172cb622106066f0f339badb9410", SignUtil.getAccessInterSign(request));
	}

	@Test
	public void templateSignJoinsMsgAndPhoneOfEachEntry() {
		SmsTemplateRequest request = new SmsTemplateRequest();
		request.setEntNo("E1");
		request.setAccount("acc");
		request.setPwd("p");
		request.setInterMethod("batchTemplateSms");
		request.setTemplateType("T");
		request.setTemplateNo("N");
		// For a list of SmsSendInfo, each entry contributes its msg followed by its phone, and the
		// entries are joined by a comma. These two entries give accm113800000001,m213800000002
		// inside the signed string.
		request.setDestCntList(Arrays.asList(sendInfo("13800000001", "m1"), sendInfo("13800000002", "m2")));
		// account, destCntList, entNo, interMethod, pwd, templateNo, templateType
		assertEquals(MD5Util.encryptMD5("accm113800000001,m213800000002E1batchTemplateSmspNT"),
				SignUtil.getAccessInterSign(request));
	}

	private static SmsSendInfo sendInfo(String phone, String msg) {
		SmsSendInfo info = new SmsSendInfo();
		info.setPhone(phone);
		info.setMsg(msg);
		return info;
	}
}
