/*
 * Uses one RtmsStandIn for all four RTMS service interfaces, so the four variables are the same
 * object and share the 5000 quota set for member 10012345678. The run validates a 3000 transaction
 * and pre-judges it. It then reports the trade as done, pre-judges it again and queries the
 * member's quota, printing each code and message. Printing both pre-judge results side by side
 * shows the effect of the recorded trade.
 */
package com.dalvonor.rm.skeye.examples;

import com.dalvonor.rm.skeye.rtms.parallel.bo.QueryAmt;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Response;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Result;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnInfo;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnResultInfo;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsAmtLimitService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsQueryQuotaService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnResultService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnValidateService;
import com.dalvonor.rtms.standin.RtmsStandIn;

/**
 * Calls the four RTMS services, answered by the RTMS stand-in.
 */
public class RtmsExample {

	public static void main(String[] args) {
		RtmsStandIn rtms = new RtmsStandIn();
		rtms.setQuota("10012345678", 5000L);
		RtmsTxnValidateService validateService = rtms;
		RtmsAmtLimitService amtLimitService = rtms;
		RtmsTxnResultService txnResultService = rtms;
		RtmsQueryQuotaService queryQuotaService = rtms;

		TxnInfo txn = new TxnInfo();
		txn.setMemberCode("10012345678");
		txn.setAmount(3000L);
		print("tradeValidate 3000", validateService.tradeValidate(txn));
		print("quotaPreJudge 3000 before", amtLimitService.quotaPreJudge(txn));

		TxnResultInfo done = new TxnResultInfo();
		done.setMemberCode("10012345678");
		done.setAmount(3000L);
		// The call returns nothing that is checked; only the fixed line "done" is printed after
		// it.
		txnResultService.tradeResultProcess(done);
		System.out.println("tradeResultProcess 3000 done");
		print("quotaPreJudge 3000 after", amtLimitService.quotaPreJudge(txn));

		// Only the member code is set, and the reply gives the day, year and total consumption for
		// that member.
		QueryAmt queryAmt = new QueryAmt();
		queryAmt.setMemberCode("10012345678");
		Response r = queryQuotaService.queryQuotaByMemberCode(queryAmt);
		System.out.println("queryQuotaByMemberCode: " + r.getResponseCode() + " " + r.getResponseInfo()
				+ ", day " + r.getDayConsumeQty() + ", year " + r.getYearConsumeQty() + ", total "
				+ r.getTotalConsumeQty());
	}

	/**
	 * Prints the label, result code and result info on one line.
	 */
	private static void print(String what, Result result) {
		System.out.println(what + ": " + result.getResultCode() + " " + result.getResultInfo());
	}
}
