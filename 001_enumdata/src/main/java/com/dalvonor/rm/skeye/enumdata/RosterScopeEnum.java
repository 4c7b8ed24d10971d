/*
 * Defines roster scopes with codes "0", "1" and "9" and turns a code into its description through
 * a static map filled at class initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 名单范围: 0商户，1行业，9通用
 * 
 */
public enum RosterScopeEnum {
	MERCHANT("0", "商户"), 
	INDUSTRY("1", "行业"), 
	ALL("9", "通用"), 
	
	;
	
	private String code;
	private String desc;
	public static final Map<String, RosterScopeEnum > rosterScopeMap = new LinkedHashMap<String, RosterScopeEnum>();
	static{
		rosterScopeMap.put(MERCHANT.getCode(), MERCHANT);
		rosterScopeMap.put(INDUSTRY.getCode(), INDUSTRY);
		rosterScopeMap.put(ALL.getCode(), ALL);
	}
	RosterScopeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Null or unknown codes, including the unused "2" to "8", return "" rather than null.
	 */
	public static String getScopeValue(String code) {
		RosterScopeEnum rosterScope = rosterScopeMap.get(code);
		if (rosterScope == null) {
			return "";
		}
		return rosterScope.getDesc();
	}	

}
