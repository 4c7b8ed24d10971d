/*
 * Defines five risk levels with codes "1" through "5" and maps a code to its description through a
 * static map filled at class initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风险等级
 */
public enum RiskLevelEnum {
	NO_RISK("1", "无风险"),
	SMALL_RISK("2", "较小风险"),
	ATTENTION_RISK("3", "关注风险"), 
	BIG_RISK("4", "较大风险"), 
	SERIOUS("5", "严重风险");
	/**
	 * Filled in declaration order, so iteration runs from code "1" up to "5".
	 */
	public static final Map<String,RiskLevelEnum> riskLevelModelMap = new LinkedHashMap<String,RiskLevelEnum>();
	static{
		riskLevelModelMap.put(NO_RISK.getCode(), NO_RISK) ;
		riskLevelModelMap.put(SMALL_RISK.getCode(), SMALL_RISK) ;
		riskLevelModelMap.put(ATTENTION_RISK.getCode(), ATTENTION_RISK) ;
		riskLevelModelMap.put(BIG_RISK.getCode(), BIG_RISK) ;
		riskLevelModelMap.put(SERIOUS.getCode(), SERIOUS) ;
	}
	private String code;
	private String desc;

	RiskLevelEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Returns "" for a code outside "1" to "5", such as "0", or for null.
	 */
	public static String getName(String code) {
		RiskLevelEnum riskLevel = riskLevelModelMap.get(code);
		if (riskLevel != null) {
			return riskLevel.getDesc();
		}
		return "";
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
