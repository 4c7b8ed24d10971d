/*
 * Holds a transaction's merchant number and amount. Both are wrapper types, so either one is null
 * until it is set.
 */
package com.dalvonor.rm.skeye.rtms.parallel.bo;

import java.io.Serializable;

/**
 * 交易信息
 */
public class TxnInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberCode; // 商户号
	private Long amount; // 交易金额

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

}
