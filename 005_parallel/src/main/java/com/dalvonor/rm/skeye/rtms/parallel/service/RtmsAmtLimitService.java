package com.dalvonor.rm.skeye.rtms.parallel.service;

import com.dalvonor.rm.skeye.rtms.parallel.bo.Result;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnInfo;

/**
 * 额度判断
 */
public interface RtmsAmtLimitService {
	/**
	 * 买家风控系统进行额度判断 <p>
	 * 
	 * @param txnInfo 交易信息
	 * @return 判断结果
	 */
	Result quotaPreJudge(TxnInfo txnInfo);
}
