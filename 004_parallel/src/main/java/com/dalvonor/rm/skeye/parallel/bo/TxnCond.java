package com.dalvonor.rm.skeye.parallel.bo;

import java.util.Date;

/**
 * deduct_txn_info 表合并结果
 * 
 */
public class TxnCond {

    /**
     * 任务文件id
     */
    protected Long fileId;

    /**
     * InvestigateTxn's copy constructor reads these protected fields directly. A field added here
     * is not carried over unless that constructor copies it, and uploadFileName already is not.
     */
    protected String uploadUserCode;

    /**
     * The upload user fields are copied from a TxnCond but stay null when built from a
     * DeductTxnCond.
     */
    protected String uploadUserName;

    /**
     * 交易流水id
     */
    protected Long idTxnInvest; // 交易流水id 被上游用来做查询用
    /**
     * 卡号
     */
    protected String pan; // 卡号
    /**
     * 授权码
     */
    protected String authCode; // 授权码
    /**
     * 交易金额
     */
    protected Double txnAmt;
    /**
     * 交易时间
     */
    protected Date txnTime; // 交易时间

    /**
     * Copied into InvestigateTxn from a TxnCond. The DeductTxnCond constructor leaves it null.
     */
    protected Long receiveEmailId; // 邮件ID

    /**
     * 上传的原始文件
     */
    protected String uploadFileName;

    /**
     * 业务类型
     */
    protected Long bizType;

    /**
     * @return the idTxnInvest
     */
    public Long getIdTxnInvest() {
        // For an InvestigateTxn built from a DeductTxnCond, this holds idTxnDeduct rather than an
        // invest id.
        return idTxnInvest;
    }

    /**
     * @param idTxnInvest
     *            the idTxnInvest to set
     */
    public void setIdTxnInvest(Long idTxnInvest) {
        this.idTxnInvest = idTxnInvest;
    }

    /**
     * @return the pan
     */
    public String getPan() {
        return pan;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @return the txnAmt
     */
    public Double getTxnAmt() {
        return txnAmt;
    }

    /**
     * @return the txnTime
     */
    public Date getTxnTime() {
        return txnTime;
    }

    /**
     * @param pan
     *            the pan to set
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * @param authCode
     *            the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @param txnAmt
     *            the txnAmt to set
     */
    public void setTxnAmt(Double txnAmt) {
        this.txnAmt = txnAmt;
    }

    /**
     * @param txnTime
     *            the txnTime to set
     */
    public void setTxnTime(Date txnTime) {
        // Keeps the caller's Date object itself, so InvestigateTxn's start and end days follow any
        // later change to it.
        this.txnTime = txnTime;
    }

    /**
     * @return the fileId
     */
    public Long getFileId() {
        return fileId;
    }

    /**
     * @return the uploadUserCode
     */
    public String getUploadUserCode() {
        return uploadUserCode;
    }

    /**
     * @return the uploadUserName
     */
    public String getUploadUserName() {
        return uploadUserName;
    }

    /**
     * @param fileId
     *            the fileId to set
     */
    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * @param uploadUserCode
     *            the uploadUserCode to set
     */
    public void setUploadUserCode(String uploadUserCode) {
        this.uploadUserCode = uploadUserCode;
    }

    /**
     * @param uploadUserName
     *            the uploadUserName to set
     */
    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    @Override
	public String toString() {
        // Leaves out fileId, the upload user, receiveEmailId, uploadFileName and bizType, so two
        // different tasks can print the same line.
        return "TxnCond [idTxnInvest=" + this.idTxnInvest + ", pan=" + this.pan + ", authCode=" + this.authCode + ", txnAmt="
                + this.txnAmt + ", txnTime=" + this.txnTime + "]";
    }

    /**
     * @return the receiveEmailId
     */
    public Long getReceiveEmailId() {
        return receiveEmailId;
    }

    /**
     * @param receiveEmailId
     *            the receiveEmailId to set
     */
    public void setReceiveEmailId(Long receiveEmailId) {
        this.receiveEmailId = receiveEmailId;
    }

    /**
     * @return the uploadFileName
     */
    public String getUploadFileName() {
        return uploadFileName;
    }

    /**
     * @param uploadFileName
     *            the uploadFileName to set
     */
    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    /**
     * @return the bizType
     */
    public Long getBizType() {
        return bizType;
    }

    /**
     * @param bizType
     *            the bizType to set
     */
    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

}
