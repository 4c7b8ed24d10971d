/*
 * Matches one investigation request with a single cpsDao query, saves the rows through
 * DpuTxnService, records the count and status, and marks the file done when its unprocessed count
 * reaches zero.
 */
package com.dalvonor.rm.skeye.parallel.service.impl;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.parallel.bo.CpsTxn;
import com.dalvonor.rm.skeye.parallel.bo.InvestigateTxn;
import com.dalvonor.rm.skeye.parallel.bo.TxnCond;
import com.dalvonor.rm.skeye.parallel.service.DpuTxnService;
import com.dalvonor.rm.skeye.parallel.service.MatcheTxnMdpService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 查询监控创建文件交易匹配
 *
 */
public class MatcheTxnMdpServiceImpl implements MatcheTxnMdpService{
	static Log log = LogFactory.getLog(MatcheTxnMdpServiceImpl.class);
	
	private Dao dao = null;
	
	private DpuTxnService dpuTxnService = null;
	
	public void matchTxn(TxnCond cond){
		log.info("match investegate txn start..........."+cond);
		List<CpsTxn> txnList = null;
		// 1 for success and 2 when the query or save throws; the result update below runs either
		// way.
		int matchStat = 1;
		try {
			txnList = dao.queryForList("matche.getCpsTxn",new InvestigateTxn(cond));
			dpuTxnService.saveMatchedTxn(txnList,cond);
			log.info("========investegate txn matched size========="+txnList.size());
		}catch(Exception e){
			matchStat = 2;
			log.error(e.getMessage(), e);
		}
		// Count is 0 if the query threw before txnList was assigned, otherwise the fetched size
		// even when saving failed.
		dpuTxnService.updateMatchedResult(cond.getIdTxnInvest(), txnList==null?0:txnList.size(), matchStat);
		
		// Checked after every request, so the file is closed by whichever request first finds no
		// unprocessed rows.
		if(dpuTxnService.checkProcess(cond.getFileId())){//如果该文件中所有交易匹配完成，则更新文件状态
			log.info("========investegate txn all finished=========");
			dpuTxnService.matchDone(cond.getFileId());
		}
	}

	/**
	 * @param dao the dao to set
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	/**
	 * @param dpuTxnService the dpuTxnService to set
	 */
	public void setDpuTxnService(DpuTxnService dpuTxnService) {
		this.dpuTxnService = dpuTxnService;
	}
	
}
