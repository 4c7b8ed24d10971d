/*
 * Lists four risk channel type models with non-consecutive codes "1", "2", "3" and "9", and turns
 * a code into its description through a static map filled at class initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风险渠道类型模型
 */
public enum RiskChannelTypeModelEnum {
	
	
	MODEL_RMB("1","人民币网关"),
	MODEL_CNP("2","CNP"),
	MODEL_COMMON("9","通用"),
	MODEL_CP("3","CP");
	public static final Map<String,RiskChannelTypeModelEnum> riskChannelTypeModelMap = new LinkedHashMap<String,RiskChannelTypeModelEnum>();
	static{
		
		// Entries go in this order rather than declaration order, so iterating the map yields
		// codes "3", "2", "9", "1".
		riskChannelTypeModelMap.put(MODEL_CP.getCode(), MODEL_CP) ;
		riskChannelTypeModelMap.put(MODEL_CNP.getCode(), MODEL_CNP) ;
		riskChannelTypeModelMap.put(MODEL_COMMON.getCode(), MODEL_COMMON) ;
		riskChannelTypeModelMap.put(MODEL_RMB.getCode(), MODEL_RMB) ;
	}
	private String code;
	private String desc;
	RiskChannelTypeModelEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Unknown or null codes return ""; e.g. "4" lies in the gap before "9" and gives "".
	 */
	public static String getName(String code) {
		RiskChannelTypeModelEnum channelTypeModel = riskChannelTypeModelMap.get(code);
		if (channelTypeModel != null) {
			return channelTypeModel.getDesc();
		}
		return "";
	}

	public String getDesc() {
		return desc;
	}

	public String getCode() {
		return code;
	}

}
