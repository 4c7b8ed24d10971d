/*
 * Searches a stored email for a text and tracks the search with a state field: 1 when it starts, 2
 * when found, 3 when not found, 4 when an exception is caught. Each state is written by
 * emailQuery.updateReceiveEmailQuery keyed by emailId and batchId. search downloads the email
 * through FssClientUtil and runs a substring test while holding a lock shared by every instance.
 */
package com.dalvonor.rm.skeye.parallel.service.impl;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.parallel.bo.EmailSearch;
import com.dalvonor.rm.skeye.parallel.service.SearchEmailService;
import com.dalvonor.rm.skeye.parallel.util.FssClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SearchEmailServiceImpl implements SearchEmailService{
	
	Log log = LogFactory.getLog(SearchEmailServiceImpl.class);
	
	private Dao dao;

	/**
	 * Static, so downloads and searches run one at a time across all instances in the class
	 * loader.
	 */
	private static Object lock = new Object();
	
	/**
	 * 查询邮件内容消息
	 * @param searchItem
	 */
	public void searchEmail( EmailSearch searchItem){
		// Requests missing the item, batch id or email id are only logged; no state is written,
		// since the update needs both ids.
		if(searchItem ==null|| searchItem.getBatchId() ==null||searchItem.getEmailId() ==null){
			log.error("searchItem  is null!!!!!!!!!!!!");
			return;
		}
		try {
			long st =System.currentTimeMillis();
			//写查询开始的状态
			Map m = new HashMap();
			m.put("state", new Integer(1));
			m.put("emailId", searchItem.getEmailId());
			m.put("batchId", searchItem.getBatchId());
			dao.update("emailQuery.updateReceiveEmailQuery",m);
			
			//执行查询
			int state =3;//查不到
			if(this.search(searchItem)){
				state=2;//成功
			}
			
			//更新查询结果状态
			Map p = new HashMap();
			p.put("emailId", searchItem.getEmailId());
			p.put("batchId", searchItem.getBatchId());
			p.put("state", state);
			dao.update("emailQuery.updateReceiveEmailQuery",p);
			long ed = System.currentTimeMillis();
			log.info("search file text:file  use time="+(ed-st)+"ms");
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			Map p = new HashMap();
			p.put("emailId", searchItem.getEmailId());
			p.put("batchId", searchItem.getBatchId());
			p.put("state", new Integer(4));
			dao.update("emailQuery.updateReceiveEmailQuery",p);
		}
	}

	
	public boolean search (EmailSearch searchItem) throws Exception{
		synchronized(lock){
			// Returns false without downloading when the storage id or search text is blank, and
			// also when the download returns null.
			if(StringUtils.isNotBlank(searchItem.getFssId())&&StringUtils.isNotBlank(searchItem.getSearchText())){
				byte[] data = FssClientUtil.downloadEmailFile(searchItem.getFssId());
				if(data!=null){
					// Decoded with the platform default charset, so a match depends on that
					// charset agreeing with the email's encoding.
					String body = new String(data);
					// Bodies over 524288 bytes (512 KiB) are logged to both the log and standard
					// output but are still searched.
					if(data.length>524288){
						String logstr = "search email:body length="+data.length+"  fssId="+searchItem.getFssId()+" emailId="+searchItem.getEmailId();
						log.info(logstr);
						System.out.println(logstr);
					}
					// Case-sensitive substring test over the whole decoded body.
					if(body.indexOf(searchItem.getSearchText())>=0){
						return true;
					}
				}
			}else{
				log.error("searchItem.fssId is null!!!!!!!!!");
			}
		}
		return false;
	}
	
	public void setDao(Dao dao) {
		this.dao = dao;
	}
}
