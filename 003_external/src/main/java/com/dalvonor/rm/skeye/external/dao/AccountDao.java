/*
 * Maps Account operations onto statements in the Account namespace of the inherited dao. Single
 * reads and list reads share two statements, one keyed by an Account model and one by a map.
 */
package com.dalvonor.rm.skeye.external.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.rm.skeye.external.model.Account;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDao extends BaseDao {

	
	/**
	 * Returns the same model object it was given.
	 */
	public Account createAccount(Account model) {
		dao.insert("Account.insertAccount",model);
		return model;
	}

	public void deleteAccount(Object id) {
		dao.delete("Account.deleteAccount",id);
	}
	
	public void updateAccount(Account model) {
		dao.update("Account.updateAccount",model);
	}
	
	public List<Account> queryAccountByModel(Account model) {
		return dao.queryForList("Account.queryModelAccount",model);
	}
	
	public List<Account> queryAccountByMap(Map map) {
		return dao.queryForList("Account.queryMapAccount",map);
	}
	
	public Account findAccountByModel(Account model) {
		return (Account)dao.queryForObject("Account.queryModelAccount",model);
	}
	
	public Account findAccountByMap(Map map) {
		return (Account)dao.queryForObject("Account.queryMapAccount",map);
	}
	
	/**
	 * Wraps the code in a map under key acctcode, so it runs the same statement as
	 * findAccountByMap.
	 */
	public Account findAccountById(Object acctcode) {
		Map map = new HashMap();
		map.put("acctcode", acctcode);
		return (Account)dao.queryForObject("Account.queryMapAccount",map);
	}
}
