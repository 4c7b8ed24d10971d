/*
 * Names the scheduled dispatch tasks, each with a string code and a description, and maps a code
 * back to its description through a static map filled at class load. Codes are matched exactly, so
 * separators matter: FO_TXN uses "fo_txn" while FI_TXN uses "fi-txn".
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DispatchTaskEnum {

    /**
     * Constant names are not always spelled like their codes; MO_DEVATION is registered under
     * "mo_deviation", and getName goes by the code string.
     */
    MEM_LOGIN_IP("mem-login-ip" , "商户登录IP统计"),
    MEM_LOGIN_IP_AGG_DAY("login-ip-aggregate-day" , "将商户登录IP小时统计数据汇总到天"),
    MEM_LOGIN_IP_AGG_MONTH("login-ip-aggregate-month" , "将商户登录IP日统计数据汇总到月"),
    CPS_TXN("cps-txn" , "CPS交易汇总统计"),
    CPS_TXN_DAY("cps-txn-day" , "将CPS交易数据汇总到天"),
    CPS_TXN_MONTH("cps-txn-month" , "将CPS交易数据汇总到月"),
    AUDIT_ONLINE_MERCHANT("online-audit-task" , "线上商户风险批量审核任务"),
    FI_TXN("fi-txn" , "线上交易汇总统计"),
    FI_TXN_DAY("fi-txn-day" , "线上交易汇总到天"),
    FI_TXN_MONTH("fi-txn-month" , "线上交易汇总到月"),
    FO_TXN("fo_txn" , "FO出款工单"),
    MO_AUTO_ASSIGN("mo_auto_assign" , "线上商户工单自动派发"),
    MO_QC_ASSIGN("mo_qc_assign" , "线上商户工单质检派发"),
    MO_DEVATION("mo_deviation" , "线上商户偏离值统计"),
    MO_FAIL_RESPCODE("mo_fail_respcode" , "线上商户失败代码统计"),
    MO_CARD_TYPE("mo_card_type" , "线上商户银行卡统计"),
    MO_IP_STATISTICS("mo_ip_statistics" , "线上商户支付IP-登录IP统计"),
    MO_TRADE_STATISTICS("mo_trade_statistics" , "线上商户交易指标统计"),
    MO_ISSUERID("mo_issuerid" , "线上商户交易机构统计"),
    CNPTXN_AUDIT("cnptxn-audit-task" , "异步交易审核任务");
	
	
    /**
     * Keyed by each constant's code as it stands when the static block runs; a later setCode
     * changes getCode() but leaves the old key in this map.
     */
    public static final Map<String, DispatchTaskEnum> enumMap = new LinkedHashMap<String, DispatchTaskEnum>();

    static {
    	// The first three entries read the code field directly and the rest call getCode(); both
    	// give the same value at this point.
    	enumMap.put(MEM_LOGIN_IP.code, MEM_LOGIN_IP);
    	enumMap.put(MEM_LOGIN_IP_AGG_DAY.code, MEM_LOGIN_IP_AGG_DAY);
    	enumMap.put(MEM_LOGIN_IP_AGG_MONTH.code, MEM_LOGIN_IP_AGG_MONTH);
    	enumMap.put(CPS_TXN.getCode(), CPS_TXN);
    	enumMap.put(CPS_TXN_DAY.getCode(), CPS_TXN_DAY);
    	enumMap.put(CPS_TXN_MONTH.getCode(), CPS_TXN_MONTH);
    	enumMap.put(AUDIT_ONLINE_MERCHANT.getCode(), AUDIT_ONLINE_MERCHANT);
    	enumMap.put(FI_TXN.getCode(), FI_TXN);
    	enumMap.put(FI_TXN_DAY.getCode(), FI_TXN_DAY);
    	enumMap.put(FI_TXN_MONTH.getCode(), FI_TXN_MONTH);
    	enumMap.put(FO_TXN.getCode(), FO_TXN);
    	enumMap.put(MO_AUTO_ASSIGN.getCode(), MO_AUTO_ASSIGN);
    	enumMap.put(MO_QC_ASSIGN.getCode(), MO_QC_ASSIGN);
    	enumMap.put(MO_DEVATION.getCode(), MO_DEVATION);
    	enumMap.put(MO_FAIL_RESPCODE.getCode(), MO_FAIL_RESPCODE);
    	enumMap.put(MO_CARD_TYPE.getCode(), MO_CARD_TYPE);
    	enumMap.put(MO_IP_STATISTICS.getCode(), MO_IP_STATISTICS);
    	enumMap.put(MO_TRADE_STATISTICS.getCode(), MO_TRADE_STATISTICS);
    	enumMap.put(MO_ISSUERID.getCode(), MO_ISSUERID);
    	enumMap.put(CNPTXN_AUDIT.getCode(), CNPTXN_AUDIT);
    }
    
    private String code;

    private String desc;

    DispatchTaskEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns "" for a null or unregistered code, so callers cannot tell a missing task from an
     * empty description.
     */
    public static String getName(String code) {
    	DispatchTaskEnum enumData = enumMap.get(code);
        if (enumData != null) {
            return enumData.getDesc();
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the single shared constant for everything in the JVM that uses it.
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
