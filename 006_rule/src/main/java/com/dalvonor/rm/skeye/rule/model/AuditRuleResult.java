/*
 * Records whether one member of a scored rule group was hit, with its type, id, name, score, the
 * audit time and the input it was judged on. It is plain state with no checks.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.Date;

/**
 * RuleEngine.calculateGroupScore 中一条规则（type rule）或子规则组（type group）的命中记录。
 */
public class AuditRuleResult {

	private Long groupId;
	private Long groupLogId;
	private String type;
	private Long ruleId;
	private String ruleName;
	/**
	 * A boxed Double, so a member without a score can stay null, unlike the primitive score in
	 * AuditGroupResult.
	 */
	private Double ruleScore;
	/**
	 * A primitive that is false until set. The accessors getIsHit and setIsHit make the JavaBeans
	 * property name isHit.
	 */
	private boolean isHit;
	private Date auditTime;
	/**
	 * Kept as a String, so the input is stored in text form.
	 */
	private String inputParam;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Long getGroupLogId() {
		return groupLogId;
	}

	public void setGroupLogId(Long groupLogId) {
		this.groupLogId = groupLogId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public Double getRuleScore() {
		return ruleScore;
	}

	public void setRuleScore(Double ruleScore) {
		this.ruleScore = ruleScore;
	}

	public boolean getIsHit() {
		return isHit;
	}

	public void setIsHit(boolean isHit) {
		this.isHit = isHit;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getInputParam() {
		return inputParam;
	}

	public void setInputParam(String inputParam) {
		this.inputParam = inputParam;
	}

}
