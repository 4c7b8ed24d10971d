/*
 * Enumerates the modifier functions usable in rule formulas by lowercase name, and maps a name
 * back to its description through a map filled once at class load.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 规则公式中的修饰函数
 */
public enum FunctionEnum {

    ABS("abs", "取绝对值"),
    MAX("max", "取最大值"),
    MIN("min", "取最小值"),
    AVG("avg", "取平均值"),
    LENGTH("length", "取长度"),
    UPPER("upper", "转换成大写"),
    LOWER("lower", "转换成小写");

    /**
     * Populated in declaration order; since codes are lowercase, "ABS" does not match while "abs"
     * does.
     */
    public static final Map<String, FunctionEnum> funEnumMap = new LinkedHashMap<String, FunctionEnum>();

    static {
        funEnumMap.put(ABS.code, ABS);
        funEnumMap.put(MAX.code, MAX);
        funEnumMap.put(MIN.code, MIN);
        funEnumMap.put(AVG.code, AVG);
        funEnumMap.put(LENGTH.code, LENGTH);
        funEnumMap.put(UPPER.code, UPPER);
        funEnumMap.put(LOWER.code, LOWER);
    }

    private String code;

    private String desc;

    FunctionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Gives "" instead of null when the name is missing or null, so callers always get a non-null
     * string.
     */
    public static String getName(String code) {
        FunctionEnum function = funEnumMap.get(code);
        if (function != null) {
            return function.getDesc();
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
