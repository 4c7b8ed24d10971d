/*
 * Holds one member of a rule group as its stored ids plus the loaded object those ids point to.
 * ruleType decides which of ruleItem and groupItem applies. The class itself does not check that,
 * and it does not keep either object in step with ruleId.
 */
package com.dalvonor.rm.skeye.rule.model;

/**
 * 规则组的成员。ruleType 1: ruleId 是规则；2: ruleId 是子规则组。
 * score 是权重算法下命中得分。ruleItem 和 groupItem 不是表字段，由 RuleDataFactory 加载时关联。
 */
public class GroupRule {

	private Long id;
	private Long ruleGroupId;
	private Long ruleId;
	/**
	 * ruleType is a Long, so compare it by value with equals or longValue; == on two boxed Longs
	 * only holds reliably for small cached values.
	 */
	private Long ruleType;
	private Double score;
	private RuleItem ruleItem;
	private RuleGroup groupItem;

	public RuleItem getRuleItem() {
		return ruleItem;
	}

	public void setRuleItem(RuleItem ruleItem) {
		this.ruleItem = ruleItem;
	}

	public RuleGroup getGroupItem() {
		return groupItem;
	}

	public void setGroupItem(RuleGroup groupItem) {
		this.groupItem = groupItem;
	}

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

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Long getRuleType() {
		return ruleType;
	}

	public void setRuleType(Long ruleType) {
		this.ruleType = ruleType;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	/**
	 * ruleItem and groupItem are left out, so printing a member never prints its loaded rule or
	 * sub-group.
	 */
	@Override
	public String toString() {
		return "GroupRule [id=" + id + ", ruleGroupId=" + ruleGroupId + ", ruleId=" + ruleId
				+ ", ruleType=" + ruleType + ", score=" + score + "]";
	}

}
