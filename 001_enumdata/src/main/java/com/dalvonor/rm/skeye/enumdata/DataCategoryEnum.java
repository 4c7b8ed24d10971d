package com.dalvonor.rm.skeye.enumdata;

/**
 * 指标数据类别：单值、数组、集合
 * 
 * The code followed by a DataTypeEnum code is an index's full data type, such as "SingleLong".
 */
public enum DataCategoryEnum {

	SINGLE("Single", "单值"),
	ARRAY("Array", "数组"),
	COLLECTION("Collection", "集合");

	private String code;
	private String desc;

	DataCategoryEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
