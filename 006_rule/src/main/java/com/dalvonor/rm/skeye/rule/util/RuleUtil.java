/*
 * Renders rule conditions and complex-index formulas as display text and classifies scores into
 * risk levels. RuleConfig conditions are turned into text by getExpression, getExpressionNoHtml or
 * getEditExpression, and each of these expands type-3 (complex) indexes through the private
 * recursive getExpression(RuleIndex, DataItem, Set, boolean). That recursion keeps a per-call set
 * of the index ids on the current path, so a self-referencing formula gives an ERROR_CYCLE marker
 * instead of recursing forever. hasCycleUseIndex walks the same shape but throws internally to
 * report a cycle. getRiskLevel and getRiskLevelEnum map a score onto the four ascending thresholds
 * of a RuleGroup.
 */
package com.dalvonor.rm.skeye.rule.util;

import com.dalvonor.rm.skeye.enumdata.OperationEnum;
import com.dalvonor.rm.skeye.enumdata.RiskLevelEnum;
import com.dalvonor.rm.skeye.rule.engine.DataItem;
import com.dalvonor.rm.skeye.rule.engine.RuleDataFactory;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RuleUtil {

	private static Log log = LogFactory.getLog(RuleUtil.class);

	public static String getExpression(RuleConfig rc) {
		return getExpression(rc,null);	
	}
	
    /**
     * Gives the HTML-escaped value of indexCode wrapped in red font, or an empty string when there
     * is no data item, which is how the edit view omits values.
     */
    private static String getData(String indexCode,DataItem di){
    	if (di==null) return "";   	
    	return "<font color='red'>"+StringEscapeUtils.escapeHtml(String.valueOf(di.get(indexCode)))+"</font>";
    }

    private static String getDataNoHtml(String indexCode,DataItem di){
    	return di==null?"":String.valueOf(di.get(indexCode));
    }
	
	/**
	 * Joins the rendering of each config with two non-breaking spaces and returns an empty string
	 * for a null or empty list; inputRuleParam is parsed again for every config.
	 */
	public static String parseRuleConfigContent(
			List<RuleConfig> rcList,String inputRuleParam) {
		if (rcList==null||rcList.size()<1) return "";		
		StringBuffer sb=new StringBuffer();
		for (int i=0;i<rcList.size();i++){
			RuleConfig rc=rcList.get(i);
			if (i>0) sb.append("&nbsp;&nbsp;");
			sb.append(parseRuleConfigContent(rc,inputRuleParam));
		}
		return sb.toString();
	}

	/**
	 * Parses inputRuleParam as a JSON object and splits its keys three ways: "rc.<id>.opVal" and
	 * "rc.<id>.expVal" overwrite that config's operand and expected value, "RuleItem." keys are
	 * ignored, and every other key becomes an input data item. For example,
	 * {"rc.12.opVal":"5","amt":"300"} with rc id 12 sets opValue to "5" and renders amt's value as
	 * 300 next to that index. Note that rc itself is modified.
	 */
	@SuppressWarnings("unchecked")
	public static String parseRuleConfigContent(RuleConfig rc,String inputRuleParam){
		JSONObject json = JSONObject.fromObject(inputRuleParam);
		Map<String, String> mp = (Map<String, String>) JSONObject.toBean(json,	Map.class);
		DataItem di=new DataItem();
		for (Iterator<Map.Entry<String, String>> it = mp.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> en = it.next();
			if (en.getKey().startsWith("rc.")) {
				String[] tt=en.getKey().split("\\.");
				// The key must have exactly three dot-separated parts and its middle part must
				// equal this config's id, so values meant for other configs in the same JSON are
				// skipped.
				if (tt.length==3&&"opVal".equals(tt[2])&&rc.getId().toString().equals(tt[1])){
					rc.setOpValue(en.getValue());
				}else if (tt.length==3&&"expVal".equals(tt[2])&&rc.getId().toString().equals(tt[1])){
					rc.setExpValue(en.getValue());
				}
			} else if (en.getKey().startsWith("RuleItem.")) {
				// rule item fields are not data items
			} else {
				// 输入数据项
				di.put(en.getKey(), en.getValue());
			}
		}		
		// The overrides must be applied before rendering, because getExpression reads opValue and
		// expValue from rc.
		String expInfo = RuleUtil.getExpression(rc,di);
		StringBuffer sb = new StringBuffer();
		sb.append(rc.getLeftParHtml()).append("&nbsp;");
		sb.append(expInfo).append("&nbsp;");		
		sb.append(rc.getRightParHtml()).append("&nbsp;").append(
				rc.getLogicSignHtml());
		return sb.toString();
	}
	
	/**
	 * Copies the five recognised "RuleItem.*" keys from the JSON onto ruleItem and returns the
	 * same object. Unknown keys are ignored, and a null ruleItem is returned unchanged.
	 */
	@SuppressWarnings("unchecked")
	public static RuleItem parseRuleItemContent(RuleItem ruleItem,String inputRuleParam) {
		JSONObject json = JSONObject.fromObject(inputRuleParam);
		Map<String, String> mp = (Map<String, String>) JSONObject.toBean(json,	Map.class);
		for (Iterator<Map.Entry<String, String>> it = mp.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> en = it.next();
			if (en.getKey().startsWith("RuleItem.")&&ruleItem!=null) {
				if (en.getKey().equals("RuleItem.category")) {
					ruleItem.setCategory(en.getValue());
				} else if (en.getKey().equals("RuleItem.categoryName")) {
					ruleItem.setCategoryName(en.getValue());
				} else if (en.getKey().equals("RuleItem.opCode")) {
					ruleItem.setOpCode(en.getValue());
				} else if (en.getKey().equals("RuleItem.opDesc")) {
					ruleItem.setOpDesc(en.getValue());
				} else if (en.getKey().equals("RuleItem.opGrade")) {
					ruleItem.setOpGrade(en.getValue());
				}
			}
		}
		return ruleItem;
	}

	/**
	 * Builds "left <strong>expName</strong> right" in HTML. The left side is the optional function
	 * call around the index, plus an optional operator with a literal or index operand. The right
	 * side is a literal expected value or else an expected index. A literal value always wins over
	 * an index name. With function f, index A, op "+" and opValue 5, the left side becomes
	 * "(f(【A】) + 5)".
	 */
	public static String getExpression(RuleConfig rc,DataItem di) {
		StringBuffer sb = new StringBuffer();
		boolean hasFun = false;
		if (StringUtils.isNotBlank(rc.getFunctionCode())) {
			sb.append("<font color='blue'>"+rc.getFunctionName() +"</font>");
			hasFun = true;
			sb.append("(");
		}
		// Index type 3 marks a complex index, so the formula of its sub-indexes is appended after
		// the name and value.
		if (rc.getIndexType().longValue() == 3L) {
			RuleIndex index = RuleDataFactory.getIndex(rc.getIndexId());
			sb.append( "【"+rc.getIndexName()+getData(rc.getIndexCode(),di)+getExpression(index,di)+"】");
		} else {
			sb.append( "【"+rc.getIndexName()+getData(rc.getIndexCode(),di)+"】");
		}
		if (hasFun) {
			sb.append( ")");
		}
		boolean hasOp = false;
		if (StringUtils.isNotBlank(rc.getOpCode())) {
			sb.append(" " + rc.getOpName() + " ");
			hasOp = true;
		}
		// An operand is rendered only when an operator code is present; operand values without an
		// operator are dropped.
		if (hasOp && StringUtils.isNotBlank(rc.getOpValue())) {
			sb.append(StringEscapeUtils.escapeHtml(rc.getOpValue()));
		} else if (hasOp && StringUtils.isNotBlank(rc.getOpIndexName())) {
			if (rc.getOpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getOpIndexId());
				sb.append("【"+rc.getOpIndexName()+getData(rc.getOpIndexCode(),di)+
						getExpression(index,di)+"】");
			} else {
				sb.append( "【"+rc.getOpIndexName()+getData(rc.getOpIndexCode(),di)+"】");
			}
		}
		
		// The parentheses around the left side keep the operator grouping visible before the
		// comparison name.
		String leftStr = sb.toString();
		if (hasOp)
			leftStr = "(" + leftStr + ")";

		String exp = " <strong>" + rc.getExpName() + "</strong> ";

		// Stays empty when neither an expected value nor an expected index name is set, leaving
		// the comparison with no right side.
		String rightStr = "";
		if (StringUtils.isNotBlank(rc.getExpValue())) {
			rightStr = StringEscapeUtils.escapeHtml(rc.getExpValue());
		} else if (StringUtils.isNotBlank(rc.getExpIndexName())) {
			if (rc.getExpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getExpIndexId());
				rightStr = "【" + rc.getExpIndexName()+getData(rc.getExpIndexCode(),di)+
				getExpression(index,di)+ "】";
			} else {
				rightStr = "【" + rc.getExpIndexName()+getData(rc.getExpIndexCode(),di)+ "】";
			}
		}

		return leftStr + exp + rightStr;
	}


	/**
	 * Plain-text counterpart of getExpression(RuleConfig, DataItem). It uses square brackets, no
	 * escaping, no font or strong tags, and formula expansion with html=false. Each nested index
	 * gets a fresh id set.
	 */
	public static String getExpressionNoHtml(RuleConfig rc,DataItem di) {
		StringBuffer sb = new StringBuffer();
		boolean hasFun = false;
		if (StringUtils.isNotBlank(rc.getFunctionCode())) {
			sb.append( rc.getFunctionName());
			hasFun = true;
			sb.append( "(");
		}
		if (rc.getIndexType().longValue() == 3L) {
			RuleIndex index = RuleDataFactory.getIndex(rc.getIndexId());
			sb.append("[" + rc.getIndexName()+getDataNoHtml(rc.getIndexCode(),di)+
					getExpression(index,di,new HashSet<Long>(),false)+ "]");
		} else {
			sb.append("[" + rc.getIndexName()+getDataNoHtml(rc.getIndexCode(),di)+ "]");
		}
		if (hasFun) {
			sb.append( ")");
		}
		boolean hasOp = false;
		if (StringUtils.isNotBlank(rc.getOpCode())) {
			sb.append(" " + rc.getOpName() + " ");
			hasOp = true;
		}
		if (hasOp && StringUtils.isNotBlank(rc.getOpValue())) {
			sb.append(rc.getOpValue());
		} else if (hasOp && StringUtils.isNotBlank(rc.getOpIndexName())) {
			if (rc.getOpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getOpIndexId());
				sb.append("[" + rc.getOpIndexName()+getDataNoHtml(rc.getOpIndexCode(),di)+
						getExpression(index,di,new HashSet<Long>(),false)+ "]");
			} else {
				sb.append("[" + rc.getOpIndexName()+getDataNoHtml(rc.getOpIndexCode(),di)+ "]");
			}
		}
		
		String leftStr = sb.toString();
		if (hasOp)
			leftStr = "(" + leftStr + ")";

		// Unlike the HTML version, the comparison name is not padded with spaces, so it abuts both
		// sides.
		String exp = rc.getExpName();

		String rightStr = "";
		if (StringUtils.isNotBlank(rc.getExpValue())) {
			rightStr = rc.getExpValue();
		} else if (StringUtils.isNotBlank(rc.getExpIndexName())) {
			if (rc.getExpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getExpIndexId());
				rightStr = "[" + rc.getExpIndexName()+getDataNoHtml(rc.getExpIndexCode(),di)+
				getExpression(index,di,new HashSet<Long>(),false)+ "]";
			} else {
				rightStr = "[" + rc.getExpIndexName()+getDataNoHtml(rc.getExpIndexCode(),di)+ "]";
			}
		}

		return leftStr + exp + rightStr;
	}
	
	/**
	 * Renders a condition for editing with no data values. When a value type is set, an operand or
	 * expected value becomes an input box named "op<id>" or "exp<id>", prefilled with the escaped
	 * value. Otherwise the value is printed as escaped text.
	 */
	public static String getEditExpression(RuleConfig rc) {
		StringBuffer sb = new StringBuffer();
		boolean hasFun = false;
		if (StringUtils.isNotBlank(rc.getFunctionCode())) {
			sb.append("<font color='blue'>"+rc.getFunctionName() +"</font>");
			hasFun = true;
			sb.append( "(");
		}
		if (rc.getIndexType().longValue() == 3L) {
			RuleIndex index = RuleDataFactory.getIndex(rc.getIndexId());
			sb.append("【" + rc.getIndexName()+getEditExpression(index)+ "】");
		} else {
			sb.append("【" + rc.getIndexName()+ "】");
		}
		if (hasFun) {
			sb.append( ")");
		}
		boolean hasOp = false;
		if (StringUtils.isNotBlank(rc.getOpCode())) {
			sb.append(" " + rc.getOpName() + " ");
			hasOp = true;
		}
		if (hasOp && StringUtils.isNotBlank(rc.getOpValue())) {
			if (StringUtils.isNotBlank(rc.getOpValType())){
				sb.append("<input size=\"8\" name=\"op"+rc.getId()+"\" value=\""+StringEscapeUtils.escapeHtml(rc.getOpValue())+"\" />");
			}else{
				sb.append(StringEscapeUtils.escapeHtml(rc.getOpValue()));	
			}
		} else if (hasOp && StringUtils.isNotBlank(rc.getOpIndexName())) {
			if (rc.getOpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getOpIndexId());
				sb.append("【" + rc.getOpIndexName()+getEditExpression(index)+ "】");
			} else {
				sb.append("【" + rc.getOpIndexName()+"】");
			}
		}
		
		String leftStr = sb.toString();
		if (hasOp)
			leftStr = "(" + leftStr + ")";

		String exp = " <strong>" + rc.getExpName() + "</strong> ";

		String rightStr = "";
		if (StringUtils.isNotBlank(rc.getExpValue())) {
			if (StringUtils.isNotBlank(rc.getExpValType())){
				rightStr = "<input size=\"8\" name=\"exp"+rc.getId()+"\" value=\""+StringEscapeUtils.escapeHtml(rc.getExpValue())+"\" />";
			}else{
				rightStr = StringEscapeUtils.escapeHtml(rc.getExpValue());	
			}			
		} else if (StringUtils.isNotBlank(rc.getExpIndexName())) {
			if (rc.getExpIndexType().longValue() == 3L) {
				RuleIndex index = RuleDataFactory.getIndex(rc.getExpIndexId());
				rightStr = "【" + rc.getExpIndexName()+getEditExpression(index)+ "】";
			} else {
				rightStr = "【" + rc.getExpIndexName()+ "】";
			}
		}

		return leftStr + exp + rightStr;
	}

	/**
	 * Starts a fresh cycle-tracking set for each top-level HTML expansion, so ids seen in one
	 * rendering do not affect another.
	 */
	public static String getExpression(RuleIndex index,DataItem di) {
		Set<Long> set = new HashSet<Long>();
		String str=getExpression(index,di, set, true);
		set.clear();
		return str;
	}

	/**
	 * Expands the formula as HTML with a null data item, so no values appear next to the index
	 * names.
	 */
	public static String getEditExpression(RuleIndex index) {
		Set<Long> set = new HashSet<Long>();
		String str=getExpression(index,null, set, true);
		set.clear();
		return str;
	}
	
	/**
	 * 判断index是否有复合指标的循环递归调用
	 * 
	 * @param index
	 * @return
	 */
	public static boolean hasCycleUseIndex(RuleIndex index) {
		// Reports a cycle by catching the exception thrown from the recursive walk; any other
		// outcome, including a null index, counts as no cycle.
		try {			
			Set<Long> set = new HashSet<Long>();
			RuleUtil.hasCycleUseIndex(index, set);
			return false;
		} catch (CycleUseException ex) {
			return true;
		}
	}
	
	/**
	 * The idSet holds only the ids on the current recursion path. An id is removed after its
	 * children are visited, so a sub-index shared by two branches is not reported, while one
	 * reached again beneath itself is reported. Only type-3 children are followed, and a direct
	 * self-reference is skipped by the id comparison.
	 */
	private static void  hasCycleUseIndex(RuleIndex index,Set<Long> idSet) throws CycleUseException {
		if (index == null) return ;
		if (idSet.contains(index.getId())) {
			log.info("there's cycle use of complex index:" + index);
			throw new CycleUseException("there's cycle use of complex index:" + index);
		}
		idSet.add(index.getId());
		if (index.getIndexType() != null && index.getIndexType().intValue() == 3) {
			if (index.getSubIndex1() != null && index.getSubIndex1() > 0) {
				RuleIndex subindex1 = RuleDataFactory.getIndex(index.getSubIndex1());
				if (subindex1.getIndexType().intValue() == 3
						&& subindex1.getId().longValue() != index.getId().longValue()) {
					hasCycleUseIndex(subindex1, idSet);
				}
			}
			if (index.getSubIndex2() != null && index.getSubIndex2() > 0) {
				RuleIndex subindex2 = RuleDataFactory.getIndex(index.getSubIndex2());
				if (subindex2.getIndexType().intValue() == 3
						&& subindex2.getId().longValue() != index.getId().longValue()) {
					hasCycleUseIndex(subindex2, idSet);
				}
			}
			idSet.remove(index.getId());
			return ;
		}
		log.debug("it is not a complex index:" + index);
	}

	
	/**
	 * Returns "" for null or non-complex indexes. For a complex index it returns "（left op right）"
	 * with full-width parentheses. Each side is a nested complex formula, a bracketed basic index
	 * with its value, or the literal subValue when no sub-index id is set. Like hasCycleUseIndex,
	 * the id set tracks only the current path.
	 */
	private static String getExpression(RuleIndex index,DataItem di,Set<Long> idSet,boolean html) {
		if (index == null)
			return "";
		// A revisited id on the path means a cycle; the marker is returned in place of the
		// sub-formula so rendering still finishes.
		if (idSet.contains(index.getId())) {
			log.info("there's cycle use of complex index:" + index);
			return "ERROR_CYCLE(" + index.getCode() + ")";
		}
		idSet.add(index.getId());
		if (index.getIndexType() != null && index.getIndexType().intValue() == 3) {
			String sbLeft = "";
			if (index.getSubIndex1() != null && index.getSubIndex1() > 0) {
				RuleIndex subindex1 = RuleDataFactory.getIndex(index.getSubIndex1());
				if (subindex1.getIndexType().intValue() == 3
						&& subindex1.getId().longValue() != index.getId().longValue()) {
					sbLeft = getExpression(subindex1,di, idSet, html);
				} else {
					sbLeft = "【" + subindex1.getName()+(html?getData(subindex1.getCode(),di):getDataNoHtml(subindex1.getCode(),di))+ "】";
				}
			} else if (StringUtils.isNotBlank(index.getSubValue1())) {
				sbLeft = index.getSubValue1();
			}
			String sbRight = "";
			if (index.getSubIndex2() != null && index.getSubIndex2() > 0) {
				RuleIndex subindex2 = RuleDataFactory.getIndex(index.getSubIndex2());
				if (subindex2.getIndexType().intValue() == 3
						&& subindex2.getId().longValue() != index.getId().longValue()) {
					sbRight = getExpression(subindex2,di, idSet, html);
				} else {
					sbRight = "【" + subindex2.getName()+(html?getData(subindex2.getCode(),di):getDataNoHtml(subindex2.getCode(),di))+ "】";
				}
			} else if (StringUtils.isNotBlank(index.getSubValue2())) {
				sbRight = index.getSubValue2();
			}
			// When the operator equals OperationEnum.DIVIDE's code, the divisor is written as
			// "(1.0*x)".
			if (OperationEnum.DIVIDE.getCode().equals(index.getOpSign())) sbRight = "(1.0*" + sbRight + ")";
			idSet.remove(index.getId());
			// With html=false the operator is inserted bare; otherwise it is bolded in blue.
			if (!html) return "（" + sbLeft + index.getOpSign() + sbRight + "）";
			return "（" + sbLeft+"<font color='blue'><b>" +index.getOpSign()+ "</b></font>" + sbRight + "）";
		}
		log.debug("it is not a complex index:" + index);
		return "";
	}
	
	public static String getExpression(RuleIndex index) {	
		return getExpression(index,null);
	}


	/***
	 * 取得复合指标的所有基础指标
	 * 
	 * @param complexIndex
	 * @return
	 */
	public static Set<RuleIndex> getBasicRuleIndexList(RuleIndex complexIndex) {
		// LinkedHashSet keeps the leaves in first-seen order, left before right, and drops
		// repeated RuleIndex entries. A non-complex argument yields a set holding just itself.
		Set<RuleIndex> set = new LinkedHashSet<RuleIndex>();
		if (complexIndex == null) {
			return set;
		}
		if (complexIndex.getIndexType().intValue() == 3) {
			if (complexIndex.getSubIndex1() != null && complexIndex.getSubIndex1() > 0) {
				RuleIndex index1 = RuleDataFactory.getIndex(complexIndex.getSubIndex1());
				// A complex child is expanded recursively, while a basic child, or a child whose
				// id equals its parent's, is added as a leaf.
				if (index1.getIndexType().longValue() == 3L
						&& index1.getId().longValue() != complexIndex.getId().longValue()) {
					set.addAll(getBasicRuleIndexList(index1));
				} else {
					set.add(index1);
				}
			}
			if (complexIndex.getSubIndex2() != null && complexIndex.getSubIndex2() > 0) {
				RuleIndex index2 = RuleDataFactory.getIndex(complexIndex.getSubIndex2());
				if (index2.getIndexType().longValue() == 3L
						&& index2.getId().longValue() != complexIndex.getId().longValue()) {
					set.addAll(getBasicRuleIndexList(index2));
				} else {
					set.add(index2);
				}
			}
		} else {
			set.add(complexIndex);
		}
		return set;
	}
	
	/**
	 * Threshold bands are half-open: below g1 is no risk, [g1,g2) small, [g2,g3) attention,
	 * [g3,g4) big, and g4 or above serious. With thresholds 10/20/30/40, a score of 25 is
	 * attention.
	 */
	public static String getRiskLevel(double score,RuleGroup group) {
		// Null thresholds are written back to the group as 0. If all four are null, any score of 0
		// or above falls through to serious.
		if (group.getGradeValue1() == null )  group.setGradeValue1(0D);
		if (group.getGradeValue2() == null )  group.setGradeValue2(0D);
		if (group.getGradeValue3() == null )  group.setGradeValue3(0D);
		if (group.getGradeValue4() == null )  group.setGradeValue4(0D);
		//没有风险
		if (score<group.getGradeValue1()){
			return RiskLevelEnum.NO_RISK.getDesc();			
		}
		//轻微风险
		if (score>=group.getGradeValue1()&&score<group.getGradeValue2()){
			return RiskLevelEnum.SMALL_RISK.getDesc();			
		}
		//关注风险
		if (score>=group.getGradeValue2()&&score<group.getGradeValue3()){
			return RiskLevelEnum.ATTENTION_RISK.getDesc();			
		}
		//一般风险
		if (score>=group.getGradeValue3()&&score<group.getGradeValue4()){
			return RiskLevelEnum.BIG_RISK.getDesc();			
		}
		//严重风险
		if (score>=group.getGradeValue4()){
			return RiskLevelEnum.SERIOUS.getDesc();			
		}
		// Reached only when every comparison fails, as with a NaN score.
		return "EROR_RISK_LEVEL";
	}
	
	/**
	 * Same banding as getRiskLevel, but it returns the enum and gives null where getRiskLevel
	 * returns its error string.
	 */
	public static RiskLevelEnum getRiskLevelEnum(double score,RuleGroup group) {
		if (group.getGradeValue1() == null )  group.setGradeValue1(0D);
		if (group.getGradeValue2() == null )  group.setGradeValue2(0D);
		if (group.getGradeValue3() == null )  group.setGradeValue3(0D);
		if (group.getGradeValue4() == null )  group.setGradeValue4(0D);
		//没有风险
		if (score<group.getGradeValue1()){
			return RiskLevelEnum.NO_RISK;			
		}
		//轻微风险
		if (score>=group.getGradeValue1()&&score<group.getGradeValue2()){
			return RiskLevelEnum.SMALL_RISK;			
		}
		//关注风险
		if (score>=group.getGradeValue2()&&score<group.getGradeValue3()){
			return RiskLevelEnum.ATTENTION_RISK;			
		}
		//一般风险
		if (score>=group.getGradeValue3()&&score<group.getGradeValue4()){
			return RiskLevelEnum.BIG_RISK;			
		}
		//严重风险
		if (score>=group.getGradeValue4()){
			return RiskLevelEnum.SERIOUS;			
		}
		return null;
	}
	
	/**
	 * Each config receives di before its expression is read, and each condition line ends with
	 * <br/>.
	 */
	public static String getRuleContent(RuleItem ruleItem,DataItem di) {
		StringBuffer sb=new StringBuffer();
		for(RuleConfig rc:ruleItem.ruleConfigList){
			rc.setDataItem(di);
			sb.append(rc.getLeftParHtml()).append("&nbsp;").append(rc.getExpression()).append("&nbsp;");
			sb.append(rc.getRightParHtml()).append("&nbsp;").append(rc.getLogicSignHtml()).append("<br/>");
		}
		return sb.toString();
	}
}
