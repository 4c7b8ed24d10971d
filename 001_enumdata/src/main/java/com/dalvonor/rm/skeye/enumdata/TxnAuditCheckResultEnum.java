/*
 * Defines the three outcomes of a transaction audit check, keyed by string codes "0" to "2", with
 * a map from code to constant that getTypeValue reads to return descriptions.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TxnAuditCheckResultEnum {
	
	OK("0","无误"),
	
	DISSENT("1","争议"),
	
	WRONG("2","差错");
	
	private TxnAuditCheckResultEnum(String code, String desc) {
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
    public static final Map<String, TxnAuditCheckResultEnum> checkResultMap = new LinkedHashMap<String, TxnAuditCheckResultEnum>();
    static {
    	checkResultMap.put(OK.getCode(), OK);
    	checkResultMap.put(DISSENT.getCode(), DISSENT);
    	checkResultMap.put(WRONG.getCode(), WRONG);
    }
    
    /**
     * 根据代码获得描述信息
     */
    public static String getTypeValue(String code) {
        // Unknown or null codes give an empty string instead of null, so callers can display the
        // result directly.
        TxnAuditCheckResultEnum e = checkResultMap.get(code);
        return e == null ? "" : e.getDesc();
    }
	
}
