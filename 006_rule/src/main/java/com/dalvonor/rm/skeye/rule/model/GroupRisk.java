/*
 * A plain row with no behaviour: its id, the id of the owning group and the risk code, all
 * nullable wrappers.
 */
package com.dalvonor.rm.skeye.rule.model;

/**
 * 规则组的风险类型。ruleGroupId 指向 RuleGroup，RuleDataFactory 按 riskCode 放入 groupRiskMap。
 */
public class GroupRisk {

	private Long id;
	private Long ruleGroupId;
	private String riskCode;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRuleGroupId() {
		return ruleGroupId;
	}

	public void setRuleGroupId(Long ruleGroupId) {
		this.ruleGroupId = ruleGroupId;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

}
