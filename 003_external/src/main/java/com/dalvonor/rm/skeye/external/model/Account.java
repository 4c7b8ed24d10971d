/*
 * Holds one account record as a mutable bean: nine data fields of boxed Long, Date or String type,
 * plus orderField, each with a plain getter and setter. No method checks or converts its input, so
 * any field may be null.
 */
package com.dalvonor.rm.skeye.external.model;

public class Account {

	private java.lang.Long acctcode;
	/**
	 * balance, creditbalance, debitbalance and frozenbalance are separate fields, and setting one
	 * never updates another, so any relation between them has to be kept by the caller.
	 */
	private java.lang.Long balance;
	private java.lang.Long creditbalance;
	private java.lang.Long debitbalance;
	/**
	 * Date fields are stored and returned by reference, so changing a Date got from a getter also
	 * changes this record.
	 */
	private java.util.Date creationdate;
	private java.util.Date tTimestamp;
	/**
	 * deleted is a Long, not a boolean, and this class gives none of its values a meaning.
	 */
	private java.lang.Long deleted;
	private java.lang.String currencycode;
	private java.lang.Long frozenbalance;
	
	/**
	 * orderField is a separate String that no other method here reads or sets.
	 */
	private String orderField;

	public java.lang.Long getAcctcode() {
		return this.acctcode;
	}
	
	public void setAcctcode(java.lang.Long acctcode) {
		this.acctcode = acctcode;
	}
	
	public java.lang.Long getBalance() {
		return this.balance;
	}
	
	public void setBalance(java.lang.Long balance) {
		this.balance = balance;
	}
	
	public java.lang.Long getCreditbalance() {
		return this.creditbalance;
	}
	
	public void setCreditbalance(java.lang.Long creditbalance) {
		this.creditbalance = creditbalance;
	}
	
	public java.lang.Long getDebitbalance() {
		return this.debitbalance;
	}
	
	public void setDebitbalance(java.lang.Long debitbalance) {
		this.debitbalance = debitbalance;
	}
	
	public java.util.Date getCreationdate() {
		return this.creationdate;
	}
	
	public void setCreationdate(java.util.Date creationdate) {
		this.creationdate = creationdate;
	}
	
	public java.util.Date getTTimestamp() {
		return this.tTimestamp;
	}
	
	public void setTTimestamp(java.util.Date tTimestamp) {
		this.tTimestamp = tTimestamp;
	}
	
	public java.lang.Long getDeleted() {
		return this.deleted;
	}
	
	public void setDeleted(java.lang.Long deleted) {
		this.deleted = deleted;
	}
	
	public java.lang.String getCurrencycode() {
		return this.currencycode;
	}
	
	public void setCurrencycode(java.lang.String currencycode) {
		this.currencycode = currencycode;
	}
	
	public java.lang.Long getFrozenbalance() {
		return this.frozenbalance;
	}
	
	public void setFrozenbalance(java.lang.Long frozenbalance) {
		this.frozenbalance = frozenbalance;
	}

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

}
