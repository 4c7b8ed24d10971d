/*
 * Defines three roster types with codes "0", "1" and "2" and resolves a code to its description
 * through a static map filled at class initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 名单类型：0白名单，1灰名单，2黑名单
 * 
 */
public enum RosterTypeEnum {
	
	WHITELIST("0", "白名单"), 
	GRAYLIST("1", "灰名单"), 
	BLACKLIST("2", "黑名单"), 
	
	;
	
	private String code;
	private String desc;
	public static final Map<String, RosterTypeEnum > rosterTypeMap = new LinkedHashMap<String, RosterTypeEnum>();
	static{
		rosterTypeMap.put(WHITELIST.getCode(), WHITELIST);
		rosterTypeMap.put(GRAYLIST.getCode(), GRAYLIST);
		rosterTypeMap.put(BLACKLIST.getCode(), BLACKLIST);
	}
	RosterTypeEnum(String code, String desc) {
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
	 * Returns "" for null or any code outside "0" to "2"; e.g. "2" gives BLACKLIST's description,
	 * while "3" gives "".
	 */
	public static String getTypeValue(String code) {
		RosterTypeEnum rosterType = rosterTypeMap.get(code);
		if (rosterType == null) {
			return "";
		}
		return rosterType.getDesc();
	}	

}
