/*
 * Maps each risk-control system's two-digit code string to its description. The static block fills
 * systemEnumMap once all constants exist, and getName reads that map to turn a code into a
 * description, returning "" when no constant matches.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风控系统类型
 */
public enum SystemEnum {

    /**
     * 线上商户风险CNP
     */
    SYS_ONLINE_MERCHANT("10", "线上商户风险CNP"),

    /**
     * 线上商户风险FI
     */
    SYS_ONLINE_MEMBER("11", "线上商户风险FI"),

    /**
     * 交易异步审核
     */
    SYS_ASYN_TXN("20", "交易异步审核"),

    /**
     * 账户风险
     */
    SYS_ACCOUNT("30", "账户风险"),

    /**
     * FO出款审核系统
     */
    SYS_FO_TXN("91", "FO出款审核系统"),

    /**
     * 争议管理
     */
    SYS_DISPUTE("12", "争议管理"),

    /**
     * 鉴权系统
     */
    SYS_UAP("40", "鉴权系统"),
    /**
     * 终端定位系统
     */
    SYS_LOCATION("92", "终端定位系统"),
    /**
     * 快易花实时交易审核
     */
    SYS_KYH("50", "快易花实时交易审核");

    /**
     * Map for search
     */
    public static final Map<String, SystemEnum> systemEnumMap = new LinkedHashMap<String, SystemEnum>();
    static {
        // Entries go in declaration order, so iterating the map yields "10", "11", "20", "30",
        // "91", "12", "40", "92", "50", not sorted codes.
        systemEnumMap.put(SYS_ONLINE_MERCHANT.code, SYS_ONLINE_MERCHANT);
        systemEnumMap.put(SYS_ONLINE_MEMBER.code, SYS_ONLINE_MEMBER);
        systemEnumMap.put(SYS_ASYN_TXN.code, SYS_ASYN_TXN);
        systemEnumMap.put(SYS_ACCOUNT.code, SYS_ACCOUNT);
        systemEnumMap.put(SYS_FO_TXN.code, SYS_FO_TXN);
        systemEnumMap.put(SYS_DISPUTE.code, SYS_DISPUTE);
        systemEnumMap.put(SYS_UAP.code, SYS_UAP);
        systemEnumMap.put(SYS_LOCATION.code, SYS_LOCATION);
        systemEnumMap.put(SYS_KYH.code, SYS_KYH);
    }

    /**
     * Description
     */
    private String desc;

    /**
     * Code
     */
    private String code;

    /**
     * 强制枚举必须有参数
     */
    private SystemEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A null or unknown code such as "13" finds no entry and yields "", the same result a caller
     * would see for an empty description.
     */
    public static String getName(String code) {
        SystemEnum tmp = systemEnumMap.get(code);
        if (tmp != null) {
            return tmp.getDesc();
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    /**
     * The map key was read from code during static init, so a new code here is not found by
     * getName, while the old code still finds this constant.
     */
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
