/*
 * Entry point that matches transactions for one investigation request described by the condition.
 */
package com.dalvonor.rm.skeye.parallel.service;

import com.dalvonor.rm.skeye.parallel.bo.TxnCond;

public interface MatcheTxnMdpService {
	
	public void matchTxn(TxnCond cond);

}
