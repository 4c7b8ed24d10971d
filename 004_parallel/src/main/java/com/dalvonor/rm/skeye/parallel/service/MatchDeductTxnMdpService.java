/*
 * Entry point that matches transactions for one deduct request described by the condition.
 */
package com.dalvonor.rm.skeye.parallel.service;

import com.dalvonor.rm.skeye.parallel.bo.DeductTxnCond;

public interface MatchDeductTxnMdpService {
	
	public void matchTxn(DeductTxnCond cond);

}
