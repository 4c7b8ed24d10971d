/*
 * Plain bean for one user-defined dataset row, with its id, data type, owning system, state and
 * data text. It has no logic, and the DAO test stores a row and reads it back through these
 * getters and setters.
 */
package com.dalvonor.rm.skeye.rule.model;

/**
 * 用户自定义数据集。data 是逗号分隔的值，datasetId 指向它的集合类指标由 DataItem 从这里取值。
 */
public class RuleIndexDataSet {

	private Long id;
	private String dataType;
	private Long systemId;
	private Long state;
	private String data;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Long getSystemId() {
		return systemId;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
