/*
 * Matches one deduct request against four sources in turn, stopping at the first that returns
 * rows: deduct matches, investigation matches and query matches from skeyDao, then transactions
 * from cpsDao. Rows from the last three get settlement details copied in by getStlInfoData before
 * saving. The list is saved through DpuTxnService, the request's count and status are recorded
 * whether or not that succeeded, and the file is marked done once no unprocessed deduct rows
 * remain.
 */
package com.dalvonor.rm.skeye.parallel.service.impl;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.parallel.bo.CpsTxn;
import com.dalvonor.rm.skeye.parallel.bo.DeductTxnCond;
import com.dalvonor.rm.skeye.parallel.bo.InvestigateTxn;
import com.dalvonor.rm.skeye.parallel.service.DpuTxnService;
import com.dalvonor.rm.skeye.parallel.service.MatchDeductTxnMdpService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 代扣文件解析
 *
 */
public class MatchDeductTxnMdpServiceImpl implements MatchDeductTxnMdpService{
	static Log log = LogFactory.getLog(MatchDeductTxnMdpServiceImpl.class);
	
	private Dao cpsDao = null;
	
	private Dao skeyDao = null;
	
	private DpuTxnService dpuTxnService = null;
	
	public void matchTxn(DeductTxnCond cond){
		log.info("match deduct txn start..........."+cond);
		List<CpsTxn> txnList = null;
		// 1 means matched normally and the catch switches it to 2; this value and txnList sit
		// outside the try so the result update below still runs after a failure.
		int matchStat = 1;
		try {
			// Rows from this first source keep their own settlement fields; getStlInfoData is not
			// applied to them.
			txnList = skeyDao.queryForList("dputxn.getDeductMatchedTxn",new InvestigateTxn(cond));
			//代扣匹配不到则用调查匹配
			if(txnList==null||txnList.size()<1){
				txnList = skeyDao.queryForList("dputxn.getInvestMatchedTxn",new InvestigateTxn(cond));
				if(txnList!=null&&txnList.size()>0){
					getStlInfoData(txnList);
				}else{
					//调查匹配不到则用查询匹配
					txnList = skeyDao.queryForList("dputxn.getQueryMatchedTxn",new InvestigateTxn(cond));
					if(txnList!=null&&txnList.size()>0){
						getStlInfoData(txnList);
					}else{
						//查询匹配不到则从CPS交易中匹配
						txnList = cpsDao.queryForList("matche.getDeductCpsTxn",new InvestigateTxn(cond));
						if(txnList!=null&&txnList.size()>0){
							getStlInfoData(txnList);
						}
					}
				}
				
			}
			// If every source returns null, saveMatchedDeductTxn receives null and throws at its
			// loop, which the catch turns into status 2 with count 0.
			dpuTxnService.saveMatchedDeductTxn(txnList,cond);
			log.info("========deduct txn matched size========="+txnList.size());
		}catch(Exception e){
			matchStat = 2;
			log.error(e.getMessage(),e);
		}
		// Count is 0 when no list was obtained, otherwise the fetched size even if saving failed.
		dpuTxnService.updateMatchedDeductResult(cond.getIdTxnDeduct(), txnList==null?0:txnList.size(), matchStat);
		// Run after every request, so the file is closed by whichever request's check first finds
		// no unprocessed deduct rows.
		if(dpuTxnService.checkProcessDeduct(cond.getFileId())){//如果该文件中所有交易匹配完成，则更新文件状态
			log.info("========deduct txn all finished=========");
			dpuTxnService.matchDoneDeduct(cond.getFileId());
		}
	}
	/**
	 * Keys a per-call lookup by settlement merchant id, falling back to the merchant id when that
	 * is blank. Misses are not cached, so a merchant with no settlement row is queried again for
	 * each of its transactions.
	 */
	private void getStlInfoData(List<CpsTxn> txnList){
		Map<String,CpsTxn> cache = new HashMap<String,CpsTxn>();
		for (CpsTxn txn : txnList) {
			String mid = "";
			if(StringUtils.isNotBlank(txn.getStlMerchantId())){
				mid = txn.getStlMerchantId();
			}else{
				mid = txn.getMerchantId();
			}
			CpsTxn stlInfo = cache.get(mid);
			if(stlInfo==null){
				Map m = new HashMap();
				m.put("stlMerchantId", mid);
				stlInfo= (CpsTxn)cpsDao.queryForObject("matche.getDeductCpsTxnStlInfo", m);
				if(stlInfo!=null){
					cache.put(mid, stlInfo);
				}
			}
			// Transactions with no settlement row keep their existing fields; the copied
			// stlAcctType may still be replaced with "0" later in saveMatchedDeductTxn.
			if(stlInfo!=null){
				txn.setMerSettleLevel(stlInfo.getMerSettleLevel());
				txn.setStlAcctNo(stlInfo.getStlAcctNo());
				txn.setStlAcctCid(stlInfo.getStlAcctCid());
				txn.setStlAcctType(stlInfo.getStlAcctType());
				txn.setValueDays(stlInfo.getValueDays());
				txn.setStlBank(stlInfo.getStlBank());
				txn.setStlAcctHolder(stlInfo.getStlAcctHolder());
				txn.setStlBankName(stlInfo.getStlBankName());
				txn.setStlBankAcctType(stlInfo.getStlBankAcctType());
				txn.setStlBankProvince(stlInfo.getStlBankProvince());
				txn.setStlBankCity(stlInfo.getStlBankCity());
				txn.setStlFlag(stlInfo.getStlFlag());
			}
		}
		 
	}
	/**
	 * @param dpuTxnService the dpuTxnService to set
	 */
	public void setDpuTxnService(DpuTxnService dpuTxnService) {
		this.dpuTxnService = dpuTxnService;
	}
	/**
	 * @param cpsDao the cpsDao to set
	 */
	public void setCpsDao(Dao cpsDao) {
		this.cpsDao = cpsDao;
	}
	/**
	 * @param skeyDao the skeyDao to set
	 */
	public void setSkeyDao(Dao skeyDao) {
		this.skeyDao = skeyDao;
	}
	
}
