/*
 * Defines the quality-check states of an audited transaction, each with a string code and a
 * description; checkStatusMap indexes the constants by code and getTypeValue turns a code into its
 * description.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TxnAuditCheckStatusEnum {
	 
	UNCHECKED("0","待质检"),
	
	PASSED("1","通过"),
	
	REJECT("2","不通过");
	
	private TxnAuditCheckStatusEnum(String code, String desc) {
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
    public static final Map<String, TxnAuditCheckStatusEnum> checkStatusMap = new LinkedHashMap<String, TxnAuditCheckStatusEnum>();
    static {
    	// The map is filled in a static block because enum constants are built before static
    	// fields, so the constructor could not register each constant here itself.
    	checkStatusMap.put(UNCHECKED.getCode(), UNCHECKED);
    	checkStatusMap.put(PASSED.getCode(), PASSED);
    	checkStatusMap.put(REJECT.getCode(), REJECT);
    }
    
    /**
     * 根据代码获得描述信息
     */
    public static String getTypeValue(String code) {
        TxnAuditCheckStatusEnum e = checkStatusMap.get(code);
        return e == null ? "" : e.getDesc();
    }
	
}
