/*
 * Passes each account operation straight to an AccountDao and returns the result unchanged, adding
 * no checks, caching or transaction handling of its own.
 */
package com.dalvonor.rm.skeye.external.service;

import com.dalvonor.rm.skeye.external.dao.AccountDao;
import com.dalvonor.rm.skeye.external.model.Account;

import java.util.List;
import java.util.Map;

public class AccountService {

	/**
	 * Null until setAccountDao is called. Every other method dereferences it, so calling one of
	 * them first throws NullPointerException.
	 */
	private AccountDao accountDao;
	
	public Account createAccount(Account model) {
		return accountDao.createAccount(model);
	}
	
	/**
	 * The id is typed Object and forwarded as is, with no type check here.
	 */
	public void deleteAccount(Object id) {
		accountDao.deleteAccount(id);
	}
	
	public void updateAccount(Account model) {
		accountDao.updateAccount(model);		
	}
	
	public List<Account> queryAccountByModel(Account model) {
		return accountDao.queryAccountByModel(model);
	}
	
	/**
	 * The raw Map is forwarded unchanged.
	 */
	public List<Account> queryAccountByMap(Map map) {
		return accountDao.queryAccountByMap(map);
	}
	
	public Account findAccountByModel(Account model) {
		return accountDao.findAccountByModel(model);
	}
	
	public Account findAccountByMap(Map map) {
		return accountDao.findAccountByMap(map);
	}
		
	public Account findAccountById(Object acctcode) {
		return accountDao.findAccountById(acctcode);
	}
	
	public void setAccountDao(AccountDao dao) {
		accountDao = dao;
	}	
	
}
