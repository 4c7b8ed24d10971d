/*
 * Classifies merchants into four industry groups by code and description, with a static map from
 * code to constant for reverse lookup.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MCCIndustry
 */
public enum MCCIndustryEnum {
    IND_NO_STORE("ind_no_store" , "无店铺行业"),
    IND_INSURANCE("ind_insurance" , "保险行业"),
    IND_TB("ind_tb" , "机票行业"),
    IND_AMUSEMENT("ind_amusement" , "数娱行业");

    /**
     * Filled in the static block below rather than in the constructor, because static fields are
     * not yet initialized while enum constants are built.
     */
    public static final Map<String, MCCIndustryEnum> industryEnumMap = new LinkedHashMap<String, MCCIndustryEnum>();

    static {
    	industryEnumMap.put(IND_NO_STORE.code, IND_NO_STORE);
    	industryEnumMap.put(IND_INSURANCE.code, IND_INSURANCE);
    	industryEnumMap.put(IND_TB.code, IND_TB);
    	industryEnumMap.put(IND_AMUSEMENT.code, IND_AMUSEMENT);
    }
    
    private String code;

    private String desc;

    MCCIndustryEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * An unknown code such as "ind_other", or null, yields "" rather than null.
     */
    public static String getName(String code) {
    	MCCIndustryEnum industryEnum = industryEnumMap.get(code);
        if (industryEnum != null) {
            return industryEnum.getDesc();
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
