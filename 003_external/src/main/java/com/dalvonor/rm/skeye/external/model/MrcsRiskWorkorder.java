/*
 * Holds one workorder record as a mutable bean: merchant identity strings, Long risk and status
 * codes, owner names, five Date timestamps, prectn and commit fields, and orderField. Each field
 * has one plain getter and setter. No method validates, converts or links fields, so the record
 * holds exactly what callers set, and every field starts as null until set.
 */
package com.dalvonor.rm.skeye.external.model;

import java.util.Date;

public class MrcsRiskWorkorder {

	/**
	 * id is a boxed Long, so it stays null until setId is called, and unboxing it to long before
	 * then throws NullPointerException.
	 */
	private java.lang.Long id;
	/**
	 * merchantId, membercode and ccid are independent Strings, and setting one leaves the others
	 * unchanged.
	 */
	private java.lang.String merchantId;
	private java.lang.String membercode;
	private java.lang.String ccid;
	private java.lang.String merchantName;
	private java.lang.String merchantType;
	private java.lang.String merchantContacts;
	/**
	 * riskChannelType through checkStatus are Long values with no range check. riskLevel is not
	 * derived from riskScore or riskQuantity, so any combination is accepted.
	 */
	private java.lang.Long riskChannelType;
	private java.lang.Long riskQuantity;
	private java.lang.Long riskScore;
	private java.lang.Long riskLevel;
	private java.lang.Long orderStatus;
	private java.lang.Long checkStatus;
	/**
	 * orderOwner, firstTrailOwner and investigater are separate String fields, and no setter
	 * copies one into another.
	 */
	private java.lang.String orderOwner;
	private java.lang.String firstTrailOwner;
	private java.lang.String investigater;
	/**
	 * These Date fields are stored and returned by reference, so mutating a returned Date changes
	 * this record. No ordering among the timestamps is checked.
	 */
	private java.util.Date firstStorageTime;
	private java.util.Date invesStorageTime;
	private java.util.Date investigateTime;
	private java.util.Date retrievalTime;
	private java.util.Date finishTime;
	/**
	 * prectnType is a Long while prectnRiskType is a String, and both are kept exactly as given.
	 */
	private java.lang.Long prectnType;
	private java.lang.String prectnDesc;
	/**
	 * Both url fields are plain Strings, and nothing here checks that they are well-formed.
	 */
	private java.lang.String urlInvesComment;
	private java.lang.String urlInvesAttachment;
	/**
	 * commitRiskLevel, commitRiskType and commitConclusion are kept apart from riskLevel and the
	 * prectn fields, and no method copies values between them.
	 */
	private java.lang.Long commitRiskLevel;
	private java.lang.String prectnRiskType;
	private java.lang.Long handleId;
	private java.lang.String commitRiskType;
	private java.lang.String commitConclusion;
	private java.lang.String areaCode;
	/**
	 * bankAcceptanceType is a Long code with no check on its value.
	 */
	private java.lang.Long bankAcceptanceType;
	/**
	 * createTime behaves like the other Date fields: it is held by reference and is null until
	 * set.
	 */
	private java.util.Date createTime;
	
	/**
	 * orderField is a separate String that no other method here reads or sets.
	 */
	private String orderField;
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getMerchantId() {
		return merchantId;
	}
	
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	
	public String getMembercode() {
		return membercode;
	}
	
	public void setMembercode(String membercode) {
		this.membercode = membercode;
	}
	
	public String getCcid() {
		return ccid;
	}
	
	public void setCcid(String ccid) {
		this.ccid = ccid;
	}
	
	public String getMerchantName() {
		return merchantName;
	}
	
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	
	public String getMerchantType() {
		return merchantType;
	}
	
	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}
	
	public String getMerchantContacts() {
		return merchantContacts;
	}
	
	public void setMerchantContacts(String merchantContacts) {
		this.merchantContacts = merchantContacts;
	}
	
	public Long getRiskChannelType() {
		return riskChannelType;
	}
	
	public void setRiskChannelType(Long riskChannelType) {
		this.riskChannelType = riskChannelType;
	}
	
	public Long getRiskQuantity() {
		return riskQuantity;
	}
	
	public void setRiskQuantity(Long riskQuantity) {
		this.riskQuantity = riskQuantity;
	}
	
	public Long getRiskScore() {
		return riskScore;
	}
	
	public void setRiskScore(Long riskScore) {
		this.riskScore = riskScore;
	}
	
	public Long getRiskLevel() {
		return riskLevel;
	}
	
	public void setRiskLevel(Long riskLevel) {
		this.riskLevel = riskLevel;
	}
	
	public Long getOrderStatus() {
		return orderStatus;
	}
	
	public void setOrderStatus(Long orderStatus) {
		this.orderStatus = orderStatus;
	}
	
	public Long getCheckStatus() {
		return checkStatus;
	}
	
	public void setCheckStatus(Long checkStatus) {
		this.checkStatus = checkStatus;
	}
	
	public String getOrderOwner() {
		return orderOwner;
	}
	
	public void setOrderOwner(String orderOwner) {
		this.orderOwner = orderOwner;
	}
	
	public String getFirstTrailOwner() {
		return firstTrailOwner;
	}

	public void setFirstTrailOwner(String firstTrailOwner) {
		this.firstTrailOwner = firstTrailOwner;
	}
	
	public String getInvestigater() {
		return investigater;
	}
	
	public void setInvestigater(String investigater) {
		this.investigater = investigater;
	}
	
	public Date getFirstStorageTime() {
		return firstStorageTime;
	}
	
	public void setFirstStorageTime(Date firstStorageTime) {
		this.firstStorageTime = firstStorageTime;
	}
	
	public Date getInvesStorageTime() {
		return invesStorageTime;
	}
	
	public void setInvesStorageTime(Date invesStorageTime) {
		this.invesStorageTime = invesStorageTime;
	}
	
	public Date getInvestigateTime() {
		return investigateTime;
	}
	
	public void setInvestigateTime(Date investigateTime) {
		this.investigateTime = investigateTime;
	}
	
	public Date getRetrievalTime() {
		return retrievalTime;
	}

	public void setRetrievalTime(Date retrievalTime) {
		this.retrievalTime = retrievalTime;
	}
	
	public Date getFinishTime() {
		return finishTime;
	}
	
	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}
	
	public Long getPrectnType() {
		return prectnType;
	}
	
	public void setPrectnType(Long prectnType) {
		this.prectnType = prectnType;
	}
	
	public String getPrectnDesc() {
		return prectnDesc;
	}
	
	public void setPrectnDesc(String prectnDesc) {
		this.prectnDesc = prectnDesc;
	}
	
	public String getUrlInvesComment() {
		return urlInvesComment;
	}
	
	public void setUrlInvesComment(String urlInvesComment) {
		this.urlInvesComment = urlInvesComment;
	}
	
	public String getUrlInvesAttachment() {
		return urlInvesAttachment;
	}
	
	public void setUrlInvesAttachment(String urlInvesAttachment) {
		this.urlInvesAttachment = urlInvesAttachment;
	}
	
	public Long getCommitRiskLevel() {
		return commitRiskLevel;
	}
	
	public void setCommitRiskLevel(Long commitRiskLevel) {
		this.commitRiskLevel = commitRiskLevel;
	}

    /**
     * This getter, like every other one here, returns the field directly, so null comes back for
     * any field never set.
     */
    public String getPrectnRiskType() {
        return prectnRiskType;
    }
	
	public void setPrectnRiskType(String prectnRiskType) {
		this.prectnRiskType = prectnRiskType;
	}
	
	public Long getHandleId() {
		return handleId;
	}
	
	public void setHandleId(Long handleId) {
		this.handleId = handleId;
	}
	
	public String getCommitRiskType() {
		return commitRiskType;
	}
	
	public void setCommitRiskType(String commitRiskType) {
		this.commitRiskType = commitRiskType;
	}
	
	public String getCommitConclusion() {
		return commitConclusion;
	}
	
	public void setCommitConclusion(String commitConclusion) {
		this.commitConclusion = commitConclusion;
	}
	
	public String getAreaCode() {
		return areaCode;
	}
	
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	
	public Long getBankAcceptanceType() {
		return bankAcceptanceType;
	}
	
	public void setBankAcceptanceType(Long bankAcceptanceType) {
		this.bankAcceptanceType = bankAcceptanceType;
	}

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

}
