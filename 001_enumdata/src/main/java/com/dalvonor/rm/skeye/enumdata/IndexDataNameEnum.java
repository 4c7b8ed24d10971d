/*
 * Names the statistical index data sets, each with a code and description, and resolves a code to
 * its description using a static map built after all constants are constructed. It has no setters,
 * so each code and description stays as declared and the map keys always match getCode().
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Defines all the index data names.
 */
public enum IndexDataNameEnum {
    CARD_INFO_DATA("card_info_data", "汇总交易的卡信息"),
    CARD_INFO("card_info", "统计卡交易信息"),
    CARD_MERCHANT("card_merchant", "卡和商户数据统计"),
    MERCHANT_INFO("merchant_info", " 统计商户交易信息"),
    MERCHANT_CARD_INFO("merchant_card_info", "统计商户卡交易信息"),
    MERCHANT_TXNIP_INFO("merchant_txnip_info", "统计商户交易IP信息"),
    RESP_CODE("resp_code", "银行返回码统计"),
    /**
     * The code here is mixed-case "issuerId", unlike the other lowercase codes, and lookups are
     * case-sensitive, so "issuerid" returns "" from getName.
     */
    ISSUERID("issuerId", "发卡行代码统计"),
    ISSUERID_RESP("issuerid_resp", " 发卡行银行返回码统计"),
	MERCHANT_RESP("merchant_resp", "商户银行返回码统计"),
	IP_TXN("ip_txn", "交易IP数据统计"),
	IP_CARD("ip_card", "交易IP和卡数据统计"),
	IP_MERCHANT("ip_merchant", "交易IP和商户数据统计"),
	EXTTRACENO_CARD("exttraceno_card", "外部跟踪号和卡数据统计");

    private String code;

    private String desc;

    /**
     * Fourteen entries, one per constant, in declaration order; a duplicate code would overwrite
     * the earlier entry and hide that constant from getName.
     */
    public static final Map<String, IndexDataNameEnum> indexDataNameMap = new LinkedHashMap<String, IndexDataNameEnum>();

    static {
        indexDataNameMap.put(CARD_INFO_DATA.getCode(), CARD_INFO_DATA);
        indexDataNameMap.put(CARD_INFO.getCode(), CARD_INFO);
        indexDataNameMap.put(CARD_MERCHANT.getCode(), CARD_MERCHANT);
        indexDataNameMap.put(MERCHANT_INFO.getCode(), MERCHANT_INFO);
        indexDataNameMap.put(MERCHANT_CARD_INFO.getCode(), MERCHANT_CARD_INFO);
        indexDataNameMap.put(MERCHANT_TXNIP_INFO.getCode(), MERCHANT_TXNIP_INFO);
        indexDataNameMap.put(RESP_CODE.getCode(), RESP_CODE);
        indexDataNameMap.put(ISSUERID.getCode(), ISSUERID);
        indexDataNameMap.put(ISSUERID_RESP.getCode(), ISSUERID_RESP);
        indexDataNameMap.put(MERCHANT_RESP.getCode(), MERCHANT_RESP);
        indexDataNameMap.put(IP_TXN.getCode(), IP_TXN);
        indexDataNameMap.put(IP_CARD.getCode(), IP_CARD);
        indexDataNameMap.put(IP_MERCHANT.getCode(), IP_MERCHANT);
        indexDataNameMap.put(EXTTRACENO_CARD.getCode(), EXTTRACENO_CARD);

    }

    IndexDataNameEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the description for an exact code match, else ""; for example "ip_card" finds
     * IP_CARD and returns its desc, while null finds nothing.
     */
    public static String getName(String code) {
    	IndexDataNameEnum indexDataNameEnum = indexDataNameMap.get(code);
        if (indexDataNameEnum != null) {
            return indexDataNameEnum.getDesc();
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
