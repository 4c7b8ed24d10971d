/*
 * Holds one condition row of a rule: an index tested by an operator against a value or another
 * index, an optional filter expression, optional parentheses and a logic sign that links it to the
 * next row. Display helpers turn the parenthesis and logic codes into plain text or bold HTML. The
 * expression text comes from RuleUtil, using this row and its attached dataItem. copy duplicates
 * the rule fields but not the audit fields or dataItem, and equality and hashing rest on id alone.
 */
package com.dalvonor.rm.skeye.rule.model;

import com.dalvonor.rm.skeye.rule.engine.DataItem;
import com.dalvonor.rm.skeye.rule.util.RuleUtil;

import java.util.Date;

public class RuleConfig {

	/**
	 * The only field that equals and hashCode compare.
	 */
	private Long id;

	private Long ruleId;

	private Long no;

	/**
	 * Only the value 1 means an opening parenthesis; null or any other value renders nothing.
	 */
	private Long leftPar;
	private String functionCode;
	private String functionName;

	/**
	 * The left-hand index; the business fields from indexCode to expIndexDataType describe this
	 * index and the op and exp indexes, and copy carries all of them over.
	 */
	private Long indexId;
	private String opCode;
	private String opName;
	private String opValue;
	
	//如果指标运算符的另一个值是数据表里取到的，则使用opIndexId对应的指标值
	private Long opIndexId;

	private String expCode;
	private String expName;
	private String expValue;

	//如果指标过滤值的另一个值是数据中取到的，则使用expIndexId的指标值
	private Long expIndexId;

	private Long rightPar;
	/**
	 * 1 renders as and (与) and 2 as or (或); null or any other value renders as empty text.
	 */
	private Long logicSign;
	/**
	 * The audit fields from here through orderField are not carried over by copy.
	 */
	private Date createTime;
	private String createCode;
	private String createName;
	private Date updateTime;
	private String updateCode;
	private String updateName;
	private String orderField;
	
	//下列属性业务相关
	private String indexCode;
	private String indexName;
	private Long indexType;
	private String indexDataCategory;
	private String indexDataType;
	private String opIndexCode;
	private String opIndexName;
	private Long opIndexType;
	private String opIndexDataCategory;
	private String opIndexDataType;
	private String expIndexCode;
	private String expIndexName;
	private Long expIndexType;
	private String expIndexDataCategory;
	private String expIndexDataType;
	
	private String opValType;//运算符值类型,C:常量,VN:预设变量名
	private Long opValId;//常量id或对应配置的预设变量的id
	private String expValType;//指标值类型,C:常量,VN:预设变量名
	private Long expValId;//常量id或对应配置的预设变量的id
	
	/**
	 * Runtime data used for expression rendering; copy does not carry it, so a copy passes null to
	 * RuleUtil.getExpression until setDataItem is called.
	 */
	private DataItem dataItem;

	/**
	 * Builds a new instance field by field, and the copy shares the original's Long and String
	 * references. createTime, createCode, createName, updateTime, updateCode, updateName,
	 * orderField and dataItem are left out and stay null in the copy.
	 */
	public RuleConfig copy(){
		RuleConfig rc = new RuleConfig();
		rc.id = this.id;
		rc.ruleId = this.ruleId;
		rc.no = this.no;
		rc.leftPar = this.leftPar;
		rc.functionCode = this.functionCode;
		rc.functionName = this.functionName;
		rc.indexId = this.indexId;
		rc.opCode = this.opCode;
		rc.opName = this.opName;
		rc.opValue = this.opValue;
		rc.opIndexId = this.opIndexId;
		rc.expCode = this.expCode;
		rc.expName = this.expName;
		rc.expValue = this.expValue;
		rc.expIndexId = this.expIndexId;
		rc.rightPar = this.rightPar;
		rc.logicSign = this.logicSign;
		
		rc.indexCode = this.indexCode;
		rc.indexName = this.indexName;
		rc.indexType = this.indexType;
		rc.indexDataCategory = this.indexDataCategory;
		rc.indexDataType = this.indexDataType;
		rc.opIndexCode = this.opIndexCode;
		rc.opIndexName = this.opIndexName;
		rc.opIndexType = this.opIndexType;
		rc.opIndexDataCategory = this.opIndexDataCategory;
		rc.opIndexDataType = this.opIndexDataType;
		rc.expIndexCode = this.expIndexCode;
		rc.expIndexName = this.expIndexName;
		rc.expIndexType = this.expIndexType;
		rc.expIndexDataCategory = this.expIndexDataCategory;
		rc.expIndexDataType = this.expIndexDataType;
		
		rc.opValType = this.opValType;
		rc.opValId = this.opValId;
		rc.expValType = this.expValType;
		rc.expValId = this.expValId;
		
		return rc;
	}
	
	public String getLeftParSign(){
		// The null test must come first, because comparing a null Long with 1 unboxes it and
		// throws NullPointerException.
		if(this.leftPar==null){
			return "";
		}
		// A value of 2 still yields an empty string, not two parentheses; only exactly 1 gives an
		// opening parenthesis.
		if(this.leftPar==1){
			return "(";
		}
		
		return "";
	}
	
	/**
	 * Same rule as getLeftParSign, but returns a full-width parenthesis in a bold tag for HTML
	 * display.
	 */
	public String getLeftParHtml(){
		if(this.leftPar==null){
			return "";
		}
		if(this.leftPar==1){//(
			return "<b>（</b>";
		}
		
		return "";
	}
	
	/**
	 * Hands RuleUtil this row together with whatever dataItem is set at call time, so the text can
	 * change as dataItem is replaced.
	 */
	public String getExpression(){
		return RuleUtil.getExpression(this,this.dataItem);
	}
	
	/**
	 * Unlike getExpression, hands RuleUtil only this row, with no separate dataItem argument.
	 */
	public String getEditExpression(){
		return RuleUtil.getEditExpression(this);
	}
	
	/**
	 * Plain-text names for logicSign; null is checked before the unboxing comparisons.
	 */
	public String getLogicSignName(){
		if(this.logicSign==null){
			return "";
		}
		if(this.logicSign==1){//and
			return "与";
		}
		
		if(this.logicSign==2){//or
			return "或";
		}
		
		return "";
	}
	
	/**
	 * Same mapping as getLogicSignName, with the word wrapped in bold red font tags for HTML.
	 */
	public String getLogicSignHtml(){
		if(this.logicSign==null){
			return "";
		}
		if(this.logicSign==1){//and
			return "<b><font color='red'>与</font></b>";
		}
		
		if(this.logicSign==2){//or
			return "<b><font color='red'>或</font></b>";
		}
		
		return "";
	}
	
	/**
	 * Mirrors getLeftParSign: only rightPar equal to 1 gives a closing parenthesis.
	 */
	public String getRightParSign(){
		if(this.rightPar==null){
			return "";
		}
		if(this.rightPar==1){
			return ")";
		}
		
		return "";
	}
	
	/**
	 * HTML form of the closing parenthesis, full-width and bold, under the same rule.
	 */
	public String getRightParHtml(){
		if(this.rightPar==null){
			return "";
		}
		if(this.rightPar==1){
			return "<b>）</b>";
		}
		
		return "";
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Long getNo() {
		return no;
	}

	public void setNo(Long no) {
		this.no = no;
	}

	public Long getLeftPar() {
		return leftPar;
	}

	public void setLeftPar(Long leftPar) {
		this.leftPar = leftPar;
	}

	public String getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public Long getIndexId() {
		return indexId;
	}

	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getOpValue() {
		return opValue;
	}

	public void setOpValue(String opValue) {
		this.opValue = opValue;
	}

	public Long getOpIndexId() {
		return opIndexId;
	}

	public void setOpIndexId(Long opIndexId) {
		this.opIndexId = opIndexId;
	}

	public String getExpCode() {
		return expCode;
	}

	public void setExpCode(String expCode) {
		this.expCode = expCode;
	}

	public String getExpName() {
		return expName;
	}

	public void setExpName(String expName) {
		this.expName = expName;
	}

	public String getExpValue() {
		return expValue;
	}

	public void setExpValue(String expValue) {
		this.expValue = expValue;
	}

	public Long getExpIndexId() {
		return expIndexId;
	}

	public void setExpIndexId(Long expIndexId) {
		this.expIndexId = expIndexId;
	}

	public Long getRightPar() {
		return rightPar;
	}

	public void setRightPar(Long rightPar) {
		this.rightPar = rightPar;
	}

	public Long getLogicSign() {
		return logicSign;
	}

	public void setLogicSign(Long logicSign) {
		this.logicSign = logicSign;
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

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}


	public String getIndexCode() {
		return indexCode;
	}

	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getOpIndexCode() {
		return opIndexCode;
	}

	public void setOpIndexCode(String opIndexCode) {
		this.opIndexCode = opIndexCode;
	}

	public String getOpIndexName() {
		return opIndexName;
	}

	public void setOpIndexName(String opIndexName) {
		this.opIndexName = opIndexName;
	}

	public String getExpIndexCode() {
		return expIndexCode;
	}

	public void setExpIndexCode(String expIndexCode) {
		this.expIndexCode = expIndexCode;
	}

	public String getExpIndexName() {
		return expIndexName;
	}

	public void setExpIndexName(String expIndexName) {
		this.expIndexName = expIndexName;
	}

	public String getIndexDataCategory() {
		return indexDataCategory;
	}

	public void setIndexDataCategory(String indexDataCategory) {
		this.indexDataCategory = indexDataCategory;
	}

	public String getIndexDataType() {
		return indexDataType;
	}

	public void setIndexDataType(String indexDataType) {
		this.indexDataType = indexDataType;
	}

	public String getOpIndexDataCategory() {
		return opIndexDataCategory;
	}

	public void setOpIndexDataCategory(String opIndexDataCategory) {
		this.opIndexDataCategory = opIndexDataCategory;
	}

	public String getOpIndexDataType() {
		return opIndexDataType;
	}

	public void setOpIndexDataType(String opIndexDataType) {
		this.opIndexDataType = opIndexDataType;
	}

	public String getExpIndexDataCategory() {
		return expIndexDataCategory;
	}

	public void setExpIndexDataCategory(String expIndexDataCategory) {
		this.expIndexDataCategory = expIndexDataCategory;
	}

	public String getExpIndexDataType() {
		return expIndexDataType;
	}

	public void setExpIndexDataType(String expIndexDataType) {
		this.expIndexDataType = expIndexDataType;
	}

	public DataItem getDataItem() {
		return dataItem;
	}

	public void setDataItem(DataItem dataItem) {
		this.dataItem = dataItem;
	}

	public Long getIndexType() {
		return indexType;
	}

	public void setIndexType(Long indexType) {
		this.indexType = indexType;
	}

	public Long getOpIndexType() {
		return opIndexType;
	}

	public void setOpIndexType(Long opIndexType) {
		this.opIndexType = opIndexType;
	}

	public Long getExpIndexType() {
		return expIndexType;
	}

	public void setExpIndexType(Long expIndexType) {
		this.expIndexType = expIndexType;
	}

	public String getOpValType() {
		return opValType;
	}

	public void setOpValType(String opValType) {
		this.opValType = opValType;
	}

	public Long getOpValId() {
		return opValId;
	}

	public void setOpValId(Long opValId) {
		this.opValId = opValId;
	}

	public String getExpValType() {
		return expValType;
	}

	public void setExpValType(String expValType) {
		this.expValType = expValType;
	}

	public Long getExpValId() {
		return expValId;
	}

	public void setExpValId(Long expValId) {
		this.expValId = expValId;
	}

	/**
	 * Hashes id alone to stay consistent with equals: a null id gives 31 (31*1+0), and id 5 gives
	 * 36, since a Long's hash for a small positive value is the value itself.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}



	/**
	 * Two objects are equal when both are exactly RuleConfig and their ids match, because the
	 * getClass test rejects subclasses. Two rows with null ids count as equal, so a HashSet keeps
	 * only one of several unsaved rows.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RuleConfig other = (RuleConfig) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	
	
}
