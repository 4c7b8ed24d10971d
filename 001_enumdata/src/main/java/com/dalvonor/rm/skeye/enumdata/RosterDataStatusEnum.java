/*
 * Defines the roster-data statuses "0" and "1" and indexes them by code in a static map filled at
 * class initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 名单数据状态: 0无效，1有效
 * 
 */
public enum RosterDataStatusEnum {
	INVALID("0", "无效"), 
	VALID("1", "有效");
	
	private String code;
	private String desc;
	public static final Map<String, RosterDataStatusEnum > rosterStatusMap = new LinkedHashMap<String, RosterDataStatusEnum>();
	static{
		rosterStatusMap.put(INVALID.getCode(), INVALID);
		rosterStatusMap.put(VALID.getCode(), VALID);
	}
	RosterDataStatusEnum(String code, String desc) {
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
	 * 按状态码取描述，未知状态码返回空串
	 * @param code
	 * @return
	 */
	public String getStatName(String code) {
		// An instance method that reads only the static map, so any constant gives the same
		// answer: VALID.getStatName("0") returns INVALID's description.
		RosterDataStatusEnum stat = rosterStatusMap.get(code);
		if (stat == null) {
			return "";
		}
		return stat.getDesc();
	}
	
}
