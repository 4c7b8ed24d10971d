/*
 * Plain bean for one output template of indexes, linking a code and display name to a system, a
 * data category and a data type. It has only getters and setters and no checks, so any field may
 * be null.
 */
package com.dalvonor.rm.skeye.rule.model;

/**
 * 指标输出模板。configurable 为 1 的模板由 RuleCodeGenerator 生成枚举。
 */
public class RuleIndexTemplate {

	private Long id;
	private Long systemId;
	private String code;
	private String name;
	private String dataCategory;
	private String dataType;
	/**
	 * Kept as a Long flag, so compare it by value (for example with intValue), since the Long
	 * objects may not be the same instance.
	 */
	private Long configurable;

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

	public Long getConfigurable() {
		return configurable;
	}

	public void setConfigurable(Long configurable) {
		this.configurable = configurable;
	}

}
