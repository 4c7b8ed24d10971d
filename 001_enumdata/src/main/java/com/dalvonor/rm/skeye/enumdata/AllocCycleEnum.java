/*
 * Pairs each weekday with a string code from "1" (Monday) to "7" (Sunday) and a label, and
 * resolves a code back to its label through a map built once at class load.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AllocCycleEnum {
    MONDAY("1", "周一"),
    TUESDAY("2", "周二"),
    WEDNESDAY("3", "周三"),
    THURSDAY("4", "周四"),
    FRIDAY("5", "周五"),
    SATURDAY("6", "周六"),
    SUNDAY("7", "周日");

    private String code;
    private String desc;

    public static final Map<String, AllocCycleEnum> allocCycleEnumMap = new LinkedHashMap<String, AllocCycleEnum>();

    static {
        allocCycleEnumMap.put(MONDAY.getCode(), MONDAY);
        allocCycleEnumMap.put(TUESDAY.getCode(), TUESDAY);
        allocCycleEnumMap.put(WEDNESDAY.getCode(), WEDNESDAY);
        allocCycleEnumMap.put(THURSDAY.getCode(), THURSDAY);
        allocCycleEnumMap.put(FRIDAY.getCode(), FRIDAY);
        allocCycleEnumMap.put(SATURDAY.getCode(), SATURDAY);
        allocCycleEnumMap.put(SUNDAY.getCode(), SUNDAY);
    }

    AllocCycleEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Exact-match lookup; a code outside the map, such as "8" or null, yields an empty string
     * rather than null.
     */
    public static String getName(String code) {
        AllocCycleEnum allocCycleEnum = allocCycleEnumMap.get(code);
        if (allocCycleEnum != null) {
            return allocCycleEnum.getDesc();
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
