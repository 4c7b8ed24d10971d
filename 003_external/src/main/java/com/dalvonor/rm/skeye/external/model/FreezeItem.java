package com.dalvonor.rm.skeye.external.model;

/**
 * One amount to freeze or defreeze at the freeze service, as FreezeUtil posts it. bizRefNo is the
 * business reference that a defreeze names to release its freeze.
 */
public class FreezeItem {

	private java.lang.Long memberCode;
	private java.lang.String idContent;
	private java.lang.String bizRefNo;
	private java.lang.Long amount;
	private java.lang.String remark;

	public java.lang.Long getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(java.lang.Long memberCode) {
		this.memberCode = memberCode;
	}

	public java.lang.String getIdContent() {
		return this.idContent;
	}

	public void setIdContent(java.lang.String idContent) {
		this.idContent = idContent;
	}

	public java.lang.String getBizRefNo() {
		return this.bizRefNo;
	}

	public void setBizRefNo(java.lang.String bizRefNo) {
		this.bizRefNo = bizRefNo;
	}

	public java.lang.Long getAmount() {
		return this.amount;
	}

	public void setAmount(java.lang.Long amount) {
		this.amount = amount;
	}

	public java.lang.String getRemark() {
		return this.remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public String toString() {
		return "FreezeItem[memberCode=" + memberCode + ", idContent=" + idContent + ", bizRefNo=" + bizRefNo
				+ ", amount=" + amount + ", remark=" + remark + "]";
	}

}
