/*
 * Classifies user-defined data sets as merchant, industry or other, each with a string code, and
 * maps codes back to constants so getTypeValue can return the description.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum UserDefDataSetTypeEnum {

	MERCHANT_SET("0","商户集合"),
	
	INDUSTRY_SET("1","行业集合"),
	
	OTHERS("9","其它");
	
	private UserDefDataSetTypeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private String code;

	private String desc;

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	
    /**
     * 描述映射
     */
    public static final Map<String, UserDefDataSetTypeEnum> dataTypeMap = new LinkedHashMap<String, UserDefDataSetTypeEnum>();
    static {
    	dataTypeMap.put(MERCHANT_SET.getCode(), MERCHANT_SET);
    	dataTypeMap.put(INDUSTRY_SET.getCode(), INDUSTRY_SET);
    	dataTypeMap.put(OTHERS.getCode(), OTHERS);
    }
    
    /**
     * 根据代码获得描述信息
     */
    public static String getTypeValue(String code) {
        // A code other than "0", "1" or "9", or null, finds no entry and yields an empty string.
        UserDefDataSetTypeEnum e = dataTypeMap.get(code);
        return e == null ? "" : e.getDesc();
    }
	
}
