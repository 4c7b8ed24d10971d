/*
 * Bean for a named constant: id, display name and value as text, such as the test's limit with
 * value 500. It only holds data.
 */
package com.dalvonor.rm.skeye.rule.model;

/**
 * 规则中可引用的常量或预设变量（RuleConfig 的 opValId、expValId）。
 */
public class RuleValue {

	private Long id;
	private String name;
	private String value;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
