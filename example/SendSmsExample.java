/*
 * Sends one message to several phones through CloudSmsCore, prints the returned batch with any
 * per-phone failures, then queries the send result of that batch by its jobNo. Arguments are taken
 * by position: base URL, enterprise number, account, plain password, phone list and message text.
 * The method name is appended directly to the base URL, so the URL must already end with its
 * separator. A response whose isSuccess is false prints its error code and message and ends the
 * process with status 1.
 */
import com.melbevex.cloud.interfaces.dto.ErrorInfo;
import com.melbevex.cloud.sms.access.request.CloudSmsCore;
import com.melbevex.cloud.sms.access.vo.FailRecords;
import com.melbevex.cloud.sms.access.vo.SmsAccount;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSmbitResult;
import com.melbevex.cloud.sms.access.vo.response.SmsBatchSumbitResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResponse;
import com.melbevex.cloud.sms.access.vo.response.SmsSendResult;

/**
 * 示例：向多个号码发送同一条短信，再查询该批次的发送结果
 * java -cp "target/classes:target/dependency/*" example/SendSmsExample.java BASE_URL ENT_NO ACCOUNT PASSWORD PHONES MSG
 */
public class SendSmsExample {

	public static void main(String[] args) {
		String baseUrl = args[0];
		SmsAccount account = new SmsAccount();
		account.setEntNo(args[1]);
		account.setAccount(args[2]);
		account.setPassword(args[3]);
		CloudSmsCore core = CloudSmsCore.getInstance();

		SmsBatchSumbitResponse sendResp = core.batchSendSms(baseUrl + "batchSendSms", account, args[4], args[5]);
		if (!sendResp.isSuccess()) {
			exitWithError(sendResp.getErrorInfo());
		}
		SmsBatchSmbitResult batch = sendResp.getBatchSmbitResult();
		System.out.println("jobNo=" + batch.getJobNo() + " totalPhoneCount=" + batch.getTotalPhoneCount()
				+ " failPhoneCount=" + batch.getFailPhoneCount());
		// getFailRecords may be null when nothing was rejected, so the loop is guarded.
		if (batch.getFailRecords() != null) {
			for (FailRecords fail : batch.getFailRecords()) {
				System.out.println("failed " + fail.getPhone() + ": " + fail.getFailReason());
			}
		}

		SmsSendResponse queryResp = core.querySendResult(baseUrl + "querySendResult", account, batch.getJobNo());
		if (!queryResp.isSuccess()) {
			exitWithError(queryResp.getErrorInfo());
		}
		SmsSendResult result = queryResp.getSendResult();
		System.out.println("result " + result.getSendResultCode() + " (" + result.getSendResultMsg() + ") totalSmsCount="
				+ result.getTotalSmsCount() + " failSmsCount=" + result.getFailSmsCount());
	}

	private static void exitWithError(ErrorInfo error) {
		System.out.println("error " + error.getErrorCode() + ": " + error.getErrorMsg());
		System.exit(1);
	}
}
