/*
 * Creates the rule schema in an in-memory Oracle-mode H2 database from rule/ddl.sql and wires one
 * iBATIS Dao into every rule DAO. For system 40 it stores five indexes, a group with grade values
 * and a risk code, and three weighted rules. RuleDataFactory then loads that system, and
 * RuleEngine scores one DataItem against the group, filling sets of hit and missed rules and
 * groups. The score, its risk level and the hit rules are printed. The rule details and inputs are
 * saved as an audit log and read back by bizId, and the static RuleCodeFactory settings are
 * pointed at the same database to generate and print the index enum.
 */
package com.dalvonor.rm.skeye.examples;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.h2.tools.RunScript;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.rule.dao.GroupRiskDao;
import com.dalvonor.rm.skeye.rule.dao.GroupRuleDao;
import com.dalvonor.rm.skeye.rule.dao.RuleConfigDao;
import com.dalvonor.rm.skeye.rule.dao.RuleGroupDao;
import com.dalvonor.rm.skeye.rule.dao.RuleIndexDao;
import com.dalvonor.rm.skeye.rule.dao.RuleItemDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogDetailDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogGroupDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogInputDao;
import com.dalvonor.rm.skeye.rule.engine.DataItem;
import com.dalvonor.rm.skeye.rule.engine.RuleDataFactory;
import com.dalvonor.rm.skeye.rule.engine.RuleEngine;
import com.dalvonor.rm.skeye.rule.engine.RuleLogService;
import com.dalvonor.rm.skeye.rule.model.GroupRisk;
import com.dalvonor.rm.skeye.rule.model.GroupRule;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleItem;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;
import com.dalvonor.rm.skeye.rule.model.RuleLogGroup;
import com.dalvonor.rm.skeye.rule.model.RuleLogInput;
import com.dalvonor.rm.skeye.rule.util.RuleCodeFactory;
import com.dalvonor.rm.skeye.rule.util.RuleUtil;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

/**
 * Builds the rule tables in H2 from 006_rule's DDL, defines indexes, rules and a group through the
 * DAOs, loads (and so compiles) them, scores a transaction, saves the audit log and generates the
 * enum of the indexes. Rules are compiled into the first class folder of the class path.
 */
public class RuleExample {

	/**
	 * These DAOs are static because the index and rule helpers use them; main must call setDao on
	 * them before calling either helper.
	 */
	static RuleIndexDao indexDao = new RuleIndexDao();
	static RuleItemDao ruleDao = new RuleItemDao();
	static RuleConfigDao configDao = new RuleConfigDao();
	static GroupRuleDao groupRuleDao = new GroupRuleDao();

	public static void main(String[] args) throws Exception {
		String url = "jdbc:h2:mem:ruleExample;MODE=Oracle;DB_CLOSE_DELAY=-1";
		Connection con = DriverManager.getConnection(url, "sa", "");
		// The connection is closed right after the script runs, and DB_CLOSE_DELAY=-1 keeps the
		// tables for the Dao built below.
		RunScript.execute(con, Resources.getResourceAsReader("rule/ddl.sql"));
		con.close();
		Properties props = new Properties();
		props.put("driver", "org.h2.Driver");
		props.put("url", url);
		props.put("username", "sa");
		props.put("password", "");
		Dao dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("rule/sqlmap-config.xml"), props));
		RuleGroupDao groupDao = new RuleGroupDao();
		GroupRiskDao riskDao = new GroupRiskDao();
		RuleLogGroupDao logGroupDao = new RuleLogGroupDao();
		RuleLogDetailDao logDetailDao = new RuleLogDetailDao();
		RuleLogInputDao logInputDao = new RuleLogInputDao();
		indexDao.setDao(dao);
		ruleDao.setDao(dao);
		configDao.setDao(dao);
		groupRuleDao.setDao(dao);
		groupDao.setDao(dao);
		riskDao.setDao(dao);
		logGroupDao.setDao(dao);
		logDetailDao.setDao(dao);
		logInputDao.setDao(dao);

		// indexes, rules with their configs, and a group weighing the rules
		RuleIndex amount = index("amount", "交易金额", 1, "Single", "Long", null, null);
		// Array category: the data below gives this index as a comma-separated list of amounts.
		RuleIndex dayAmounts = index("dayAmounts", "当日各笔金额", 1, "Array", "Long", null, null);
		RuleIndex dayTotal = index("dayTotal", "当日总金额", 1, "Single", "Long", null, null);
		RuleIndex dayCount = index("dayCount", "当日笔数", 1, "Single", "Long", null, null);
		// Type 3 index built from dayTotal and dayCount with opSign "/"; with the data below that
		// is 34200 / 12 = 2850.
		RuleIndex dayAvg = index("dayAvg", "当日平均金额", 3, "Single", "Double", dayTotal, dayCount);
		// Rule weights added below total 40 + 30 + 30 = 100, against threshold 60 and grades 20,
		// 40, 60 and 80.
		RuleGroup group = new RuleGroup();
		group.setSystemId(40L);
		group.setName("交易风险");
		group.setAlgorithm(1L);
		group.setThreshold(60.0);
		group.setGradeValue1(20.0);
		group.setGradeValue2(40.0);
		group.setGradeValue3(60.0);
		group.setGradeValue4(80.0);
		group.setState(1L);
		// group.getId() is read right after this call, so createRuleGroup is relied on to set the
		// new id on the passed object.
		groupDao.createRuleGroup(group);
		GroupRisk risk = new GroupRisk();
		risk.setRuleGroupId(group.getId());
		risk.setRiskCode("FRAUD");
		riskDao.createGroupRisk(risk);
		rule(group, "大额交易", 40, null, amount, ">", "大于", "5000");
		// The function code "max" applies to the Array index; for the data below the largest
		// amount is 25000, against the limit of 20000.
		rule(group, "当日单笔最大金额过高", 30, "max", dayAmounts, ">", "大于", "20000");
		rule(group, "当日平均金额过高", 30, null, dayAvg, ">=", "大于等于", "3000");

		RuleDataFactory factory = new RuleDataFactory();
		factory.setDao(dao);
		// Must run before calculateGroupScore and the static lookups below, which read the data
		// this call loads for system "40".
		factory.initRuleData("40");
		System.out.println("valid groups: " + factory.getValidRuleGroup("40").size() + ", valid rules: "
				+ factory.getValidRuleList("40").size());

		DataItem data = new DataItem();
		// All values are strings; 8000 exceeds the 5000 limit of the first rule.
		data.put("amount", "8000");
		data.put("dayAmounts", "1200,8000,25000");
		data.put("dayTotal", "34200");
		data.put("dayCount", "12");
		Set<RuleLogDetail> hitRules = new HashSet<RuleLogDetail>(), hitGroups = new HashSet<RuleLogDetail>();
		Set<RuleLogDetail> missedRules = new HashSet<RuleLogDetail>(), missedGroups = new HashSet<RuleLogDetail>();
		// The four sets start empty, and the engine fills them with the details of hit and missed
		// rules and groups.
		double score = RuleEngine.calculateGroupScore(group.getId(), data, hitRules, hitGroups, missedRules, missedGroups);
		// The group is read back from the factory's loaded data, which supplies the system and
		// algorithm names that the built group never set.
		RuleGroup loaded = RuleDataFactory.getGroupItem(group.getId());
		System.out.println("group " + loaded.getName() + " (" + loaded.getSystemName() + ", " + loaded.getAlgorithmName()
				+ "): score " + score + ", risk level " + RuleUtil.getRiskLevel(score, loaded));
		for (RuleLogDetail d : hitRules) {
			// Each rule got exactly one config (no 1) from the rule helper, so get(0) is that
			// config.
			RuleItem rule = RuleDataFactory.getRuleItem(d.getRuleId());
			System.out.println("  hit rule " + rule.getName() + " (weight " + d.getWeight() + "): "
					+ RuleUtil.getExpressionNoHtml(rule.ruleConfigList.get(0), null));
		}

		// the audit log of the run
		RuleLogService logService = new RuleLogService();
		logService.setRuleLogGroupDao(logGroupDao);
		logService.setRuleLogDetailDao(logDetailDao);
		logService.setRuleLogInputDao(logInputDao);
		RuleLogGroup logGroup = new RuleLogGroup();
		logGroup.setGroupId(group.getId());
		logGroup.setBizId("TXN0001");
		logGroup.setBizType("trade");
		// Hit and missed details are joined so that the log holds every rule the engine evaluated,
		// not only the hits.
		List<RuleLogDetail> details = new ArrayList<RuleLogDetail>(hitRules);
		details.addAll(missedRules);
		logService.saveRuleGroupAuditLog(logGroup, details, data.getRuleLogInputList());
		Map<String, Object> byBiz = new HashMap<String, Object>();
		byBiz.put("bizId", "TXN0001");
		// The three reads use the same bizId map, matching the bizId "TXN0001" that was saved.
		for (RuleLogGroup g : logGroupDao.queryRuleLogGroupByMap(byBiz)) {
			System.out.println("log group: id " + g.getId() + ", group " + g.getGroupId() + ", " + g.getBizType() + " "
					+ g.getBizId() + ", at " + g.getCreateTime());
		}
		for (RuleLogDetail d : logDetailDao.queryRuleLogDetailByMap(byBiz)) {
			System.out.println("log detail: rule " + d.getRuleId() + ", hit " + d.getIsHit() + ", weight " + d.getWeight());
		}
		for (RuleLogInput in : logInputDao.queryRuleLogInputByMap(byBiz)) {
			System.out.println("log input: " + in.getIndexCode() + " (" + in.getDataCategory() + in.getDataType() + ") = "
					+ in.getInputValue());
		}

		// the enum of the system's basic indexes
		RuleCodeFactory.driverClass = "org.h2.Driver";
		RuleCodeFactory.jdbcUrl = url;
		RuleCodeFactory.userId = "sa";
		RuleCodeFactory.password = "";
		// The path is relative to the working directory, so the generated file lands under
		// examples/target/generated only when run from the project root.
		RuleCodeFactory.projectPath = new File("examples/target/generated").getAbsolutePath();
		// The static settings above must be set before getRuleCodeGenerator is called; the
		// generator then reads the same database the rules were stored in.
		RuleCodeFactory.getRuleCodeGenerator().generateRuleClassCode("40", "com.example.rule", "RuleConstant");
		File src = new File(RuleCodeFactory.projectPath, "src/main/java/com/example/rule/RuleConstant.java");
		System.out.println("generated " + src + ":");
		System.out.println(FileUtils.readFileToString(src, "UTF-8"));
	}

	/**
	 * Creates an index for system 40 and returns what createRuleIndex gives. When sub1 is set,
	 * sub2 must be set too, because sub2.getId() is read without a null check. The two become the
	 * operands of "/".
	 */
	static RuleIndex index(String code, String name, long type, String category, String dataType, RuleIndex sub1,
			RuleIndex sub2) {
		RuleIndex index = new RuleIndex();
		index.setSystemId(40L);
		index.setCode(code);
		index.setName(name);
		index.setIndexType(type);
		index.setDataCategory(category);
		index.setDataType(dataType);
		if (sub1 != null) {
			index.setSubIndex1(sub1.getId());
			index.setOpSign("/");
			index.setSubIndex2(sub2.getId());
		}
		return indexDao.createRuleIndex(index);
	}

	/**
	 * Stores a rule for system 40, one config (no 1) with no parentheses and logic sign 0, and a
	 * GroupRule that links it to the group with the weight as score. The function name is set only
	 * when a function code is given.
	 */
	static void rule(RuleGroup group, String name, double weight, String function, RuleIndex index, String expCode,
			String expName, String expValue) {
		RuleItem rule = new RuleItem();
		rule.setSystemId(40L);
		rule.setName(name);
		rule.setState(1L);
		ruleDao.createRuleItem(rule);
		RuleConfig rc = new RuleConfig();
		rc.setRuleId(rule.getId());
		rc.setNo(1L);
		rc.setLeftPar(0L);
		rc.setFunctionCode(function);
		rc.setFunctionName(function == null ? null : "取最大值");
		rc.setIndexId(index.getId());
		rc.setExpCode(expCode);
		rc.setExpName(expName);
		rc.setExpValue(expValue);
		rc.setRightPar(0L);
		rc.setLogicSign(0L);
		configDao.createRuleConfig(rc);
		GroupRule gr = new GroupRule();
		gr.setRuleGroupId(group.getId());
		gr.setRuleId(rule.getId());
		gr.setRuleType(1L);
		gr.setScore(weight);
		groupRuleDao.createGroupRule(gr);
	}
}
