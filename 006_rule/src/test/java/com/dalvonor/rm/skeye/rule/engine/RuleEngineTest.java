package com.dalvonor.rm.skeye.rule.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dalvonor.rm.skeye.rule.RuleDb;
import com.dalvonor.rm.skeye.rule.model.AuditGroupResult;
import com.dalvonor.rm.skeye.rule.model.AuditRuleResult;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleItem;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;
import com.dalvonor.rm.skeye.rule.util.RuleUtil;

/**
 * Rules of rule-data.sql, loaded through RuleDataFactory, compiled, evaluated, scored and rendered.
 */
public class RuleEngineTest {

	static RuleDb db;
	static RuleDataFactory factory = new RuleDataFactory();

	@BeforeClass
	public static void load() throws Exception {
		db = new RuleDb("ruleEngineTest", "/rule-data.sql");
		factory.setDao(db.dao);
		factory.initRuleData("40");
	}

	static DataItem data(String amts, String amount, String refund, String cnt, String mcc) {
		DataItem di = new DataItem();
		di.put("amts", amts);
		di.put("amount", amount);
		di.put("refund", refund);
		di.put("cnt", cnt);
		di.put("mcc", mcc);
		return di;
	}

	static boolean hit(long ruleId, DataItem di) throws Exception {
		return RuleEngine.isHitRule(RuleDataFactory.getRuleItem(ruleId), di);
	}

	static List<Long> ids(List<?> list) {
		List<Long> ids = new ArrayList<Long>();
		for (Object o : list) {
			ids.add(o instanceof RuleItem ? ((RuleItem) o).getId() : ((RuleGroup) o).getId());
		}
		return ids;
	}

	@Test
	public void loadsAndRefreshesTheCache() throws Exception {
		// sub-group 23 is reached through group 22 only; rule 16 is not valid
		assertEquals("[21, 22, 24]", new TreeSet<Long>(ids(factory.getValidRuleGroup("40"))).toString());
		assertEquals("[11, 12, 13, 14, 15]", new TreeSet<Long>(ids(factory.getValidRuleList("40"))).toString());
		assertEquals("[14, 15, 11]", ids(RuleDataFactory.getAllRuleItemList(22)).toString());
		assertTrue(RuleDataFactory.getGroupItem(21L).groupRiskMap.containsKey("FRAUD"));
		factory.initRules("40");

		// rule 12 reads its limit at run time, so a refresh changes the result without a new class
		DataItem di = data("1", "1000", "200", "1", "1");
		assertTrue(hit(12, di));
		db.execute("update rule_config set exp_value = '900' where id = 102");
		factory.refreshRuleData(12);
		assertFalse(hit(12, di));
		db.execute("update rule_config set exp_value = '500' where id = 102");
		factory.refreshRuleData(12);
		assertTrue(hit(12, di));

		// rule 11 writes its limit into its class, so a changed limit takes a new class
		DataItem big = data("100,2000,300", "1000", "200", "8", "5933");
		assertTrue(hit(11, big));
		db.execute("update rule_config set exp_value = '5000' where id = 101");
		RuleEngine.clearRuleEngine(11);
		factory.refreshRuleData(11);
		assertFalse(hit(11, big));
		db.execute("update rule_config set exp_value = '1000' where id = 101");
		RuleEngine.clearRuleEngine(11);
		factory.refreshRuleData(11);

		// an empty cache loads lazily for every system, not only the one asked for first
		factory.initRuleData("99");
		assertEquals("[25]", ids(factory.getValidRuleGroup("41")).toString());
		assertEquals("[21, 22, 24]", new TreeSet<Long>(ids(factory.getValidRuleGroup("40"))).toString());
		factory.initRuleData("40");
	}

	@Test
	public void compilesAndEvaluatesRules() throws Exception {
		DataItem a = data("100,2000,300", "1000", "200", "8", "5933");
		DataItem b = data("100,200", "600", "200", "2", "1234");
		// max of an array, an operation between two indexes, a complex index (amount / cnt),
		// belong to and not contains of a dataset-backed collection
		boolean[] hitsA = { hit(11, a), hit(12, a), hit(13, a), hit(14, a), hit(15, a) };
		boolean[] hitsB = { hit(11, b), hit(12, b), hit(13, b), hit(14, b), hit(15, b) };
		assertEquals("[true, true, false, true, false]", Arrays.toString(hitsA));
		assertEquals("[false, false, true, false, true]", Arrays.toString(hitsB));
		assertEquals(125.0, a.getSingleDouble("avgAmt"), 1e-9);
		// equal to a double; a zero count makes the average infinite
		assertTrue(hit(17, a) && !hit(17, data("1", "1000", "0", "0", "1")));
		assertNotNull(getClass().getResource("/com/dalvonor/rm/skeye/rule/content/Rule13.class"));
		// a whole number against a fraction
		assertTrue(OperationUtil.expression(5L, "<", 5.7) && !OperationUtil.expression(5, ">=", 5.7));
		// the input log leaves out a code that no index has
		DataItem c = new DataItem();
		c.put("amount", "5");
		c.putSingleString("unknown", "x");
		assertEquals(1, c.getRuleLogInputList().size());
	}

	@Test
	public void scoresGroupsWithTheirRiskLevel() throws Exception {
		DataItem di = data("100,2000,300", "1000", "200", "8", "5933");
		List<AuditRuleResult> results = new ArrayList<AuditRuleResult>();
		AuditGroupResult weights = RuleEngine.calculateGroupScore(21, 7, di, results);
		assertEquals(35.0, weights.getScore(), 1e-9);
		assertEquals("4", weights.getRiskLevelCode());
		assertEquals(3, results.size());
		assertFalse(results.get(2).getIsHit());

		Set<RuleLogDetail> hitRules = new HashSet<RuleLogDetail>(), hitGroups = new HashSet<RuleLogDetail>();
		Set<RuleLogDetail> missedRules = new HashSet<RuleLogDetail>(), missedGroups = new HashSet<RuleLogDetail>();
		double score = RuleEngine.calculateGroupScore(22, di, hitRules, hitGroups, missedRules, missedGroups);
		// rule 14 and sub-group 23 (rule 11, 30 >= 20) hit, rule 15 does not: 2 of 3
		assertEquals(200.0 / 3, score, 1e-9);
		assertEquals(2, hitRules.size());
		assertEquals(1, hitGroups.size());
		assertEquals(1, missedRules.size());
		assertEquals("较大风险", RuleUtil.getRiskLevel(score, RuleDataFactory.getGroupItem(22L)));
	}

	@Test
	public void rendersRulesForPeople() throws Exception {
		DataItem di = data("100,2000,300", "1000", "200", "8", "5933");
		RuleItem net = RuleDataFactory.getRuleItem(12L);
		RuleConfig rc = net.ruleConfigList.get(0);
		assertEquals("(【金额<font color='red'>1000</font>】 减 【退款<font color='red'>200</font>】) <strong>大于</strong> 500",
				RuleUtil.getExpression(rc, di));
		assertTrue(RuleUtil.getEditExpression(rc).endsWith("<input size=\"8\" name=\"exp102\" value=\"500\" />"));
		RuleConfig quoted = rc.copy();
		quoted.setExpValue("5\"><b>");
		assertTrue(RuleUtil.getEditExpression(quoted).endsWith("value=\"5&quot;&gt;&lt;b&gt;\" />"));

		RuleItem avg = RuleDataFactory.getRuleItem(13L);
		RuleEngine.isHitRule(avg, di);
		String param = avg.getInputParam(di);
		String content = RuleUtil.parseRuleConfigContent(avg.ruleConfigList, param);
		assertTrue(content, content.contains("【平均金额<font color='red'>125.0</font>（【金额<font color='red'>1000</font>】"));
		assertEquals("挂起", RuleUtil.parseRuleItemContent(new RuleItem(), param).getOpDesc());
		assertEquals("[平均金额125.0（【金额1000】/(1.0*【笔数8】)）]大于等于200", RuleUtil.getExpressionNoHtml(avg.ruleConfigList.get(0), di));
		// rule 16 has no category nor handling
		String bare = RuleDataFactory.getRuleItem(16L).getInputParam(di);
		assertNull(RuleUtil.parseRuleItemContent(new RuleItem(), bare).getCategory());

		assertTrue(RuleUtil.hasCycleUseIndex(RuleDataFactory.getIndex(8L)));
		assertFalse(RuleUtil.hasCycleUseIndex(RuleDataFactory.getIndex(7L)));
		// index 10 uses index 7 on both sides, which is no cycle
		assertFalse(RuleUtil.hasCycleUseIndex(RuleDataFactory.getIndex(10L)));
		assertFalse(RuleUtil.getExpression(RuleDataFactory.getIndex(10L)).contains("ERROR_CYCLE"));
		assertEquals("鉴权系统", RuleDataFactory.getGroupItem(21L).getSystemName());
	}

	@Test
	public void unknownOrEmptyGroupIsRejected() throws Exception {
		for (long groupId : new long[] { 999, 24 }) {
			try {
				RuleEngine.calculateGroupScore(groupId, 1, new DataItem(), new ArrayList<AuditRuleResult>());
				fail("group " + groupId);
			} catch (RuleEngineException e) {
				// expected
			}
		}
	}

	@Test
	public void ruleWhoseConfigsDoNotCompileFailsToInit() {
		// max of a single value names no FunctionUtil method
		assertFalse(RuleEngine.initRule(RuleDataFactory.getRuleItem(16L)));
	}
}
