/*
 * Defines the workflow states of a transaction audit case, each a string code and description, and
 * indexes them by code so getTypeValue can resolve a stored code to its text.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TxnAuditStatusEnum {
	
	UNASSIGNED("0","未分配"),
	
	ASSIGNED("1","已分配"),
	
	SUSPEND("2","暂存"),
	
	ONHANDLE("3","调查中"),
	
	DETAINED("4","滞留"),
	
	PASSED("5","通过"),
	
	CLOSED("6","结案"),
	
	OVERDUE("9","逾期");
	
	private TxnAuditStatusEnum(String code, String desc) {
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
    public static final Map<String, TxnAuditStatusEnum> auditStatusMap = new LinkedHashMap<String, TxnAuditStatusEnum>();
    static {
    	// Codes jump from "6" to "9"; lookups match the exact string, so "7", "8" or " 9" find no
    	// constant.
    	auditStatusMap.put(UNASSIGNED.getCode(), UNASSIGNED);
    	auditStatusMap.put(ASSIGNED.getCode(), ASSIGNED);
    	auditStatusMap.put(SUSPEND.getCode(), SUSPEND);
    	auditStatusMap.put(ONHANDLE.getCode(), ONHANDLE);
    	auditStatusMap.put(DETAINED.getCode(), DETAINED);
    	auditStatusMap.put(PASSED.getCode(), PASSED);
    	auditStatusMap.put(CLOSED.getCode(), CLOSED);
    	auditStatusMap.put(OVERDUE.getCode(), OVERDUE);
    }
    
    /**
     * 根据代码获得描述信息
     */
    public static String getTypeValue(String code) {
        // For example, "9" resolves to OVERDUE's description, while an unknown code returns an
        // empty string.
        TxnAuditStatusEnum e = auditStatusMap.get(code);
        return e == null ? "" : e.getDesc();
    }
	
}
