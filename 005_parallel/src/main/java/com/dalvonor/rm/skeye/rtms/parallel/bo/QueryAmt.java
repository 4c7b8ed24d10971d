/*
 * Holds the single condition of a limit query, a merchant number, in a Serializable form with
 * serialVersionUID 1.
 */
package com.dalvonor.rm.skeye.rtms.parallel.bo;

import java.io.Serializable;

/**
 * 额度查询条件
 */
public class QueryAmt implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberCode; // 商户号

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

}
