/*
 * Serializable value object that the merchant quota query returns: a response code and message,
 * plus either three cumulative transaction counts for a single merchant or a string-to-string map
 * for several entries under one merchant. It holds no logic, and every field stays null until its
 * setter is called.
 */
package com.dalvonor.rm.skeye.rtms.parallel.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 返回的VO
 */
public class Response implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 3336789009601294088L;
	private String responseCode;
	private String responseInfo;
	// 查询单个商户时的返回字段
	private Long dayConsumeQty; // 日累计交易量
	private Long yearConsumeQty; // 年累计交易量
	private Long totalConsumeQty; // 累计交易量

	// 查询单个商户下多个的返回字段
	private Map<String, String> consumMap;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseInfo() {
		return responseInfo;
	}

	public void setResponseInfo(String responseInfo) {
		this.responseInfo = responseInfo;
	}

	/**
	 * Returns a boxed Long that is null when unset, so unboxing it to long throws
	 * NullPointerException.
	 */
	public Long getDayConsumeQty() {
		return dayConsumeQty;
	}

	public void setDayConsumeQty(Long dayConsumeQty) {
		this.dayConsumeQty = dayConsumeQty;
	}

	public Long getYearConsumeQty() {
		return yearConsumeQty;
	}

	public void setYearConsumeQty(Long yearConsumeQty) {
		this.yearConsumeQty = yearConsumeQty;
	}

	public Long getTotalConsumeQty() {
		return totalConsumeQty;
	}

	public void setTotalConsumeQty(Long totalConsumeQty) {
		this.totalConsumeQty = totalConsumeQty;
	}

	public Map<String, String> getConsumMap() {
		return consumMap;
	}

	/**
	 * Stores the caller's map itself, not a copy, so later changes to that map show through
	 * getConsumMap.
	 */
	public void setConsumMap(Map<String, String> consumMap) {
		this.consumMap = consumMap;
	}

}
