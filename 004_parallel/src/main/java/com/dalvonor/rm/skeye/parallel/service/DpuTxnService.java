/*
 * Declares the persistence steps shared by two matching flows, investigation and deduct: save
 * matched transactions, record one request's match count and status, test whether a file has
 * unprocessed rows left, and mark that file done.
 */
package com.dalvonor.rm.skeye.parallel.service;

import com.dalvonor.rm.skeye.parallel.bo.CpsTxn;
import com.dalvonor.rm.skeye.parallel.bo.DeductTxnCond;
import com.dalvonor.rm.skeye.parallel.bo.TxnCond;

import java.util.List;

public interface DpuTxnService {
	
	public void saveMatchedTxn(List<CpsTxn> txnList,TxnCond cond);
	
	public void updateMatchedResult(Long idTxnInvest,int matchCnt,int matchStat);

	public boolean checkProcess(long fileId);
	
	public void matchDone(long fileId);
	
	public void saveMatchedDeductTxn(List<CpsTxn> txnList,DeductTxnCond cond);
	
	public void updateMatchedDeductResult(Long idTxnDeduct,int matchCnt,int matchStat);

	public boolean checkProcessDeduct(long fileId);
	
	public void matchDoneDeduct(long fileId);

}
