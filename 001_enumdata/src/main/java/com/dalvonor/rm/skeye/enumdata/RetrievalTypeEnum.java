/*
 * Defines two retrieval types with codes "0" and "1" and indexes them by code in a public static
 * map filled at class initialization; there is no lookup helper, so a lookup reads the map
 * directly.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 调单类型
 */
public enum RetrievalTypeEnum {
	MERCHANT("0", "商户"), BANK("1", "银行"), ;
	private String typeCode;
	private String desc;
	public static final Map<String, RetrievalTypeEnum> retrievalTypeMap = new LinkedHashMap<String,RetrievalTypeEnum>() ;
	static {
		retrievalTypeMap.put(MERCHANT.getTypeCode(), MERCHANT) ;
		retrievalTypeMap.put(BANK.getTypeCode(), BANK) ;
	}

	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * Changes the constant for all code in the JVM, while retrievalTypeMap keeps it under the code
	 * it was stored with.
	 */
	public void setTypeCode(String retrievalTypeCode) {
		this.typeCode = retrievalTypeCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String retrievalTypeDesc) {
		this.desc = retrievalTypeDesc;
	}

	private RetrievalTypeEnum(String retrievalTypeCode, String retrievalTypeDesc) {
		this.typeCode = retrievalTypeCode;
		this.desc = retrievalTypeDesc;
	}

}
