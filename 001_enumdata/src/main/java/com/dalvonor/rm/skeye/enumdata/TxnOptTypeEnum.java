/*
 * Enumerates the kinds of operation recorded on a transaction, from assignment through audit to
 * retrieval requests, each with a string code and a description. OptTypeMap indexes them by code
 * for getTypeValue.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TxnOptTypeEnum {
	
	ASSIGN("0","交易派发"),
	
	FETCH_SELF("1","个人领取"),
	
	AUDIT("2","交易审核"),
	
	AUDIT_CHECK("3","质检抽查"),
	
	MERCHANT_RETRIEVAL("4","商户调单"),
	
	BANK_RETRIEVAL("5","银行调单");
	
	private TxnOptTypeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private String code;

	private String desc;

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	
    /**
     * 描述映射
     */
    public static final Map<String, TxnOptTypeEnum> OptTypeMap = new LinkedHashMap<String, TxnOptTypeEnum>();
    static {
    	// Codes must stay unique across constants; a repeated code would overwrite the earlier
    	// entry and hide that constant from lookups by code.
    	OptTypeMap.put(ASSIGN.getCode(), ASSIGN);
    	OptTypeMap.put(FETCH_SELF.getCode(), FETCH_SELF);
    	OptTypeMap.put(AUDIT.getCode(), AUDIT);
    	OptTypeMap.put(AUDIT_CHECK.getCode(), AUDIT_CHECK);
    	OptTypeMap.put(MERCHANT_RETRIEVAL.getCode(), MERCHANT_RETRIEVAL);
    	OptTypeMap.put(BANK_RETRIEVAL.getCode(), BANK_RETRIEVAL);
    }
    
    /**
     * 根据代码获得描述信息
     */
    public static String getTypeValue(String code) {
        TxnOptTypeEnum e = OptTypeMap.get(code);
        return e == null ? "" : e.getDesc();
    }
	
}
