/*
 * Bundles one audit group with its detail and input lists, the unit that the list overload of
 * saveRuleGroupAuditLog unpacks.
 */
package com.dalvonor.rm.skeye.rule.model;

import java.util.List;

public class AuditLogItem {
   /**
    * Package-private fields, so classes in this package can read or set them without the
    * accessors.
    */
   RuleLogGroup ruleLogGroup;
   List<RuleLogDetail> detailList;
   List<RuleLogInput> inputList;
public RuleLogGroup getRuleLogGroup() {
	return ruleLogGroup;
}
public void setRuleLogGroup(RuleLogGroup ruleLogGroup) {
	this.ruleLogGroup = ruleLogGroup;
}
public List<RuleLogDetail> getDetailList() {
	return detailList;
}
public void setDetailList(List<RuleLogDetail> detailList) {
	this.detailList = detailList;
}
public List<RuleLogInput> getInputList() {
	return inputList;
}
public void setInputList(List<RuleLogInput> inputList) {
	this.inputList = inputList;
}
   
}
