package com.dalvonor.rm.skeye.parallel.bo;

import java.util.Date;

/**
 * deduct_txn_info 表合并结果
 *
 */
public class DeductTxnCond {

    /**
     * 任务文件id
     */
    protected Long fileId;

    /**
     * A positive value here makes InvestigateTxn set queryType 2, overriding txnId. Null, zero or
     * a negative value counts as absent.
     */
    protected Long txnCtrlId;

    /**
     * A positive value makes InvestigateTxn set queryType 1 unless txnCtrlId is also positive.
     * Null, zero or a negative value is dropped.
     */
    protected Long txnId;
    /**
     * 主键
     */
    protected Long idTxnDeduct; // 主键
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
     * 上传的原始文件
     */
    protected String uploadFileName;

    /**
     * 业务类型
     */
    protected Long bizType;

    /**
     * 触发类型
     */
    protected Long triggerType;

    /**
     * @return the fileId
     */
    public Long getFileId() {
        return fileId;
    }

    /**
     * @param fileId
     *            the fileId to set
     */
    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * InvestigateTxn copies this key into its idTxnInvest.
     */
    public Long getIdTxnDeduct() {
        return idTxnDeduct;
    }

    public void setIdTxnDeduct(Long idTxnDeduct) {
        this.idTxnDeduct = idTxnDeduct;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Double getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(Double txnAmt) {
        this.txnAmt = txnAmt;
    }

    public Date getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(Date txnTime) {
        this.txnTime = txnTime;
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

    /**
     * @return the triggerType
     */
    public Long getTriggerType() {
        // Not copied by InvestigateTxn's constructor, and neither is uploadFileName.
        return triggerType;
    }

    /**
     * @param triggerType
     *            the triggerType to set
     */
    public void setTriggerType(Long triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * 格式化输出
     *
     * @return String
     */
    @Override
    public String toString() {
        // Leaves out txnId, txnCtrlId and triggerType, so log lines built from it do not show
        // which query path applies.
        return "DeductTxnCond [fileId=" + this.fileId + ", idTxnDeduct=" + this.idTxnDeduct + ", pan=" + this.pan
                + ", authCode=" + this.authCode + ", txnAmt=" + this.txnAmt + ", txnTime=" + this.txnTime
                + ", uploadFileName=" + this.uploadFileName + ", bizType=" + this.bizType + "]";
    }

    /**
     * @return the txnId
     */
    public Long getTxnId() {
        return txnId;
    }

    /**
     * @param txnId
     *            the txnId to set
     */
    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    /**
     * @return the txnCtrlId
     */
    public Long getTxnCtrlId() {
        // InvestigateTxn reads the field directly rather than through this getter, so logic added
        // here does not affect queryType.
        return txnCtrlId;
    }

    /**
     * @param txnCtrlId
     *            the txnCtrlId to set
     */
    public void setTxnCtrlId(Long txnCtrlId) {
        this.txnCtrlId = txnCtrlId;
    }

}
