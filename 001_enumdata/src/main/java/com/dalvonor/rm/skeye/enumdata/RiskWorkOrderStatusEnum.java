/*
 * Lists eleven work-order states with codes "0" through "10" and sorts them into three public
 * static maps built at class initialization: a general map, an investigation map and a
 * quality-check map. The maps overlap, so one constant can sit in two of them. No lookup method is
 * provided, so a code is resolved by indexing the right map.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风险工单状态
 */
public enum RiskWorkOrderStatusEnum {
	STATUS_INIT("0", "未分配"), STATUS_ALLOCATED("1", "已分配"), STATUS_FIRST_TEMPSAVE(
			"2", "初审暂存"), STATUS_SECOND_TEMPSAVE("3", "调查暂存"), STATUS_INVESTIGATE(
			"4", "调查中"), STATUS_FINISH("5", "已完成"), STATUS_NOCHECK("6", "未质检"), STATUS_CHECK(
			"7", "质检中"), STATUS_CEHCK_FINISH("8", "质检完成"), STATUS_TRANS(
			"9", "质检转派"), STATUS_REINVESTIGATE("10", "重调查") ;
	
	/**
	 * Holds codes "0" to "5" and "10" (seven entries); the check states "6" to "9" are left out,
	 * so get("7") here returns null.
	 */
	public static final Map<String, RiskWorkOrderStatusEnum> riskWorkorderStatusMap = new LinkedHashMap<String, RiskWorkOrderStatusEnum>() ;
	/**
	 * Investigation subset: codes "3", "4", "5" and "10", all also present in the general map.
	 */
	public static final Map<String, RiskWorkOrderStatusEnum> investigateOrderStatusMap = new LinkedHashMap<String, RiskWorkOrderStatusEnum>() ;
	/**
	 * Quality-check subset: codes "6" to "9", found in no other map.
	 */
	public static final Map<String, RiskWorkOrderStatusEnum> checkOrderStatusMap = new LinkedHashMap<String, RiskWorkOrderStatusEnum>() ;
	static{
		riskWorkorderStatusMap.put(STATUS_INIT.getCode(), STATUS_INIT) ;
		riskWorkorderStatusMap.put(STATUS_ALLOCATED.getCode(), STATUS_ALLOCATED) ;
		riskWorkorderStatusMap.put(STATUS_FIRST_TEMPSAVE.getCode(), STATUS_FIRST_TEMPSAVE) ;
		riskWorkorderStatusMap.put(STATUS_SECOND_TEMPSAVE.getCode(), STATUS_SECOND_TEMPSAVE) ;
		riskWorkorderStatusMap.put(STATUS_INVESTIGATE.getCode(), STATUS_INVESTIGATE) ;
		riskWorkorderStatusMap.put(STATUS_FINISH.getCode(), STATUS_FINISH) ;
		// Inserted last, so code "10" iterates right after "5" in the general map.
		riskWorkorderStatusMap.put(STATUS_REINVESTIGATE.getCode(), STATUS_REINVESTIGATE) ;
		
		investigateOrderStatusMap.put(STATUS_SECOND_TEMPSAVE.getCode(), STATUS_SECOND_TEMPSAVE) ;
		investigateOrderStatusMap.put(STATUS_INVESTIGATE.getCode(), STATUS_INVESTIGATE) ;
		investigateOrderStatusMap.put(STATUS_FINISH.getCode(), STATUS_FINISH) ;
		investigateOrderStatusMap.put(STATUS_REINVESTIGATE.getCode(), STATUS_REINVESTIGATE) ;
		
		checkOrderStatusMap.put(STATUS_NOCHECK.getCode(), STATUS_NOCHECK) ;
		checkOrderStatusMap.put(STATUS_CHECK.getCode(), STATUS_CHECK) ;
		checkOrderStatusMap.put(STATUS_CEHCK_FINISH.getCode(), STATUS_CEHCK_FINISH) ;
		checkOrderStatusMap.put(STATUS_TRANS.getCode(), STATUS_TRANS) ;
	}
	private String code;
	private String desc;

	RiskWorkOrderStatusEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
