/*
 * Lists the comparison and membership operators of rule expressions, each as a symbol or keyword
 * code with a description, and resolves a code back to its description via a static map.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ExpressionEnum {
    GT(">", "大于"),
    GTE(">=", "大于等于"),
    LT("<", "小于"),
    LTE("<=", "小于等于"),
    EQ("==", "等于"),
    NotEQ("!=", "不等于"),
    BELONG("belong", "属于"),
    CONTAINS("contains", "包含"),
    NotBELONG("notbelong", "不属于"),
    NotCONTAINS("notcontains", "不包含");


    private String code;

    private String desc;

    /**
     * Keys are the literal operator tokens such as ">=" or "notbelong"; matching is exact and
     * case-sensitive, so "NotBelong" finds nothing.
     */
    public static final Map<String, ExpressionEnum> expEnumMap = new LinkedHashMap<String, ExpressionEnum>();

    static {
        expEnumMap.put(GT.code, GT);
        expEnumMap.put(GTE.code, GTE);
        expEnumMap.put(LT.code, LT);
        expEnumMap.put(LTE.code, LTE);
        expEnumMap.put(EQ.code, EQ);
        expEnumMap.put(NotEQ.code, NotEQ);
        expEnumMap.put(BELONG.code, BELONG);
        expEnumMap.put(CONTAINS.code, CONTAINS);
        expEnumMap.put(NotBELONG.code, NotBELONG);
        expEnumMap.put(NotCONTAINS.code, NotCONTAINS);
    }

    ExpressionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Looks the token up in expEnumMap and falls back to "" when it is null or unknown, e.g. "="
     * returns "" because only "==" is registered.
     */
    public static String getName(String code) {
        ExpressionEnum expressionEnum = expEnumMap.get(code);
        if (expressionEnum != null) {
            return expressionEnum.getDesc();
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
