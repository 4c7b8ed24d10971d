/*
 * Holds one rule group's audit outcome: the caller's audit serial id, the group, the audit time,
 * the score and the risk level as a code and a name. It is plain state with no checks, and every
 * field except score starts as null.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.Date;

/**
 * RuleEngine.calculateGroupScore 的规则组结果：得分和风险等级。id 是调用方给的审核流水号。
 */
public class AuditGroupResult {

	private Long id;
	private Long groupId;
	private Date auditTime;
	/**
	 * The score is a primitive, so an unset score reads as 0.0 and can never be null.
	 */
	private double score;
	/**
	 * The code and the name are set separately, and nothing here keeps them consistent with each
	 * other.
	 */
	private String riskLevelCode;
	private String riskLevelName;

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

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getRiskLevelCode() {
		return riskLevelCode;
	}

	public void setRiskLevelCode(String riskLevelCode) {
		this.riskLevelCode = riskLevelCode;
	}

	public String getRiskLevelName() {
		return riskLevelName;
	}

	public void setRiskLevelName(String riskLevelName) {
		this.riskLevelName = riskLevelName;
	}

}
