/*
 * Lists the arithmetic operators of rule formulas, keyed by their one-character symbol, and maps a
 * symbol back to its description through a map built at class load.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum OperationEnum {
    ADD("+", "加"),
    SUBTRACT("-", "减"),
    MULTIPLY("*", "乘"),
    DIVIDE("/", "除"),
    MOD("%", "取模");

    public static final Map<String, OperationEnum> opEnumMap = new LinkedHashMap<String, OperationEnum>();

    static {
        opEnumMap.put(ADD.code, ADD);
        opEnumMap.put(SUBTRACT.code, SUBTRACT);
        opEnumMap.put(MULTIPLY.code, MULTIPLY);
        opEnumMap.put(DIVIDE.code, DIVIDE);
        opEnumMap.put(MOD.code, MOD);
    }

    private String code;

    private String desc;

    OperationEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Looks up the symbol exactly; "x" or "÷" are not registered, so only "*" and "/" resolve for
     * multiply and divide, and anything else gives "".
     */
    public static String getName(String code) {
        OperationEnum operationEnum = opEnumMap.get(code);
        if (operationEnum != null) {
            return operationEnum.getDesc();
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
