/*
 * Enriches matched transactions and writes them through dpuDao, where it also keeps per-request
 * and per-file match status. Each save method loads the merchant list from rmDao once, stamps
 * every transaction with request and file fields from the condition, fills gaps with lookups
 * against cpsDao, then inserts the whole list in one batch. The update methods record a count and
 * status per request. The check methods report whether a file has no unprocessed rows, after which
 * the matchDone methods set the file's status to 2.
 */
package com.dalvonor.rm.skeye.parallel.service.impl;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.parallel.bo.CpsTxn;
import com.dalvonor.rm.skeye.parallel.bo.DeductTxnCond;
import com.dalvonor.rm.skeye.parallel.bo.TxnCond;
import com.dalvonor.rm.skeye.parallel.service.DpuTxnService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DpuTxnServiceImpl implements DpuTxnService {

	/**
	 * Target store for matched transactions and for request and file status.
	 */
	private Dao dpuDao;
	
	/**
	 * Source of merchant names and terminal addresses used to fill gaps in transactions.
	 */
	private Dao cpsDao;
	
	/**
	 * Supplies the merchant list that decides each transaction's merchantType.
	 */
	private Dao rmDao;

	/**
	 * mdp 消息拿到的交易列表
	 * 
	 * @param txnList
	 * @param cond
	 */
	public void saveMatchedDeductTxn(List<CpsTxn> txnList,DeductTxnCond cond){
		// Loaded once per call and then checked with List.contains for every transaction.
		List<String> sppMerchList = rmDao.queryForList("rm.getSppMerchant");
		for (CpsTxn t : txnList) {
			// The deduct id is stored in the idTxnInvest property, so deduct rows reuse the same
			// property as investigation rows.
			t.setIdTxnInvest(cond.getIdTxnDeduct());
			int isSpp = 0;
			// merchantType is 1 when the merchant id is in the list, otherwise 0.
			if(sppMerchList.contains(t.getMerchantId())){
				isSpp = 1;
			}
			t.setMerchantType(isSpp);
			t.setUploadFileId(cond.getFileId());
			t.setUploadFileName(cond.getUploadFileName());
			t.setTriggerType(cond.getTriggerType());
			// Account type becomes "0" when a CID is present or, lacking one, when the account
			// number has an "@" after its first character: "a@b" gives "0", "@b" does not. A
			// non-blank type already on the transaction, such as one copied from settlement data,
			// is kept when neither condition holds; a blank one becomes "1".
			if(StringUtils.isNotBlank(t.getStlAcctCid())){
				t.setStlAcctType("0");
			}else{
				if(StringUtils.isNotBlank(t.getStlAcctNo()) && t.getStlAcctNo().indexOf("@")>0){
					t.setStlAcctType("0");
				}
			}
			if(StringUtils.isBlank(t.getStlAcctType())){
				t.setStlAcctType("1");
			}
			// One cpsDao query per transaction whose name is blank, with no caching across
			// transactions.
			if(StringUtils.isBlank(t.getMerchantName())){
				Map mp = new HashMap();
				mp.put("merchantId", t.getMerchantId());
				t.setMerchantName((String)cpsDao.queryForObject("matche.getMerchantName", mp));
			}
		}
		// A null txnList throws NullPointerException at the loop above before reaching this
		// insert.
		dpuDao.insertBatch("dputxn.insertMatchedDeductTxn", txnList);
	}
	
	/**
	 * mdp 消息拿到的交易列表
	 * 
	 * @param txnList
	 * @param cond
	 */
	public void saveMatchedTxn(List<CpsTxn> txnList,TxnCond cond){
		List<String> sppMerchList = rmDao.queryForList("rm.getSppMerchant");
		// Terminal id to address cache scoped to this call, so each distinct terminal is queried
		// at most once.
		Map<String,String> tmap = new HashMap<String,String>();
		for (CpsTxn t : txnList) {
			t.setIdTxnInvest(cond.getIdTxnInvest());
			t.setUploadUserCode(cond.getUploadUserCode());
			t.setUploadUserName(cond.getUploadUserName());
			t.setReceiveEmailId(cond.getReceiveEmailId());
			int isSpp = 0;
			if(sppMerchList.contains(t.getMerchantId())){
				isSpp = 1;
			}
			t.setMerchantType(isSpp);
			t.setUploadFileId(cond.getFileId());
			t.setUploadFileName(cond.getUploadFileName());
			t.setBizType(cond.getBizType());
			String addr = tmap.get(t.getTerminalId());
			if(addr == null){
				Map mp = new HashMap();
				mp.put("terminalId", t.getTerminalId());
				addr = (String)cpsDao.queryForObject("matche.getTerminalAddr", mp);
				// Unknown terminals are cached as an empty string rather than null, so the cache
				// check above counts them as found and does not query again.
				if(addr == null){
					addr = "";
				}
				tmap.put(t.getTerminalId(), addr);
			}
			t.setTerminalAddr(addr);
			if(StringUtils.isBlank(t.getMerchantName())){
				Map mp = new HashMap();
				mp.put("merchantId", t.getMerchantId());
				t.setMerchantName((String)cpsDao.queryForObject("matche.getMerchantName", mp));
			}
		}
		dpuDao.insertBatch("dputxn.insertMatchedTxn", txnList);
	}
	
	/**
	 * Records the matched count and status for one investigation request; the shown callers pass 1
	 * on success and 2 on failure.
	 */
	public void updateMatchedResult(Long idTxnInvest,int matchCnt,int matchStat){
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("idTxnInvest", idTxnInvest);
		args.put("cnt", matchCnt);
		args.put("stat", matchStat);
		dpuDao.update("dputxn.updateMatchedResult", args);
	}
	
	/**
	 * Returns true when the file's unprocessed count is zero or less; the count is unboxed from
	 * the query result, so a null result throws NullPointerException.
	 */
	public boolean checkProcess(long fileId){
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("fileId", fileId);
		int cnt = (Integer)dpuDao.queryForObject("dputxn.countUnprocess", args);
		if(cnt<=0){
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the investigation file's status to 2; called once checkProcess finds nothing left.
	 */
	public void matchDone(long fileId){
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("fileId", fileId);
		args.put("stat", 2);
		dpuDao.update("dputxn.updateInvestStat", args);
	}

	public void setDpuDao(Dao dpuDao) {
		this.dpuDao = dpuDao;
	}

	public void setCpsDao(Dao cpsDao) {
		this.cpsDao = cpsDao;
	}

	/**
	 * Deduct counterpart of updateMatchedResult, keyed by idTxnDeduct.
	 */
	public void updateMatchedDeductResult(Long idTxnDeduct, int matchCnt,
			int matchStat) {
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("idTxnDeduct", idTxnDeduct);
		args.put("cnt", matchCnt);
		args.put("stat", matchStat);
		dpuDao.update("dputxn.updateMatchedDeductResult", args);
	}

	/**
	 * Deduct counterpart of checkProcess, counting unprocessed deduct rows for the file.
	 */
	public boolean checkProcessDeduct(long fileId) {
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("fileId", fileId);
		int cnt = (Integer)dpuDao.queryForObject("dputxn.countUnprocessDeduct", args);
		if(cnt<=0){
			return true;
		}
		return false;
	}

	/**
	 * Sets the deduct file's status to 2 once checkProcessDeduct finds nothing left.
	 */
	public void matchDoneDeduct(long fileId) {
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("fileId", fileId);
		args.put("stat", 2);
		dpuDao.update("dputxn.updateDeductStat", args);
		
	}

	public void setRmDao(Dao rmDao) {
		this.rmDao = rmDao;
	}

}
