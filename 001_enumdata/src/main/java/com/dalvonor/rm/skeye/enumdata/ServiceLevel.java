/*
 * Maps customer service levels to integer codes and display descriptions, so callers can convert
 * between constant, name, value and text. getSERVICELEVELDesc first calls getSERVICELEVELMAPKey to
 * find the constant for a value, then looks that constant up in SERVICELEVELMAP.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

public enum ServiceLevel {
	COMMONCUSTOMER (100),
	SIMPLEREALNAMECUSTOMER(105),
	REALNAMECUSTOMER(110),
	INDIVIDUALMERCHANT(120),
	INDIVIDUALVIP(130),
	NEWORGCUSTOMER(200),
	MIDDLEORGCUSTOMER(210),
	ORGVIP(220);
	
	private int value;
    public int getValue(){ return value; }
	
	private ServiceLevel(int value){
		this.value = value;
	}

	public static int getValue(ServiceLevel key) {
		return key.getValue();
	}

	/**
	 * valueOf needs the exact constant name; an unknown name throws IllegalArgumentException.
	 */
	public static int getSERVICELEVELValue(String key) {
		return ServiceLevel.valueOf(key).getValue();
	}

	public static Iterator getSERVICELEVELMAPList() {
		return SERVICELEVELMAP.entrySet().iterator();
	}
	
	/**
	 * Scans constants in declaration order and returns null when none carries the value, e.g. 115.
	 */
	public static ServiceLevel getSERVICELEVELMAPKey(int value) {
		ServiceLevel tmpKey = null;
		for (ServiceLevel tmpEnum : ServiceLevel.values()){
			if (tmpEnum.value == value) {
				tmpKey = tmpEnum;
				break;
			}
		}
		return tmpKey;
	}

    public static final Map<ServiceLevel, String> SERVICELEVELMAP = 
                 new EnumMap<ServiceLevel, String>(ServiceLevel.class);
    static {
    	SERVICELEVELMAP.put(COMMONCUSTOMER, "普通会员");
    	SERVICELEVELMAP.put(SIMPLEREALNAMECUSTOMER, "普通实名会员");
    	SERVICELEVELMAP.put(REALNAMECUSTOMER, "实名会员");
    	SERVICELEVELMAP.put(INDIVIDUALMERCHANT, "个人商家");
    	SERVICELEVELMAP.put(INDIVIDUALVIP, "个人大客户");
    	SERVICELEVELMAP.put(NEWORGCUSTOMER, "新单位客户");
    	SERVICELEVELMAP.put(MIDDLEORGCUSTOMER, "中小单位客户");
    	SERVICELEVELMAP.put(ORGVIP, "大单位客户");
    };

	/**
	 * An unmatched value gives a null key, and EnumMap.get answers that with null, so 999 yields
	 * null while 120 yields INDIVIDUALMERCHANT's text.
	 */
	public static String getSERVICELEVELDesc(int serviceLevel) {
		return SERVICELEVELMAP.get(getSERVICELEVELMAPKey(serviceLevel));
	}

}
