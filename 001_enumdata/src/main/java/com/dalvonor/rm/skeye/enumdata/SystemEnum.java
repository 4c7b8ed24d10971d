/*
 * Lists the risk subsystems, each with a string code and a description, and keeps a
 * code-to-constant index for lookups by code.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SystemEnum {
	
	SYS_ONLINE_MERCHANT("10","线上商户风险CNP"),
	
	SYS_ONLINE_MEMBER("11","线上商户风险FI"),
	
	SYS_ASYN_TXN("20","交易异步审核"),
	
	SYS_ACCOUNT("30","账户风险"),
	
	SYS_FO_TXN("91","FO出款审核系统"),
	
	SYS_DISPUTE("12","争议管理");
	
    /**
     * Insertion order follows declaration, so iteration yields code "91" before "12" rather than
     * sorted codes.
     */
    public static final Map<String, SystemEnum> systemEnumMap = new LinkedHashMap<String, SystemEnum>();
    
    static{
    	systemEnumMap.put(SYS_ONLINE_MERCHANT.code, SYS_ONLINE_MERCHANT);
    	systemEnumMap.put(SYS_ONLINE_MEMBER.code, SYS_ONLINE_MEMBER);
    	systemEnumMap.put(SYS_ASYN_TXN.code, SYS_ASYN_TXN);
    	systemEnumMap.put(SYS_ACCOUNT.code, SYS_ACCOUNT);
    	systemEnumMap.put(SYS_FO_TXN.code, SYS_FO_TXN);
    	systemEnumMap.put(SYS_DISPUTE.code, SYS_DISPUTE);
    }

	private SystemEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private String code;

	private String desc;

	public String getCode() {
		return code;
	}

	/**
	 * Changes the constant shared by all callers, but systemEnumMap keeps the key recorded at
	 * class load, so getName will not find the new code.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
    /**
     * Returns an empty string, not null, for an unknown or null code.
     */
    public static String getName(String code){
        SystemEnum e = systemEnumMap.get(code);
        if(e != null) {
            return e.getDesc();
        }
        return "";
    }
	
}
