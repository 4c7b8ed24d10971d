package com.dalvonor.seashell.domain.dto.memberacctspec;

/**
 * Stand-in for the member account system's transfer object of a member account, carrying the
 * same values as MemberAcctSpecification.
 */
public class MemberAcctSpecDTO {

	private String memberAcctCode;
	private String membercode;
	private String acctcode;
	private String parentCOA;
	private Integer defaultReceiveAcct;
	private Integer frozen;
	private Integer allowIn;
	private Integer allowOut;

	public String getMemberAcctCode() {
		return memberAcctCode;
	}

	public void setMemberAcctCode(String memberAcctCode) {
		this.memberAcctCode = memberAcctCode;
	}

	public String getMembercode() {
		return membercode;
	}

	public void setMembercode(String membercode) {
		this.membercode = membercode;
	}

	public String getAcctcode() {
		return acctcode;
	}

	public void setAcctcode(String acctcode) {
		this.acctcode = acctcode;
	}

	public String getParentCOA() {
		return parentCOA;
	}

	public void setParentCOA(String parentCOA) {
		this.parentCOA = parentCOA;
	}

	public Integer getDefaultReceiveAcct() {
		return defaultReceiveAcct;
	}

	public void setDefaultReceiveAcct(Integer defaultReceiveAcct) {
		this.defaultReceiveAcct = defaultReceiveAcct;
	}

	public Integer getFrozen() {
		return frozen;
	}

	public void setFrozen(Integer frozen) {
		this.frozen = frozen;
	}

	public Integer getAllowIn() {
		return allowIn;
	}

	public void setAllowIn(Integer allowIn) {
		this.allowIn = allowIn;
	}

	public Integer getAllowOut() {
		return allowOut;
	}

	public void setAllowOut(Integer allowOut) {
		this.allowOut = allowOut;
	}
}
