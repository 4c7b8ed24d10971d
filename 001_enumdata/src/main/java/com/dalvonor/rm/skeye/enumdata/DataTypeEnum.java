package com.dalvonor.rm.skeye.enumdata;

/**
 * 指标数据类型：字符串、长整数、浮点数
 * 
 * A DataCategoryEnum code followed by this code is an index's full data type, such as "SingleLong".
 */
public enum DataTypeEnum {

	STRING("String", "字符串"),
	LONG("Long", "长整数"),
	DOUBLE("Double", "浮点数");

	private String code;
	private String desc;

	DataTypeEnum(String code, String desc) {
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
