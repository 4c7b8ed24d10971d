/*
 * Holds one transaction record as a mutable bean, read and written through getters and setters:
 * upload task and email details, card and merchant data, amounts, terminal data and settlement
 * account details. Only getStlType derives anything. It returns the stored settlement type when
 * that is "1" or "2", and otherwise computes one from stlFlag and valueDays. Changing either of
 * those two fields can therefore change what getStlType reports. The class keeps no shared state
 * and needs no particular call order.
 */
package com.dalvonor.rm.skeye.parallel.bo;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so every field starts out null and must be filled
 * through setters; nothing here checks that any field has been set before it is read.
 */
public class CpsTxn {

    private Long idTxnInvest; // 主键

    private String uploadUserCode; // 上传人code 用于任务上传页面显示

    private String uploadUserName; // 上传人名称 用于任务上传页面显示
    /**
     * 上传编号
     */
    private Long receiveEmailId; // 邮件ID
    /**
     * 商户类型 特殊的次交易表中的字 01口 02网
     */
    private Integer merchantType;// 商户类型 1口 2网
    /**
     * 进件唯一编号 -所属 skeye_txn_control_{bizCode}表中的id
     */
    private Long idTxnCtrl; // 进件唯一编号 -所属 skeye_txn_control__{bizCode}表中的id
    /**
     * 交易流水id 系统中的交易id
     */
    private Long txnId; // 交易流水id 被上游用来做查询用
    /**
     * 商户号
     */
    private String merchantId; // 商户号

    /**
     * 商户名称
     */
    private String merchantName; // 商户名称

    /**
     * 卡号
     */
    private String pan; // 卡号

    /**
     * Kept next to pan with no link between them in this class; setting one never updates the
     * other, so callers must set both when both are needed.
     */
    private String sPan; // 加密后的卡号

    private String issuerId; // 银行机构代码

    private String cardType; // 卡种 借/贷

    private String cardOrg; // 卡品牌 VISA等

    /**
     * The type, flag and status codes here and below are Strings, so compare them as text, for
     * example "1".equals(txnType), not as numbers.
     */
    private String txnType; // 消费类型 0-消费 1-撤销 2-退货

    /**
     * Boxed Double, so it is null until set; unboxing it in arithmetic while null throws
     * NullPointerException, and the same holds for refundAmount.
     */
    private Double txnAmount; // 消费金额

    private String txnCur; // 交易货币

    private String txnIp; // 交易请求ip

    /**
     * java.util.Date is mutable and the getter hands back the stored object itself, so a caller
     * that changes the returned Date changes this record too.
     */
    private Date txnTime; // 交易时间

    private String txnFlag; // 账务标记 0-无账务 1-有账务

    private String txnStatus; // 交易状态 0-失败 1-成功

    private Double refundAmount; // 退款金额

    private String mcc; // Merchant category code 商户所属类型码

    /**
     * 商户结算级别
     */
    private String merSettleLevel;

    private String serEntryMode; // POS服务点输入码

    private String extTraceNo; // 交易参考号

    private String terminalId; // 收单终端代码


    /**
     * 终端ID - 密码键盘编号
     */
    private String terminalName;

    /**
     * 终端账单号
     */
    private String terminalBillNo;

    /**
     * Nothing in this class stamps createTime or updateDate; they hold only what a caller passes
     * to their setters.
     */
    private Date createTime; // 创建时间

    private Date updateDate; // 更新时间

    private String stlAcctNo; // 结算卡

    private String stlMerchantId; // 结算商户号

    private String stlMerchantName; // 结算商户名称

    private String authorizeCode; // 授权码

    private String terminalAddr; // 打印小票中的地址信息 用于进件生成查询结果

    /**
     * 所属任务文件ID
     */
    private Long uploadFileId;

    /**
     * 所属任务文件名称
     */
    private String uploadFileName;

    /**
     * 业务类型
     */
    private Long bizType;
    /**
     * 发卡机构交易流水
     */
    private String srvChanTraceNo;

    /**
     * 城市代码
     */
    private String stlAcctCid;

    /**
     * 结算账号类型
     */
    private String stlAcctType;

    /**
     * 付款类型
     */
    private String valueDays;

    /**
     * 结算行号
     */
    private String stlBank;

    /**
     * 个税证件号
     */
    private String stlAcctHolder;
    
    /**
     * These settlement bank fields carry no logic of their own and are not consulted by
     * getStlType; they pass through their setters and getters unchanged.
     */
    private String stlBankName;
    
    private String stlBankAcctType;
    
    private String stlBankProvince;
    
    private String stlBankCity;

    //是否预付款
    private String stlFlag;
    
    /**
     * 触发类型
     */
    protected Long triggerType;
    
    //结算类型
    private String stlType;
    
    //来源ID
    private Long srcId;
    
    //来源类型
    private Long srcType;
    
    /**
     * Never returns null: a stored "1" or "2" wins, otherwise the result is derived. Example:
     * stlType null, stlFlag "0", valueDays "0" gives "1" because valueDays matches; stlType "3",
     * stlFlag null, valueDays "1" gives "2" because neither rule matches.
     */
    public String getStlType() {
    	// Calling equals on the literal means a null stlType simply fails the match instead of
    	// throwing; any other stored value, such as "3", is ignored and recomputed below.
    	if ("1".equals(stlType) || "2".equals(stlType)) return stlType;
    	// Either condition alone is enough: stlFlag "1" gives "1" even when valueDays is "5", and
    	// valueDays "0" gives "1" even when stlFlag is null.
    	if ("1".equals(stlFlag) || "0".equals(valueDays)) {
    		return "1";
    	}
    	// Fallback for every remaining case, including all three fields being null.
    	return "2";
    }

    public Long getIdTxnCtrl() {
        return idTxnCtrl;
    }

    public void setIdTxnCtrl(Long idTxnCtrl) {
        this.idTxnCtrl = idTxnCtrl;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Long getTxnId() {
        return txnId;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    public String getStlAcctNo() {
        return stlAcctNo;
    }

    public void setStlAcctNo(String stlAcctNo) {
        this.stlAcctNo = stlAcctNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Accessor names keep the field's lowercase s directly after get and set, as in getsPan and
     * setsPan.
     */
    public String getsPan() {
        return sPan;
    }

    public void setsPan(String sPan) {
        this.sPan = sPan;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getTxnCur() {
        return txnCur;
    }

    public void setTxnCur(String txnCur) {
        this.txnCur = txnCur;
    }

    public String getTxnIp() {
        return txnIp;
    }

    public void setTxnIp(String txnIp) {
        this.txnIp = txnIp;
    }

    public Date getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(Date txnTime) {
        this.txnTime = txnTime;
    }

    public String getTxnFlag() {
        return txnFlag;
    }

    public void setTxnFlag(String txnFlag) {
        this.txnFlag = txnFlag;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getMerSettleLevel() {
        return merSettleLevel;
    }

    public void setMerSettleLevel(String merSettleLevel) {
        this.merSettleLevel = merSettleLevel;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getSerEntryMode() {
        return serEntryMode;
    }

    public void setSerEntryMode(String serEntryMode) {
        this.serEntryMode = serEntryMode;
    }

    public String getExtTraceNo() {
        return extTraceNo;
    }

    public void setExtTraceNo(String extTraceNo) {
        this.extTraceNo = extTraceNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getTerminalBillNo() {
        return terminalBillNo;
    }

    public void setTerminalBillNo(String terminalBillNo) {
        this.terminalBillNo = terminalBillNo;
    }

    public String getStlMerchantId() {
        return stlMerchantId;
    }

    public void setStlMerchantId(String stlMerchantId) {
        this.stlMerchantId = stlMerchantId;
    }

    public String getStlMerchantName() {
        return stlMerchantName;
    }

    public void setStlMerchantName(String stlMerchantName) {
        this.stlMerchantName = stlMerchantName;
    }

    /**
     * Returns null when no amount was set; check before unboxing.
     */
    public Double getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(Double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getMcc() {
        return mcc;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public Long getIdTxnInvest() {
        return idTxnInvest;
    }

    public void setIdTxnInvest(Long idTxnInvest) {
        this.idTxnInvest = idTxnInvest;
    }

    public String getUploadUserCode() {
        return uploadUserCode;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserCode(String uploadUserCode) {
        this.uploadUserCode = uploadUserCode;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    public Long getReceiveEmailId() {
        return receiveEmailId;
    }

    public void setReceiveEmailId(Long receiveEmailId) {
        this.receiveEmailId = receiveEmailId;
    }

    /**
     * Boxed Integer, null when no merchant type was set; compare with equals or unbox only after a
     * null check.
     */
    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getTerminalAddr() {
        return terminalAddr;
    }

    public void setTerminalAddr(String terminalAddr) {
        this.terminalAddr = terminalAddr;
    }

    public Long getUploadFileId() {
        return uploadFileId;
    }

    public void setUploadFileId(Long uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    public Long getBizType() {
        return bizType;
    }

    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

    public String getSrvChanTraceNo() {
        return srvChanTraceNo;
    }

    public void setSrvChanTraceNo(String srvChanTraceNo) {
        this.srvChanTraceNo = srvChanTraceNo;
    }

    public String getStlAcctCid() {
        return stlAcctCid;
    }

    public void setStlAcctCid(String stlAcctCid) {
        this.stlAcctCid = stlAcctCid;
    }

    public String getStlAcctType() {
        return stlAcctType;
    }

    public void setStlAcctType(String stlAcctType) {
        this.stlAcctType = stlAcctType;
    }

    /**
     * Also read by getStlType, where the value "0" makes it return "1" whenever stlType is not
     * already "1" or "2".
     */
    public String getValueDays() {
        return valueDays;
    }

    public void setValueDays(String valueDays) {
        this.valueDays = valueDays;
    }

    public String getStlBank() {
        return stlBank;
    }

    public void setStlBank(String stlBank) {
        this.stlBank = stlBank;
    }

    public String getStlAcctHolder() {
        return stlAcctHolder;
    }

    public void setStlAcctHolder(String stlAcctHolder) {
        this.stlAcctHolder = stlAcctHolder;
    }

	public String getStlBankName() {
		return stlBankName;
	}

	public void setStlBankName(String stlBankName) {
		this.stlBankName = stlBankName;
	}

	public String getStlBankAcctType() {
		return stlBankAcctType;
	}

	public void setStlBankAcctType(String stlBankAcctType) {
		this.stlBankAcctType = stlBankAcctType;
	}

	public String getStlBankProvince() {
		return stlBankProvince;
	}

	public void setStlBankProvince(String stlBankProvince) {
		this.stlBankProvince = stlBankProvince;
	}

	public String getStlBankCity() {
		return stlBankCity;
	}

	public void setStlBankCity(String stlBankCity) {
		this.stlBankCity = stlBankCity;
	}

	/**
	 * Also read by getStlType, where "1" makes it return "1" whenever stlType is not already "1"
	 * or "2".
	 */
	public String getStlFlag() {
		return stlFlag;
	}

	public void setStlFlag(String stlFlag) {
		this.stlFlag = stlFlag;
	}

	/**
	 * Unlike most fields, triggerType is protected, so subclasses and classes in this package can
	 * read it without this getter.
	 */
	public Long getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(Long triggerType) {
		this.triggerType = triggerType;
	}

	/**
	 * Stores the raw value, but getStlType returns it only when it is "1" or "2"; after
	 * setStlType("3") the getter derives "1" or "2" from stlFlag and valueDays instead.
	 */
	public void setStlType(String stlType) {
		this.stlType = stlType;
	}

	public Long getSrcId() {
		return srcId;
	}

	public void setSrcId(Long srcId) {
		this.srcId = srcId;
	}

	public Long getSrcType() {
		return srcType;
	}

	public void setSrcType(Long srcType) {
		this.srcType = srcType;
	}
    
    
}
