/*
 * Enumerates 33 work-order log actions with codes "1" through "33", each holding a description,
 * and resolves a code to its description through a private map filled at class initialization.
 * Because the map is private, getName is the only code-based lookup. Public setters change code
 * and description on the shared constants at runtime, while the map keys stay as they were set at
 * startup.
 */
package com.dalvonor.rm.skeye.enumdata;

import java.util.HashMap;
import java.util.Map;

public enum RiskWorkorderLogEnum {
	/**
	 * Codes "1" to "7" are first-review actions, "8" to "18" cover investigation, quality check
	 * and handling, and from "19" on they repeat per investigation channel.
	 */
	FIRST_RETRIAL_SEND("1","初审转派"),
	FIRST_RETRIAL_SAVE("2","初审暂存"),
	FIRST_RETRIAL_NORISK("3","初审无风险"),
	FIRST_RETRIAL_HASRISK("4","初审有风险"),
	FIRST_RETRIAL_BLACK("5","初审黑名单"),
	FIRST_RETRIAL_WHITE("6","初审白名单"),
	FIRST_RETRIAL_GREY("7","初审灰名单"),
	INVESTIGATE_SAVE("8","调查暂存"),
	INVESTIGATE_SEND("9","调查转派"),
	INVESTIGATE_WEB("10","外网调查完成"),
	INVESTIGATE_QUALIFY("11","资质调查完成"),
	INVESTIGATE_TELEPHONE("12","电核调查完成"),
	INVESTIGATE_RETRIEVAL_SEND("13","调单发起"),
	INVESTIGATE_RETRIEVAL("14","调单结论"),
	INVESTIGATE_OTHER("15","其他方式调查完成"),
	CHECK_SEND("16","质检转派"),
	CHECK_RESULT("17","质检结论"),
	HANDLE_RESULT("18","处置结论"),
	/**
	 * From here codes run in triples per channel, ordered save, resurvey, send (TRANS for
	 * retrieval): web "19" to "21", qualification "22" to "24", telephone "25" to "27", retrieval
	 * "28" to "30", other "31" to "33".
	 */
	INVESTIGATE_WEB_SAVE("19","外网调查暂存"),
	INVESTIGATE_WEB_RESURVEY("20","外网重调查完成"),
	INVESTIGATE_WEB_SEND("21","外网调查下发"),
	INVESTIGATE_QUALIFY_SAVE("22","资质调查暂存"),
	INVESTIGATE_QUALIFY_RESURVEY("23","资质重调查完成"),
	INVESTIGATE_QUALIFY_SEND("24","资质调查下发"),
	INVESTIGATE_TELEPHONE_SAVE("25","电核调查暂存"),
	INVESTIGATE_TELEPHONE_RESURVEY("26","电核重调查完成"),
	INVESTIGATE_TELEPHONE_SEND("27","电核调查下发"),
	INVESTIGATE_RETRIEVAL_SAVE("28","调单调查暂存"),
	INVESTIGATE_RETRIEVAL_RESURVEY("29","调单重调查完成"),
	INVESTIGATE_RETRIEVAL_TRANS("30","调单调查下发"),
	INVESTIGATE_OTHER_SAVE("31","其他调查暂存"),
	INVESTIGATE_OTHER_RESURVEY("32","其他方式重调查完成"),
	INVESTIGATE_OTHER_SEND("33","其他方式调查下发");
	
	private String code;
	private String desc;
	/**
	 * A plain HashMap, so iteration order is unspecified; it is private and read only by getName.
	 */
	private static final Map<String, RiskWorkorderLogEnum> riskWorkorderLogMap = new HashMap<String,RiskWorkorderLogEnum>() ;
	static{
		// Keys are read through getCode at class initialization, so each entry is keyed by the
		// code the constant was built with.
		riskWorkorderLogMap.put(FIRST_RETRIAL_SEND.getCode(), FIRST_RETRIAL_SEND) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_SAVE.getCode(), FIRST_RETRIAL_SAVE) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_NORISK.getCode(), FIRST_RETRIAL_NORISK) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_HASRISK.getCode(), FIRST_RETRIAL_HASRISK) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_BLACK.getCode(), FIRST_RETRIAL_BLACK) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_WHITE.getCode(), FIRST_RETRIAL_WHITE) ;
		riskWorkorderLogMap.put(FIRST_RETRIAL_GREY.getCode(), FIRST_RETRIAL_GREY) ;
		riskWorkorderLogMap.put(INVESTIGATE_SAVE.getCode(), INVESTIGATE_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_SEND.getCode(), INVESTIGATE_SEND) ;
		riskWorkorderLogMap.put(INVESTIGATE_WEB.getCode(), INVESTIGATE_WEB) ;
		riskWorkorderLogMap.put(INVESTIGATE_QUALIFY.getCode(), INVESTIGATE_QUALIFY) ;
		riskWorkorderLogMap.put(INVESTIGATE_TELEPHONE.getCode(), INVESTIGATE_TELEPHONE) ;
		riskWorkorderLogMap.put(INVESTIGATE_RETRIEVAL_SEND.getCode(), INVESTIGATE_RETRIEVAL_SEND) ;
		riskWorkorderLogMap.put(INVESTIGATE_RETRIEVAL.getCode(), INVESTIGATE_RETRIEVAL) ;
		riskWorkorderLogMap.put(INVESTIGATE_OTHER.getCode(), INVESTIGATE_OTHER) ;
		riskWorkorderLogMap.put(CHECK_SEND.getCode(), CHECK_SEND) ;
		riskWorkorderLogMap.put(CHECK_RESULT.getCode(), CHECK_RESULT) ;
		riskWorkorderLogMap.put(HANDLE_RESULT.getCode(), HANDLE_RESULT) ;
		riskWorkorderLogMap.put(INVESTIGATE_WEB_SAVE.getCode(), INVESTIGATE_WEB_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_WEB_RESURVEY.getCode(), INVESTIGATE_WEB_RESURVEY) ;
		riskWorkorderLogMap.put(INVESTIGATE_WEB_SEND.getCode(), INVESTIGATE_WEB_SEND) ;
		riskWorkorderLogMap.put(INVESTIGATE_QUALIFY_SAVE.getCode(), INVESTIGATE_QUALIFY_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_QUALIFY_RESURVEY.getCode(), INVESTIGATE_QUALIFY_RESURVEY) ;
		riskWorkorderLogMap.put(INVESTIGATE_QUALIFY_SEND.getCode(), INVESTIGATE_QUALIFY_SEND) ;
		riskWorkorderLogMap.put(INVESTIGATE_TELEPHONE_SAVE.getCode(), INVESTIGATE_TELEPHONE_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_TELEPHONE_RESURVEY.getCode(), INVESTIGATE_TELEPHONE_RESURVEY) ;
		riskWorkorderLogMap.put(INVESTIGATE_TELEPHONE_SEND.getCode(), INVESTIGATE_TELEPHONE_SEND) ;
		riskWorkorderLogMap.put(INVESTIGATE_RETRIEVAL_SAVE.getCode(), INVESTIGATE_RETRIEVAL_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_RETRIEVAL_RESURVEY.getCode(), INVESTIGATE_RETRIEVAL_RESURVEY) ;
		riskWorkorderLogMap.put(INVESTIGATE_RETRIEVAL_TRANS.getCode(), INVESTIGATE_RETRIEVAL_TRANS) ;
		riskWorkorderLogMap.put(INVESTIGATE_OTHER_SAVE.getCode(), INVESTIGATE_OTHER_SAVE) ;
		riskWorkorderLogMap.put(INVESTIGATE_OTHER_RESURVEY.getCode(), INVESTIGATE_OTHER_RESURVEY) ;
		riskWorkorderLogMap.put(INVESTIGATE_OTHER_SEND.getCode(), INVESTIGATE_OTHER_SEND) ;
	}
	RiskWorkorderLogEnum(String code,String desc){
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Returns "" for null or unknown codes such as "0" or "34"; e.g. "13" maps to
	 * INVESTIGATE_RETRIEVAL_SEND's description.
	 */
	public static String getName(String code) {
		RiskWorkorderLogEnum workorderLog = riskWorkorderLogMap.get(code);
		if (workorderLog != null) {
			return workorderLog.getDesc();
		}
		return "";
	}

	public String getCode() {
		return code;
	}

	/**
	 * Changing a code does not rekey the map: after setCode, getName still finds the constant only
	 * under its old code.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * A new description shows up in getName at once, since getName reads getDesc from the stored
	 * constant.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	
}
