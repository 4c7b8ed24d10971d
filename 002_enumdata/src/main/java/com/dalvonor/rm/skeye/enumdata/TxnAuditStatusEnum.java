/*
 * Maps each transaction-audit status code to its description. The static block fills
 * auditStatusMap keyed by code, and getTypeValue returns the matching description, or "" when no
 * status matches.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 交易审核状态
 */
public enum TxnAuditStatusEnum {

    /** 未分配 **/
    UNASSIGNED("0", "未分配"),

    /** 已分配 **/
    ASSIGNED("1", "已分配"),

    /** 暂存 **/
    SUSPEND("2", "暂存"),

    /** 调查中 **/
    ONHANDLE("3", "调查中"),

    /** 滞留同步 **/
    DETAINED_SYNC("4", "滞留同步"),

    /** 通过 **/
    PASSED("5", "通过"),

    /** 结案 **/
    CLOSED("6", "结案"),
    /** 滞留不同步 **/
    DETAINED_UNSYNC("7", "滞留不同步"),

    /** 逾期 **/
    OVERDUE("9", "逾期");

    /**
     * Map for search
     */
    public static final Map<String, TxnAuditStatusEnum> auditStatusMap = new LinkedHashMap<String, TxnAuditStatusEnum>();
    static {
        auditStatusMap.put(UNASSIGNED.getCode(), UNASSIGNED);
        auditStatusMap.put(ASSIGNED.getCode(), ASSIGNED);
        auditStatusMap.put(SUSPEND.getCode(), SUSPEND);
        auditStatusMap.put(ONHANDLE.getCode(), ONHANDLE);
        auditStatusMap.put(DETAINED_SYNC.getCode(), DETAINED_SYNC);
        // DETAINED_UNSYNC is put before PASSED and CLOSED, so the map iterates "0", "1", "2", "3",
        // "4", "7", "5", "6", "9", which differs from declaration order; no status has code "8".
        auditStatusMap.put(DETAINED_UNSYNC.getCode(), DETAINED_UNSYNC);
        auditStatusMap.put(PASSED.getCode(), PASSED);
        auditStatusMap.put(CLOSED.getCode(), CLOSED);
        auditStatusMap.put(OVERDUE.getCode(), OVERDUE);
    }

    /**
     * With no setters, code and desc stay as the constructor set them, so the map keys always
     * match getCode.
     */
    private String code;
    private String desc;

    private TxnAuditStatusEnum(final String code, final String desc) {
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
     * A null or unlisted code such as "8" gets no entry and returns "".
     */
    public static String getTypeValue(final String code) {
        TxnAuditStatusEnum tmp = auditStatusMap.get(code);
        return tmp == null ? "" : tmp.getDesc();
    }

}
