/*
 * Carries fee amounts and string details for one order (payer mobile, email, bank display name,
 * pay type and pay status) in a mutable bean with a getter and setter for each field, storing
 * whatever is passed, null included.
 */
package com.dalvonor.rm.skeye.external.model;

public class Gatewayorder {

	/**
	 * Amounts are boxed Double, unlike the Long balances in Account, so null means unset and
	 * unboxing a null throws NullPointerException.
	 */
	private Double payerFee;
	private Double payeeFee;
	private Double discountAmt;
	private String payerMobile;
	private String email;
	private String bankDisplayName;
	/**
	 * payType and payStatus are free strings, and no set of allowed values is checked.
	 */
	private String payType;
	private String payStatus;
	
	public Double getPayerFee() {
		return payerFee;
	}
	
	public void setPayerFee(Double payerFee) {
		this.payerFee = payerFee;
	}
	
	public Double getPayeeFee() {
		return payeeFee;
	}
	
	public void setPayeeFee(Double payeeFee) {
		this.payeeFee = payeeFee;
	}
	
	public Double getDiscountAmt() {
		return discountAmt;
	}
	
	public void setDiscountAmt(Double discountAmt) {
		this.discountAmt = discountAmt;
	}
	
	public String getPayerMobile() {
		return payerMobile;
	}
	
	public void setPayerMobile(String payerMobile) {
		this.payerMobile = payerMobile;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getBankDisplayName() {
		return bankDisplayName;
	}
	
	public void setBankDisplayName(String bankDisplayName) {
		this.bankDisplayName = bankDisplayName;
	}
	
	public String getPayType() {
		return payType;
	}
	
	public void setPayType(String payType) {
		this.payType = payType;
	}
	
	public String getPayStatus() {
		return payStatus;
	}
	
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	
}
