/*
 * Turns stored rule configurations into Java source through a FreeMarker template, compiles that
 * source into the class path root, loads the class with a fresh loader and caches one
 * ExpressionBase instance per rule under the key "Rule" + id. parseRule and parseOperationExp
 * build the boolean expression text; makeRuleValid renders, writes, compiles and loads it.
 * isHitRule evaluates a data item against the cached instance, loading an existing class file or
 * compiling on demand. The two calculateGroupScore methods walk a group's members, recursing into
 * subgroups, and turn hits into a summed or percentage score. The static initializer must have
 * loaded the template and set the class path root before any rule is compiled.
 */
package com.dalvonor.rm.skeye.rule.engine;

import com.dalvonor.rm.skeye.enumdata.DataCategoryEnum;
import com.dalvonor.rm.skeye.enumdata.DataTypeEnum;
import com.dalvonor.rm.skeye.enumdata.ExpressionEnum;
import com.dalvonor.rm.skeye.enumdata.FunctionEnum;
import com.dalvonor.rm.skeye.enumdata.OperationEnum;
import com.dalvonor.rm.skeye.enumdata.RiskLevelEnum;
import com.dalvonor.rm.skeye.rule.model.AuditGroupResult;
import com.dalvonor.rm.skeye.rule.model.AuditRuleResult;
import com.dalvonor.rm.skeye.rule.model.GroupRule;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleItem;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;
import com.dalvonor.rm.skeye.rule.util.RuleCM;
import com.dalvonor.rm.skeye.rule.util.RuleUtil;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RuleEngine {
	private static Log log = LogFactory.getLog(RuleEngine.class);
	/**
	 * Loaded once in the static initializer and shared by every compile; it stays null when
	 * loading throws IOException.
	 */
	private static Template ftlTemplate = null;
	private static Configuration cfg = new Configuration();
	/**
	 * Class path root found at class load; generated .java and .class files live under this path
	 * plus ruleDir.
	 */
	private static String CLASS_FILE_PATH = "";

	// for loading the content of rules by reflection
	private static final String ruleDir = "/com/dalvonor/rm/skeye/rule/content";
	/**
	 * Prefix of the binary name passed to defineClass, which must equal the class the template
	 * declares or defining fails.
	 */
	private static final String rulePackage = "com.dalvonor.rm.skeye.rule.content";

	// store the mapping between rule key ("Rule" + ruleId) and rule object
	private static Map<String, ExpressionBase> ruleObjMap = new ConcurrentHashMap<String, ExpressionBase>();

	/**
	 * Serialises writing, compiling and loading of rule classes so two threads never touch the
	 * same generated files at once.
	 */
	private static Object ruleObjLock = new Object();

	static {
		URL cp = RuleEngine.class.getClassLoader().getResource("");
		File f = FileUtils.toFile(cp);
		CLASS_FILE_PATH = f.getPath();

		try {
			cfg.setClassForTemplateLoading(RuleEngine.class, "/template");
			cfg.setObjectWrapper(new DefaultObjectWrapper());

			ftlTemplate = cfg.getTemplate("RuleTemplate.ftl");

			// append the jars of the "lib" directory next to "classes" to
			// java.class.path
			int n = CLASS_FILE_PATH.lastIndexOf("classes");
			if (n > 0) {
				String libPath = CLASS_FILE_PATH.substring(0, n) + "lib";
				String jars = JavaCompile.getLibStr(libPath);
				String str = System.getProperty("java.class.path");
				if (StringUtils.isBlank(str)) {
					str = jars;
				} else if (StringUtils.isNotBlank(jars)) {
					// Jars go after the existing entries, so existing entries keep precedence.
					str = str + File.pathSeparator + jars;
				}

				System.setProperty("java.class.path", str);
			}

			log.info("init ftl template OK...............");
			log.info("java.class.path=" + System.getProperty("java.class.path"));
			log.info("init finished...............");
		} catch (IOException e) {
			ftlTemplate = null;
			log.error(e.getMessage(), e);
		}
	}

	// 清空原有规则缓存
	public static void clearRuleEngine() {
		// Dropping cached instances does not delete class files, so the next isHitRule reloads an
		// existing .class before it would recompile from configs.
		ruleObjMap.clear();
	}

	public static void clearRuleEngine(long ruleId) {
		// The key format must match the "Rule" + id used by every lookup in this class.
		ruleObjMap.remove("Rule" + ruleId);
	}

	/**
	 * MAX, MIN, AVG and ABS get the index's data type appended, so a function code F on an index
	 * of type T yields "FunctionUtil.FT"; every other code is used bare.
	 */
	private static String getFunctionName(String functionCode, String indexCode) {
		String funStr = "FunctionUtil.";

		if (FunctionEnum.MAX.getCode().equals(functionCode) || FunctionEnum.MIN.getCode().equals(functionCode)
				|| FunctionEnum.AVG.getCode().equals(functionCode) || FunctionEnum.ABS.getCode().equals(functionCode)) {
			funStr = funStr + functionCode + RuleDataFactory.getDataType(indexCode);
		} else {
			funStr = funStr + functionCode;
		}

		return funStr;
	}

	// 生成单个条件表达式，形如(filed1 < 20000)
	public static String parseOperationExp(RuleConfig rc) {
		StringBuffer sbLeft = new StringBuffer();
		if (StringUtils.isNotBlank(rc.getFunctionCode())) {
			sbLeft.append(getFunctionName(rc.getFunctionCode(), rc.getIndexCode())).append("(");
		}

		sbLeft.append(RuleDataFactory.getDataExpName(rc.getIndexCode()));
		if (StringUtils.isNotBlank(rc.getFunctionCode())) {
			sbLeft.append(")");
		}

		// A constant operand wins over a second index when both are set.
		if (StringUtils.isNotBlank(rc.getOpValue()) && StringUtils.isNotBlank(rc.getOpCode())) {
			sbLeft.append(rc.getOpCode());
			sbLeft.append(RuleDataFactory.getDataOpValName(rc));
			// Parentheses keep the arithmetic together before the comparison operator is appended.
			sbLeft = new StringBuffer("(" + sbLeft.toString() + ")");
		}
		else if (StringUtils.isNotBlank(rc.getOpCode()) && StringUtils.isNotBlank(rc.getOpIndexCode())) {
			sbLeft.append(rc.getOpCode());
			// Multiplying by 1.0 forces floating division, so two long indexes 7 and 2 give 3.5
			// rather than 3.
			if (OperationEnum.DIVIDE.getCode().equals(rc.getOpCode())) {
				sbLeft.append("(1.0*");
			}

			sbLeft.append(RuleDataFactory.getDataExpName(rc.getOpIndexCode()));
			if (OperationEnum.DIVIDE.getCode().equals(rc.getOpCode())) {
				sbLeft.append(")");
			}
			sbLeft = new StringBuffer("(" + sbLeft.toString() + ")");
		}

		StringBuffer sbRight = new StringBuffer();
		if (StringUtils.isNotBlank(rc.getExpValue())) {
			sbRight.append(RuleDataFactory.getDataExpValName(rc));
		} else if (StringUtils.isNotBlank(rc.getExpIndexCode())) {
			sbRight.append(RuleDataFactory.getDataExpName(rc.getExpIndexCode()));
		}

		StringBuffer sb = new StringBuffer();

		// Only single numeric (LONG or DOUBLE) indexes compared with GT, GTE, LT, LTE or NotEQ get
		// the operator inlined as Java text; every other case is routed through
		// OperationUtil.expression with the code passed as a string.
		if (!DataCategoryEnum.SINGLE.getCode().equals(rc.getIndexDataCategory())
				|| (!DataTypeEnum.LONG.getCode().equals(rc.getIndexDataType()) && !DataTypeEnum.DOUBLE.getCode()
						.equals(rc.getIndexDataType()))
				|| (!ExpressionEnum.GT.getCode().equals(rc.getExpCode())
						&& !ExpressionEnum.GTE.getCode().equals(rc.getExpCode())
						&& !ExpressionEnum.LT.getCode().equals(rc.getExpCode())
						&& !ExpressionEnum.LTE.getCode().equals(rc.getExpCode()) && !ExpressionEnum.NotEQ.getCode()
							.equals(rc.getExpCode()))) {
			sb.append("OperationUtil.expression(" + sbLeft + ",\"" + rc.getExpCode() + "\"," + sbRight + ")");

		} else {
			// The expression code is pasted straight into the generated source here, so it must be
			// valid Java operator text.
			sb.append(sbLeft + rc.getExpCode() + sbRight);
		}

		return sb.toString();
	}

	// 解析自定义表达式，生成如下形式：((field1+field2)/2)
	public static String parseComplexExpression(RuleIndex index) {
		// Complex indexes are those with type 3; any other type gives an empty string and an error
		// log.
		if (index.getIndexType() == null || index.getIndexType().intValue() != 3) {
			log.error("it is not a complex index:" + index);
			return "";
		}

		String sbLeft = "";
		// A sub-index id above zero wins over a literal value; a nested complex sub-index
		// recurses, a plain one becomes its data variable name.
		if (index.getSubIndex1() != null && index.getSubIndex1() > 0) {
			RuleIndex subindex1 = RuleDataFactory.getIndex(index.getSubIndex1());
			if (subindex1.getIndexType() == 3) {
				sbLeft = parseComplexExpression(subindex1);
			} else {
				sbLeft = RuleDataFactory.getDataExpName(subindex1.getCode());
			}
		} else if (StringUtils.isNotBlank(index.getSubValue1())) {
			sbLeft = index.getSubValue1();
		}

		String sbRight = "";
		if (index.getSubIndex2() != null && index.getSubIndex2() > 0) {
			RuleIndex subindex2 = RuleDataFactory.getIndex(index.getSubIndex2());
			if (subindex2.getIndexType() == 3) {
				sbRight = parseComplexExpression(subindex2);
			} else {
				sbRight = RuleDataFactory.getDataExpName(subindex2.getCode());
			}
		} else if (StringUtils.isNotBlank(index.getSubValue2())) {
			sbRight = index.getSubValue2();
		}

		// Example: sub-index a, literal 2 and a divide sign give "(a/(1.0*2))", keeping division
		// floating-point.
		if (OperationEnum.DIVIDE.getCode().equals(index.getOpSign())) {
			sbRight = "(1.0*" + sbRight + ")";
		}

		return "(" + sbLeft + index.getOpSign() + sbRight + ")";
	}

	/**
	 * Joins the items in list order; leftPar or rightPar equal to 1 adds a parenthesis, logicSign
	 * 1 appends &&, 2 appends ||, and any other value appends nothing. Example: A (leftPar 1,
	 * logicSign 1) then B (rightPar 1, logicSign 0) gives "(A && B)".
	 */
	public static String parseRule(List<RuleConfig> rcList) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rcList.size(); i++) {
			RuleConfig item = rcList.get(i);
			if (item.getLeftPar() == 1) {
				sb.append("(");
			}

			sb.append(parseOperationExp(item));

			if (item.getRightPar() == 1) {
				sb.append(")");
			}

			if (item.getLogicSign() == 1) {
				sb.append(" && ");
			} else if (item.getLogicSign() == 2) {
				sb.append(" || ");
			}
		}

		return sb.toString();
	}

	public static boolean initRule(RuleItem rule) {
		// Fast path without the lock; a cached instance is reused as is.
		ExpressionBase eb = ruleObjMap.get("Rule" + rule.getId());
		if (eb != null) {
			return true;
		}

		StringBuffer info = new StringBuffer();
		boolean bf;
		synchronized (ruleObjLock) {
			// Unlike isHitRule, this always regenerates from the rule's configs rather than
			// reusing an existing class file.
			bf = makeRuleValid(rule, rule.ruleConfigList, info);
		}
		if (bf) {
			return true;
		} else {
			log.error("init rule error:ruleId=" + rule.getId() + " errorInfo:\r\n" + info);
			return false;
		}
	}

	/**
	 * Returns true only when the class compiled, loaded and was cached; info collects the
	 * generated source, compiler output and any exception for the caller to log. Any exception is
	 * caught and turned into false.
	 */
	public static boolean makeRuleValid(RuleItem rule, List<RuleConfig> rcList, StringBuffer info) {
		try {
			if (rule == null || rule.getId() == null) {
				info.append("rule is null!!!!!!!!!!!!!!!!!");
				return false;
			}

			if (rcList == null || rcList.size() < 1) {
				info.append("rule config item is null!!!!!!!!!!!!!!!!!");
				return false;
			}

			Set<RuleIndex> complexIndexSet = rule.getUsedComplexIndexSet();

			String ruleTxt = parseRule(rcList);
			Map<String, Object> data = new HashMap<String, Object>();
			// Template inputs: the id as text, the boolean expression from parseRule, and the
			// complex indexes the rule uses.
			data.put("ruleId", rule.getId() + "");
			data.put("expressionText", ruleTxt);
			data.put("complexIndexList", complexIndexSet);

			String cp = CLASS_FILE_PATH;
			cp = cp + ruleDir;
			cp = cp + "/Rule" + rule.getId() + ".java";
			File f = new File(cp);
			if (f.exists()) {
				f.delete();
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Writer out = new OutputStreamWriter(bos, "UTF-8");
			// Renders into a UTF-8 buffer first so the same text can be both logged in info and
			// written to disk.
			ftlTemplate.process(data, out);
			out.flush();

			String javaTxt = new String(bos.toByteArray(), "UTF-8");

			info.append("\r\n" + "原始Java文件内容：\r\n").append(javaTxt);

			FileUtils.writeStringToFile(f, javaTxt, "UTF-8");
			if (!f.exists()) {
				return false;
			}

			String clsp = CLASS_FILE_PATH + ruleDir + "/Rule" + rule.getId() + ".class";
			File cf = new File(clsp);
			// Removing the previous class makes the existence check below prove that this compile
			// produced a new one.
			if (cf.exists()) {
				cf.delete();
			}

			ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
			Writer infoOut = new OutputStreamWriter(bos2);
			JavaCompile.compileSourceFile(f.getPath(), CLASS_FILE_PATH, null, infoOut);
			String strC = new String(bos2.toByteArray());
			// Compiler text is only recorded; success is decided by whether the class file exists
			// afterwards.
			if (StringUtils.isNotBlank(strC)) {
				info.append("\r\n\r\n" + "编译错误：\r\n").append(strC).append("\r\n");
			} else {
				info.append("\r\n\r\n" + "编译成功！" + "\r\n");
			}

			if (!cf.exists()) {
				return false;
			}

			Class cls = new RuleClassLoader().loadRule(rulePackage + ".Rule" + rule.getId(), cf);
			// The generated class needs a public no-argument constructor and must extend
			// ExpressionBase, or this throws and the method returns false.
			ExpressionBase eb = (ExpressionBase) cls.newInstance();
			ruleObjMap.put("Rule" + rule.getId(), eb);
			return true;
		} catch (Exception e) {
			info.append("\r\n").append(e);
			log.error(e.getMessage(), e);
		}
		return false;
	}

	// 每次都从类文件重新定义规则类，重新编译的规则才会替换之前加载的类
	private static class RuleClassLoader extends ClassLoader {
		RuleClassLoader() {
			super(RuleEngine.class.getClassLoader());
		}

		/**
		 * Calls defineClass directly instead of loadClass, skipping parent delegation, so the
		 * bytes just read are used even though the same .class sits under the parent's class path
		 * root.
		 */
		Class loadRule(String name, File cf) throws IOException {
			byte[] b = FileUtils.readFileToByteArray(cf);
			return defineClass(name, b, 0, b.length);
		}
	}

	public static boolean isHitRule(RuleItem rule, DataItem dataItem) throws Exception {
		// Uses the rule's own configuration list.
		return isHitRule(rule, rule.ruleConfigList, dataItem);
	}

	/**
	 * Double-checked lookup: the unlocked read serves the common case, and the second read under
	 * the lock stops two threads loading the same rule twice. An existing class file is preferred
	 * over recompiling, so rcList is used only when no class file is present. A failed compile
	 * returns false, i.e. counts as not hit, rather than throwing.
	 */
	public static boolean isHitRule(RuleItem rule, List<RuleConfig> rcList, DataItem dataItem) throws Exception {
		ExpressionBase eb = ruleObjMap.get("Rule" + rule.getId());
		if (eb == null) {
			synchronized (ruleObjLock) {
				eb = ruleObjMap.get("Rule" + rule.getId());
				if (eb == null) {
					String clsp = CLASS_FILE_PATH + ruleDir + "/Rule" + rule.getId() + ".class";
					File cf = new File(clsp);
					if (cf.exists()) {
						Class cls = new RuleClassLoader().loadRule(rulePackage + ".Rule" + rule.getId(), cf);
						eb = (ExpressionBase) cls.newInstance();
						ruleObjMap.put("Rule" + rule.getId(), eb);
					} else {
						StringBuffer sb = new StringBuffer();
						if (!makeRuleValid(rule, rcList, sb)) {
							return false;
						}
						eb = ruleObjMap.get("Rule" + rule.getId());
					}
				} else {
					log.info("multi threads do the same rule compiling and loading job..........");
				}
			}

		}

		return eb.executeExpression(dataItem);
	}

	/**
	 * Scores one group and appends one AuditRuleResult per member to ruleResultList; subgroups
	 * recurse with the same seqId and list, so their members' results land in the list before the
	 * subgroup's own entry.
	 */
	public static AuditGroupResult calculateGroupScore(long groupId, long seqId, DataItem dataItem,
			List<AuditRuleResult> ruleResultList) throws Exception {
		RuleGroup group = RuleDataFactory.getGroupItem(groupId);
		if (null == group) {
			log.error("calculateGroupScore::not find group in RuleDataFactory:groupId=" + groupId);
			throw new RuleEngineException("calculateGroupScore::not find group in RuleDataFactory:groupId=" + groupId);
		}

		// An empty member list throws, which also keeps the percentage division below from
		// dividing by zero.
		if ((group.groupRuleList.size() < 1)) {
			log.error("calculateGroupScore::not find group rule in group:" + group);
			throw new RuleEngineException("calculateGroupScore::not find group rule in group:" + group);
		}

		double totalScore = 0;
		double hitCnt = 0;

		AuditGroupResult groupResult = new AuditGroupResult();
		groupResult.setId(seqId);
		groupResult.setGroupId(groupId);
		groupResult.setAuditTime(new Date());

		for (int i = 0; i < group.groupRuleList.size(); i++) {
			GroupRule gr = group.groupRuleList.get(i);
			boolean isHit = false;
			if ((gr.getRuleType() == 1) && (gr.getRuleItem() != null)) {
				RuleItem rule = gr.getRuleItem();
				// Evaluates or compiles the rule through isHitRule, which may throw.
				isHit = isHitRule(rule, rule.ruleConfigList, dataItem);
				// 记录命中过程

				AuditRuleResult resultRule = new AuditRuleResult();
				resultRule.setGroupId(groupId);
				resultRule.setIsHit(isHit);
				resultRule.setAuditTime(new Date());
				resultRule.setGroupLogId(seqId);
				resultRule.setType("rule");
				resultRule.setRuleId(rule.getId());
				resultRule.setRuleScore(gr.getScore());
				resultRule.setRuleName(rule.getName());

				String inputParam = rule.getInputParam(dataItem);
				resultRule.setInputParam(inputParam);

				ruleResultList.add(resultRule);

			} else {
				// A group member carries the child group's id in its ruleId, which is what the
				// lookup uses.
				if ((gr.getRuleType() == 2) && (gr.getGroupItem() != null)) {
					RuleGroup rg = RuleDataFactory.getGroupItem(gr.getRuleId());
					if (rg == null) {
						log.error("calculateGroupScore::not find the rule group:" + gr);
						throw new RuleEngineException("calculateGroupScore::not find the rule group:" + gr);
					}

					// 对于子分数组直接进行递归遍历，因此其命中日志也是自动的记录在内存中
					AuditGroupResult agr = calculateGroupScore(gr.getRuleId(), seqId, dataItem, ruleResultList);
					// A subgroup counts as hit when its score reaches its own threshold; 60
					// against 60 hits.
					if (agr.getScore() >= rg.getThreshold()) {
						isHit = true;
					} else {
						isHit = false;
					}

					// 记录命中过程
					AuditRuleResult resultRule = new AuditRuleResult();
					resultRule.setGroupId(groupId);
					resultRule.setIsHit(isHit);
					resultRule.setAuditTime(new Date());
					resultRule.setGroupLogId(seqId);
					resultRule.setType("group");
					resultRule.setRuleId(rg.getId());
					resultRule.setRuleScore(gr.getScore());
					resultRule.setRuleName(rg.getName());

					String inputParam = "得分为：" + RuleCM.formatNumber(agr.getScore(), "#0.###") + " 命中阀值："
							+ RuleCM.formatNumber(rg.getThreshold(), "#0.###") + " 命中结果："
							+ (isHit ? "命中" : "不命中");
					resultRule.setInputParam(inputParam);

					ruleResultList.add(resultRule);
				} else {
					log.error("calculateGroupScore::there's invalid rule type in group:" + group);
					throw new RuleEngineException("calculateGroupScore::there's invalid rule type in group:" + group);
				}
			}
			if (isHit) {
				// Algorithm 1 adds the member's configured score; any other value only counts
				// hits, and only algorithm 2 turns the count into a score, so other values leave
				// the total at 0.
				if (group.getAlgorithm() == 1) {
					totalScore += gr.getScore();
				} else {
					hitCnt++;
				}
			}
		}

		if (group.getAlgorithm() == 2) {
			// Example: 3 hits among 4 members gives 3 * 100.0 / 4 = 75.0; every member counts in
			// the denominator.
			totalScore = hitCnt * 100.0 / group.groupRuleList.size();
		}
		groupResult.setScore(totalScore);

		// The risk level is chosen from the final total together with the group's settings.
		RiskLevelEnum rl = RuleUtil.getRiskLevelEnum(totalScore, group);
		groupResult.setRiskLevelName(rl.getDesc());
		groupResult.setRiskLevelCode(rl.getCode());

		return groupResult;
	}

	// 为风险组计算出分值 算法：1）将命中的规则的分值累加 2）记录命中规则的个数，用100/个数*命中个数
	public static double calculateGroupScore(long groupId, DataItem dataItem, Set<RuleLogDetail> hitRuleIdSet,
			Set<RuleLogDetail> hitGroupIdSet, Set<RuleLogDetail> notHitRuleSet, Set<RuleLogDetail> notHitGroupSet)
			throws Exception {
		// 获取到风险组的对象
		RuleGroup group = RuleDataFactory.getGroupItem(groupId);
		if (null == group) {
			log.error("calculateGroupScore::not find group in RuleDataFactory:groupId=" + groupId);
			throw new RuleEngineException("calculateGroupScore::not find group in RuleDataFactory:groupId=" + groupId);
		}

		if ((group.groupRuleList.size() < 1)) {
			log.error("calculateGroupScore::not find group rule in group:" + group);
			throw new RuleEngineException("calculateGroupScore::not find group rule in group:" + group);
		}

		double totalScore = 0;
		double hitCnt = 0;

		for (int i = 0; i < group.groupRuleList.size(); i++) {
			// 遍历风险组的所有规则项
			GroupRule gr = group.groupRuleList.get(i);
			boolean isHit = false;
			if ((gr.getRuleType() == 1) && (gr.getRuleItem() != null)) {
				RuleLogDetail rd = new RuleLogDetail();
				rd.setRuleId(gr.getRuleId());
				rd.setRuleType(gr.getRuleType());
				rd.setGroupId(groupId);
				// Plain rules log a score of 0; only subgroup entries carry a computed score.
				rd.setScore(0.0);
				// 设置的是规则的权重比例
				if (group.getAlgorithm() == 1) {
					rd.setWeight(gr.getScore());
				} else {
					// Under the percentage algorithm each member weighs an equal share, e.g. 100.0
					// / 4 = 25.0.
					double d = 100.0 / group.groupRuleList.size();
					rd.setWeight(d);
				}

				if (hitRuleIdSet.contains(rd)) {
					isHit = true;
				} else if (notHitRuleSet.contains(rd)) {
					isHit = false;
				} else {
					RuleItem rule = gr.getRuleItem();
					isHit = isHitRule(rule, rule.ruleConfigList, dataItem);
					if (isHit) {
						rd.setIsHit(1L);
						hitRuleIdSet.add(rd);
						log.info("calculateGroupScore::---hit rule:ruleId=" + gr.getRuleId());
					} else {
						rd.setIsHit(0L);
						notHitRuleSet.add(rd);
					}
				}
			} else {
				if ((gr.getRuleType() == 2) && (gr.getGroupItem() != null)) {
					// 记录命中日志和通过
					RuleLogDetail rd = new RuleLogDetail();
					rd.setRuleId(gr.getRuleId());
					rd.setRuleType(gr.getRuleType());
					rd.setGroupId(groupId);
					if (group.getAlgorithm() == 1) {
						rd.setWeight(gr.getScore());
					} else {
						double d = 100.0 / group.groupRuleList.size();
						rd.setWeight(d);
					}

					if (hitGroupIdSet.contains(rd)) {
						isHit = true;
					} else if (notHitGroupSet.contains(rd)) {
						isHit = false;
					} else {
						RuleGroup rg = RuleDataFactory.getGroupItem(gr.getRuleId());
						if (rg == null) {
							log.error("calculateGroupScore::not find the rule group:" + gr);
							throw new RuleEngineException("calculateGroupScore::not find the rule group:" + gr);
						}

						// Recursion passes the same four sets, so outcomes found inside a subgroup
						// are reused by later members at any level.
						double groupScore = calculateGroupScore(gr.getRuleId(), dataItem, hitRuleIdSet, hitGroupIdSet,
								notHitRuleSet, notHitGroupSet);
						rd.setScore(groupScore);
						// The subgroup's own threshold decides the hit, not the parent's.
						if (groupScore >= rg.getThreshold()) {
							isHit = true;
							rd.setIsHit(1L);
							hitGroupIdSet.add(rd);
							log.info("calculateGroupScore::---hit group:groupId=" + gr.getRuleId());
						} else {
							isHit = false;
							rd.setIsHit(0L);
							notHitGroupSet.add(rd);
						}
					}
				} else {
					log.error("calculateGroupScore::there's invalid rule type in group:" + group);
					throw new RuleEngineException("calculateGroupScore::there's invalid rule type in group:" + group);
				}
			}

			// 依次计算风险组下子规则命中的得分
			if (isHit) {
				if (group.getAlgorithm() == 1) {
					totalScore += gr.getScore();
				} else {
					hitCnt++;
				}
			}
		}

		// 以百分比计分，将所有规则数量算至100分然后单规则命中按整数比例计算得分
		if (group.getAlgorithm() == 2) {
			// Same percentage rule as the auditing overload: hits times 100 divided by all
			// members.
			totalScore = hitCnt * 100.0 / group.groupRuleList.size();
		}

		return totalScore;
	}
}
