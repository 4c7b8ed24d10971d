/*
 * Names four retrieval-order states by string codes "0" through "3", each carrying a display
 * description, and resolves a code to that description through a static map filled once at class
 * initialization.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 调单状态
 */
public enum RetrievalStatusEnum {
	IN_POOL("0", "已入池"), 
	SUSPENDING("1", "未处理"), 
	PROCESSING("2", "处理中"),
	FINISHED("3", "已完成");
	private String code;
	private String desc;
	public static final Map<String, RetrievalStatusEnum> retrievalStatusMap = new LinkedHashMap<String,RetrievalStatusEnum>() ;
	static {
		retrievalStatusMap.put(IN_POOL.getCode(), IN_POOL) ;
		retrievalStatusMap.put(SUSPENDING.getCode(), SUSPENDING) ;
		retrievalStatusMap.put(PROCESSING.getCode(), PROCESSING) ;
		retrievalStatusMap.put(FINISHED.getCode(), FINISHED) ;
	}
	RetrievalStatusEnum(String code, String desc) {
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
	 * An unknown or null code returns "" rather than null; e.g. "3" gives FINISHED's description,
	 * while "4" gives "".
	 */
	public static String getName(String code) {
		RetrievalStatusEnum retrievalStatus = retrievalStatusMap.get(code);
		if (retrievalStatus != null) {
			return retrievalStatus.getDesc();
		}
		return "";
	}

}
