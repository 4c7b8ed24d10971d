package com.dalvonor.rm.skeye.rtms.parallel.service;

import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnResultInfo;

/**
 * 交易结果处理服务
 */
public interface RtmsTxnResultService {
	/**
	 * 买家风控系统根据交易结果进行风控信息更新 <p>
	 * 
	 * @param txnResultInfo 交易结果信息
	 */
	void tradeResultProcess(TxnResultInfo txnResultInfo);
}
