package com.dalvonor.rm.skeye.rtms.parallel.service;

import com.dalvonor.rm.skeye.rtms.parallel.bo.Result;
import com.dalvonor.rm.skeye.rtms.parallel.bo.TxnInfo;

/**
 * 交易校验
 */
public interface RtmsTxnValidateService {
	/**
	 * 买家风控系统进行交易校验 <p>
	 * 
	 * @param txnInfo 交易信息
	 * @return 校验结果
	 */
	Result tradeValidate(TxnInfo txnInfo);
}
