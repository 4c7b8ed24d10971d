/*
 * Bean for one judged entry of a group audit: the group, the business id and type, the judged rule
 * or sub-group, its score, weight, hit flag and creation time. Identity is only the pair ruleId
 * and ruleType, so two entries with different scores or hit flags still count as the same.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.Date;

/**
 * 一次规则组审核中一条规则或子规则组的判断结果。ruleType 同 GroupRule；isHit 1 命中，0 未命中。
 */
public class RuleLogDetail {

	private Long id;
	private Long groupId;
	private String bizId;
	private String bizType;
	private Long ruleId;
	private Long ruleType;
	private Double score;
	private Double weight;
	private Long isHit;
	private Date createTime;

	/**
	 * Equal on ruleId and ruleType: calculateGroupScore keeps the rules and groups already judged
	 * in sets, so each is evaluated once per run.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ruleId == null) ? 0 : ruleId.hashCode());
		result = prime * result + ((ruleType == null) ? 0 : ruleType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// RuleLogDetail and equals stays symmetric.
		if (obj == null || getClass() != obj.getClass())
			return false;
		RuleLogDetail other = (RuleLogDetail) obj;
		// A null field equals only null. id, groupId, score, weight and isHit play no part, which
		// matches hashCode.
		return (ruleId == null ? other.ruleId == null : ruleId.equals(other.ruleId))
				&& (ruleType == null ? other.ruleType == null : ruleType.equals(other.ruleType));
	}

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

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Long getIsHit() {
		return isHit;
	}

	public void setIsHit(Long isHit) {
		this.isHit = isHit;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
