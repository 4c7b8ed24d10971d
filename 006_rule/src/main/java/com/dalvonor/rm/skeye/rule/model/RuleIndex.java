/*
 * Describes a rule index by its stored columns and derives two values from them. getFullDataType
 * picks the DataItem accessors. getComplexExpression builds the Java expression of a complex index
 * through RuleEngine.parseComplexExpression, which works from this object's operand fields.
 * Everything else is plain getters and setters with no checks.
 */
package com.dalvonor.rm.skeye.rule.model;

import com.dalvonor.rm.skeye.rule.engine.RuleEngine;

/**
 * 规则指标。indexType 1 为基础指标，3 为复合指标：subIndex1、subIndex2（或常量 subValue1、subValue2）
 * 以 opSign 运算。datasetId 大于 0 的集合指标从数据集取值。
 */
public class RuleIndex {

	private Long id;
	private Long systemId;
	private String code;
	private String name;
	private Long indexType;
	/**
	 * dataCategory holds a DataCategoryEnum code and dataType holds a DataTypeEnum code, for
	 * example Single and Long.
	 */
	private String dataCategory;
	private String dataType;
	/**
	 * Each operand of a complex index comes in two forms, a sub-index id or a constant string, and
	 * opSign joins the two operands.
	 */
	private Long subIndex1;
	private String subValue1;
	private String opSign;
	private Long subIndex2;
	private String subValue2;
	/**
	 * A nullable Long, so test it for null before comparing it with 0.
	 */
	private Long datasetId;
	private String indexTemplateCode;
	private String param1;
	private String param2;
	private String param3;
	private String param4;

	/**
	 * 指标的完整数据类型：类别加类型，如 SingleLong，对应 DataItem 的 get、put 方法。
	 */
	public String getFullDataType() {
		// This is plain concatenation; for example, Single and Long give SingleLong. A null part
		// prints as "null", so Array with no type gives "Arraynull".
		return dataCategory + dataType;
	}

	/**
	 * 复合指标（indexType 3）的 Java 表达式，规则模板用它把复合指标的值放入 DataItem。
	 */
	public String getComplexExpression() {
		// The expression is rebuilt on every call, so it follows the subIndex, subValue and opSign
		// values as they are at that moment.
		return RuleEngine.parseComplexExpression(this);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSystemId() {
		return systemId;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getIndexType() {
		return indexType;
	}

	public void setIndexType(Long indexType) {
		this.indexType = indexType;
	}

	public String getDataCategory() {
		return dataCategory;
	}

	public void setDataCategory(String dataCategory) {
		this.dataCategory = dataCategory;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Long getSubIndex1() {
		return subIndex1;
	}

	public void setSubIndex1(Long subIndex1) {
		this.subIndex1 = subIndex1;
	}

	public String getSubValue1() {
		return subValue1;
	}

	public void setSubValue1(String subValue1) {
		this.subValue1 = subValue1;
	}

	public String getOpSign() {
		return opSign;
	}

	public void setOpSign(String opSign) {
		this.opSign = opSign;
	}

	public Long getSubIndex2() {
		return subIndex2;
	}

	public void setSubIndex2(Long subIndex2) {
		this.subIndex2 = subIndex2;
	}

	public String getSubValue2() {
		return subValue2;
	}

	public void setSubValue2(String subValue2) {
		this.subValue2 = subValue2;
	}

	public Long getDatasetId() {
		return datasetId;
	}

	public void setDatasetId(Long datasetId) {
		this.datasetId = datasetId;
	}

	public String getIndexTemplateCode() {
		return indexTemplateCode;
	}

	public void setIndexTemplateCode(String indexTemplateCode) {
		this.indexTemplateCode = indexTemplateCode;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getParam4() {
		return param4;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}

	/**
	 * Every field is printed, nulls included, so a log line shows which operands of a complex
	 * index are set.
	 */
	@Override
	public String toString() {
		return "RuleIndex [id=" + id + ", systemId=" + systemId + ", code=" + code
				+ ", name=" + name + ", indexType=" + indexType + ", dataCategory=" + dataCategory
				+ ", dataType=" + dataType + ", subIndex1=" + subIndex1 + ", subValue1=" + subValue1
				+ ", opSign=" + opSign + ", subIndex2=" + subIndex2 + ", subValue2=" + subValue2
				+ ", datasetId=" + datasetId + ", indexTemplateCode=" + indexTemplateCode
				+ ", param1=" + param1 + ", param2=" + param2 + ", param3=" + param3
				+ ", param4=" + param4 + "]";
	}

}
