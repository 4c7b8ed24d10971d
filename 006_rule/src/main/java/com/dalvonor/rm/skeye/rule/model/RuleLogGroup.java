/*
 * Bean for the header of one group audit: its own id, the group, the business id and type audited,
 * and the creation time. It has only getters and setters, with no checks.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.Date;

/**
 * 一次规则组审核的日志。groupId、bizId、bizType 由 RuleLogService 写入明细和输入日志。
 */
public class RuleLogGroup {

	private Long id;
	private Long groupId;
	private String bizId;
	private String bizType;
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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
