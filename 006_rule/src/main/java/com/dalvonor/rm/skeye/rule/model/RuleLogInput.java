/*
 * Bean for one logged input value of a group audit. It links the audit's group and business key to
 * one index by id and code, together with that index's data category, type, length and the value
 * as text. It has only getters and setters, with no checks.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.Date;

/**
 * 一次规则组审核的输入数据，每个指标一条（DataItem.getRuleLogInputList）。
 */
public class RuleLogInput {

	private Long id;
	private Long groupId;
	private String bizId;
	private String bizType;
	private Long indexId;
	private String indexCode;
	private String dataCategory;
	private String dataType;
	/**
	 * Unlike the text fields this is a Long, so a null length stays distinct from zero.
	 */
	private Long dataLength;
	/**
	 * Held as text whatever dataType says. The engine test expects an entry only for codes that
	 * some index defines.
	 */
	private String inputValue;
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public Long getIndexId() {
		return indexId;
	}

	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}

	public String getIndexCode() {
		return indexCode;
	}

	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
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

	public Long getDataLength() {
		return dataLength;
	}

	public void setDataLength(Long dataLength) {
		this.dataLength = dataLength;
	}

	public String getInputValue() {
		return inputValue;
	}

	public void setInputValue(String inputValue) {
		this.inputValue = inputValue;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
