package com.dalvonor.rtms.standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.dalvonor.rm.skeye.rtms.parallel.bo.QueryAmt;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Response;
import com.dalvonor.rm.skeye.rtms.parallel.bo.Result;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnInfo;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnResultInfo;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsAmtLimitService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsQueryQuotaService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnResultService;
import com.dalvonor.rm.skeye.rtms.parallel.service.RtmsTxnValidateService;

/**
 * Stand-in for the RTMS server (the buyer risk-control system) that answers the four services of
 * 005_parallel, in memory. Each member has a daily quota, set with setQuota; tradeResultProcess
 * adds a finished trade to the member's day, year and total consumption, quotaPreJudge passes a
 * trade while the day's consumption plus its amount stays within the quota, and tradeValidate
 * refuses a trade of a member without a quota or without a positive amount.
 */
public class RtmsStandIn implements RtmsTxnValidateService, RtmsAmtLimitService,
		RtmsTxnResultService, RtmsQueryQuotaService {

	public static final String SUCCESS = "0000";
	public static final String REFUSED = "1001";
	public static final String OVER_QUOTA = "1002";

	private final Map<String, Long> quotas = new HashMap<String, Long>();
	private final Map<String, Consumption> consumptions = new HashMap<String, Consumption>();

	private static class Consumption {
		String day;
		long dayQty;
		long yearQty;
		long totalQty;
	}

	public synchronized void setQuota(String memberCode, long quota) {
		quotas.put(memberCode, quota);
	}

	public synchronized Result tradeValidate(TxnInfo txnInfo) {
		if (!quotas.containsKey(txnInfo.getMemberCode())) {
			return result(REFUSED, "unknown member " + txnInfo.getMemberCode());
		}
		if (txnInfo.getAmount() == null || txnInfo.getAmount() <= 0) {
			return result(REFUSED, "amount must be positive");
		}
		return result(SUCCESS, "valid");
	}

	public synchronized Result quotaPreJudge(TxnInfo txnInfo) {
		Result valid = tradeValidate(txnInfo);
		if (!SUCCESS.equals(valid.getResultCode())) {
			return valid;
		}
		long left = quotas.get(txnInfo.getMemberCode()) - consumption(txnInfo.getMemberCode()).dayQty;
		if (txnInfo.getAmount() > left) {
			return result(OVER_QUOTA, "over quota, left " + left);
		}
		return result(SUCCESS, "within quota, left " + left);
	}

	public synchronized void tradeResultProcess(TxnResultInfo txnResultInfo) {
		Consumption c = consumption(txnResultInfo.getMemberCode());
		c.dayQty += txnResultInfo.getAmount();
		c.yearQty += txnResultInfo.getAmount();
		c.totalQty += txnResultInfo.getAmount();
	}

	public synchronized Response queryQuotaByMemberCode(QueryAmt queryAmt) {
		Response response = new Response();
		if (!quotas.containsKey(queryAmt.getMemberCode())) {
			response.setResponseCode(REFUSED);
			response.setResponseInfo("unknown member " + queryAmt.getMemberCode());
			return response;
		}
		Consumption c = consumption(queryAmt.getMemberCode());
		response.setResponseCode(SUCCESS);
		response.setResponseInfo("quota " + quotas.get(queryAmt.getMemberCode()));
		response.setDayConsumeQty(c.dayQty);
		response.setYearConsumeQty(c.yearQty);
		response.setTotalConsumeQty(c.totalQty);
		return response;
	}

	/**
	 * The member's consumption, its day and year sums restarted when the day or the year changed.
	 */
	private Consumption consumption(String memberCode) {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Consumption c = consumptions.get(memberCode);
		if (c == null) {
			c = new Consumption();
			c.day = today;
			consumptions.put(memberCode, c);
		}
		if (!today.equals(c.day)) {
			if (!today.substring(0, 4).equals(c.day.substring(0, 4))) {
				c.yearQty = 0;
			}
			c.dayQty = 0;
			c.day = today;
		}
		return c;
	}

	private static Result result(String code, String info) {
		Result result = new Result();
		result.setResultCode(code);
		result.setResultInfo(info);
		return result;
	}
}
