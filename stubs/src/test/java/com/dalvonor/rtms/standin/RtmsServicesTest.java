package com.dalvonor.rtms.standin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dalvonor.rm.skeye.rtms.parallel.bo.QueryAmt;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Response;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnInfo;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnResultInfo;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsAmtLimitService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsQueryQuotaService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnResultService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnValidateService;

public class RtmsServicesTest {

	@Test
	public void theFourServicesAnswerFromQuotaAndConsumption() {
		RtmsStandIn rtms = new RtmsStandIn();
		rtms.setQuota("M1", 1000L);
		RtmsTxnValidateService validate = rtms;
		RtmsAmtLimitService limit = rtms;
		RtmsTxnResultService result = rtms;
		RtmsQueryQuotaService query = rtms;

		assertEquals(RtmsStandIn.REFUSED, validate.tradeValidate(txn("M2", 10)).getResultCode());
		assertEquals(RtmsStandIn.SUCCESS, validate.tradeValidate(txn("M1", 800)).getResultCode());
		assertEquals(RtmsStandIn.SUCCESS, limit.quotaPreJudge(txn("M1", 800)).getResultCode());

		TxnResultInfo done = new TxnResultInfo();
		done.setMemberCode("M1");
		done.setAmount(800L);
		result.tradeResultProcess(done);
		assertEquals(RtmsStandIn.OVER_QUOTA, limit.quotaPreJudge(txn("M1", 300)).getResultCode());

		QueryAmt q = new QueryAmt();
		q.setMemberCode("M1");
		Response r = query.queryQuotaByMemberCode(q);
		assertEquals(RtmsStandIn.SUCCESS, r.getResponseCode());
		assertEquals(Long.valueOf(800), r.getDayConsumeQty());
		assertEquals(Long.valueOf(800), r.getYearConsumeQty());
		assertEquals(Long.valueOf(800), r.getTotalConsumeQty());
	}

	private static TxnInfo txn(String memberCode, long amount) {
		TxnInfo t = new TxnInfo();
		t.setMemberCode(memberCode);
		t.setAmount(amount);
		return t;
	}
}
