/*
 * Holds one rule group's settings plus display helpers that turn its stored codes into labels. Its
 * children live in groupRuleList, where each GroupRule points either to a single rule (type 1) or
 * to another RuleGroup (type 2), and getUsedIndexSet walks that tree to gather every RuleIndex the
 * group depends on. The four grade values mark risk band boundaries that getRiskLevelName renders
 * as text. score and riskLevel carry an evaluation result set from outside through their setters.
 */
package com.dalvonor.rm.skeye.rule.model;

import com.dalvonor.rm.skeye.enumdata.RiskChannelTypeModelEnum;
import com.dalvonor.rm.skeye.enumdata.RiskLevelEnum;
import com.dalvonor.rm.skeye.enumdata.SystemEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RuleGroup {
	
	private Long id;
	private Long systemId;
	private String name;
	private String remark;
	private Long scope;
	private String channelType;
	private String riskType;
	private Double threshold;
	private Long algorithm;
	/**
	 * Boundaries of the risk bands, lowest first; getRiskLevelName needs all four set and strictly
	 * rising, otherwise it returns an empty string.
	 */
	private Double gradeValue1;
	private Double gradeValue2;
	private Double gradeValue3;
	private Double gradeValue4;
	private Date createTime;
	private String createCode;
	private String createName;
	private Date updateTime;
	private String updateCode;
	private String updateName;
	private Long state;
	private String usedType;
	private String usedScope;
	private String orderField;
	
	
	/**
	 * Evaluation output, not configuration: score starts at 0 and riskLevel at null until a caller
	 * sets them, and toString leaves both out.
	 */
	private double score=0;
	private RiskLevelEnum riskLevel;
	
	public String getChannelTypeName(){
		return RiskChannelTypeModelEnum.getName(channelType);
	}
	
	/**
	 * The LinkedHashSet keeps the order in which indexes are first met and drops repeats by
	 * RuleIndex equality, so an index used by several rules appears once.
	 */
	public Set<RuleIndex> getUsedIndexSet(){
		Set<RuleIndex> set=new LinkedHashSet<RuleIndex>();
		for(GroupRule gr:groupRuleList){
			// ruleType must not be null here or intValue throws; entries with another type, or
			// whose referenced item is null, add nothing.
			if(gr.getRuleType().intValue()==1 && gr.getRuleItem()!=null){
				set.addAll(gr.getRuleItem().getUsedIndexSet(false,false));
			}else if(gr.getRuleType().intValue()==2 && gr.getGroupItem()!=null){
				// A nested group contributes everything its own subtree uses, so the walk goes as
				// deep as the groups are nested.
				set.addAll(gr.getGroupItem().getUsedIndexSet());
			}
		}
		return set;
	}
	
	public String getAlgorithmName(){
		if(algorithm==null)
			return "";
		// Values 1 and 2 map to the two algorithm labels; null and any other value give an empty
		// string.
		if(algorithm.longValue()==1){
			return "权重算法";
		}else if(algorithm.longValue()==2){
			return "比例算法";
		}else{
			return "";
		}
	}
	
	public String getStateName(){
		// Maps 1, 0 and -1 to their state labels; null and other values give an empty string.
		if(state==null)return "";
		if(state.intValue()==1){
			return "有效";
		}else if(state.intValue()==0){
			return "无效";
		}else if(state.intValue()==-1){
			return "废弃";
		}else{
			return "";
		}
	}
	
	public String getSystemName(){
		// String concatenation turns the id into its decimal text, so a null id is looked up as
		// the text null.
		return SystemEnum.getName(this.systemId+"");
	}
	
	public String getRiskLevelName(){
		if(gradeValue1==null || gradeValue2==null || gradeValue3==null || gradeValue4==null){
			return "";
		}
		// Example: grades 20, 40, 60, 80 give the NO_RISK text, then <20.0<=, the SMALL_RISK text,
		// <40.0<= and so on up to SERIOUS after 80.0; equal or falling grades such as 20, 20, 60,
		// 80 give an empty string.
		if(gradeValue4>gradeValue3 && gradeValue3>gradeValue2 && gradeValue2>gradeValue1){
			return RiskLevelEnum.NO_RISK.getDesc()+"<"+gradeValue1+"<="+RiskLevelEnum.SMALL_RISK.getDesc()+"<"
					+gradeValue2+"<="+RiskLevelEnum.ATTENTION_RISK.getDesc()+"<"+gradeValue3+"<="+RiskLevelEnum.BIG_RISK.getDesc()
					+"<"+gradeValue4+"<="+RiskLevelEnum.SERIOUS.getDesc();
		}else{
			return "";
		}
	}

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getScope() {
		return scope;
	}

	public void setScope(Long scope) {
		this.scope = scope;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getRiskType() {
		return riskType;
	}

	public void setRiskType(String riskType) {
		this.riskType = riskType;
	}

	public Long getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(Long algorithm) {
		this.algorithm = algorithm;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCreateCode() {
		return createCode;
	}

	public void setCreateCode(String createCode) {
		this.createCode = createCode;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateCode() {
		return updateCode;
	}

	public void setUpdateCode(String updateCode) {
		this.updateCode = updateCode;
	}

	public String getUpdateName() {
		return updateName;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}
	
	
	@Override
	public String toString() {
		// Lists the configuration fields and groupRuleList, whose toString prints each GroupRule;
		// audit fields, usedType, usedScope, orderField, score, riskLevel and groupRiskMap are
		// left out.
		return "RuleGroup [id=" + id + ", systemId=" + systemId + ", name="
				+ name + ", remark=" + remark + ", scope=" + scope
				+ ", channelType=" + channelType + ", riskType=" + riskType
				+ ", threshold=" + threshold + ", algorithm=" + algorithm
				+ ", gradeValue1=" + gradeValue1 + ", gradeValue2="
				+ gradeValue2 + ", gradeValue3=" + gradeValue3 + ", gradeValue4="
				+ gradeValue4 + ", state=" + state 
				+ ", groupRuleList=" + groupRuleList + "]";
	}

	public Double getThreshold() {
		return threshold;
	}

	public void setThreshold(Double threshold) {
		this.threshold = threshold;
	}

	public Double getGradeValue1() {
		return gradeValue1;
	}

	public void setGradeValue1(Double gradeValue1) {
		this.gradeValue1 = gradeValue1;
	}

	public Double getGradeValue2() {
		return gradeValue2;
	}

	public void setGradeValue2(Double gradeValue2) {
		this.gradeValue2 = gradeValue2;
	}

	public Double getGradeValue3() {
		return gradeValue3;
	}

	public void setGradeValue3(Double gradeValue3) {
		this.gradeValue3 = gradeValue3;
	}

	public Double getGradeValue4() {
		return gradeValue4;
	}

	public void setGradeValue4(Double gradeValue4) {
		this.gradeValue4 = gradeValue4;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public RiskLevelEnum getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(RiskLevelEnum riskLevel) {
		this.riskLevel = riskLevel;
	}

	/**
	 * Public and insertion-ordered; no method in this class reads or writes it.
	 */
	public Map<String, GroupRisk> groupRiskMap = new LinkedHashMap<String, GroupRisk>();

	/**
	 * Public and starts empty rather than null; getUsedIndexSet walks it in list order, so this
	 * order decides the order of the returned set.
	 */
	public List<GroupRule> groupRuleList = new ArrayList<GroupRule>();

	public String getUsedType() {
		return usedType;
	}

	public void setUsedType(String usedType) {
		this.usedType = usedType;
	}

	public String getUsedScope() {
		return usedScope;
	}

	public void setUsedScope(String usedScope) {
		this.usedScope = usedScope;
	}

}
