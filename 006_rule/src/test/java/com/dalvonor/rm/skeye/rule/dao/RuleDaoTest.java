/*
 * Exercises the rule DAOs against one fresh H2 database. Every DAO is pointed at the same Dao, and
 * a small set of indexes, rules, condition lines, groups, a risk, a dataset and a value is
 * created. The assertions then cover lookups, an update, queries by model, map and page, the
 * used-by lookups and deletes. The steps reuse the rows created earlier, so their order matters.
 */
package com.dalvonor.rm.skeye.rule.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.RuleDb;
import com.dalvonor.rm.skeye.rule.model.GroupRisk;
import com.dalvonor.rm.skeye.rule.model.GroupRule;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleIndexDataSet;
import com.dalvonor.rm.skeye.rule.model.RuleItem;
import com.dalvonor.rm.skeye.rule.model.RuleValue;

/**
 * Rule definitions created, read, changed and deleted through the DAOs.
 */
public class RuleDaoTest {

	RuleIndexDao indexDao = new RuleIndexDao();
	RuleItemDao ruleDao = new RuleItemDao();
	RuleConfigDao configDao = new RuleConfigDao();
	RuleGroupDao groupDao = new RuleGroupDao();
	GroupRuleDao groupRuleDao = new GroupRuleDao();
	GroupRiskDao riskDao = new GroupRiskDao();
	RuleIndexDataSetDao datasetDao = new RuleIndexDataSetDao();
	RuleValueDao valueDao = new RuleValueDao();

	/**
	 * Creates an index for system 40. The sign "-" is set only when a first sub-index is given, so
	 * index("net", 3, a, b) describes a minus b.
	 */
	RuleIndex index(String code, long type, Long sub1, Long sub2) {
		RuleIndex index = new RuleIndex();
		index.setSystemId(40L);
		index.setCode(code);
		index.setName(code);
		index.setIndexType(type);
		index.setSubIndex1(sub1);
		index.setOpSign(sub1 == null ? null : "-");
		index.setSubIndex2(sub2);
		return indexDao.createRuleIndex(index);
	}

	/**
	 * The group is created first because the link row needs its generated id. The link is always
	 * given rule type 1.
	 */
	RuleGroup group(String name, long state, RuleItem rule) {
		RuleGroup group = new RuleGroup();
		group.setName(name);
		group.setState(state);
		groupDao.createRuleGroup(group);
		GroupRule gr = new GroupRule();
		gr.setRuleGroupId(group.getId());
		gr.setRuleId(rule.getId());
		gr.setRuleType(1L);
		groupRuleDao.createGroupRule(gr);
		return group;
	}

	@Test
	public void maintainsRuleDefinitions() throws Exception {
		RuleDb db = new RuleDb("ruleDaoTest");
		// All DAOs share one Dao, so rows written through one are seen by the others.
		for (BaseDao d : new BaseDao[] { indexDao, ruleDao, configDao, groupDao, groupRuleDao, riskDao, datasetDao, valueDao }) {
			d.setDao(db.dao);
		}
		RuleIndex amount = index("amount", 1, null, null);
		RuleIndex refund = index("refund", 1, null, null);
		RuleIndex net = index("net", 3, amount.getId(), refund.getId());
		// Expects ids 1 to 3 in creation order, so the database must have no earlier rows.
		assertEquals("[1, 2, 3]", "[" + amount.getId() + ", " + refund.getId() + ", " + net.getId() + "]");

		RuleItem rule = new RuleItem();
		rule.setName("big refund");
		rule.setState(1L);
		ruleDao.createRuleItem(rule);
		RuleConfig rc = new RuleConfig();
		rc.setRuleId(rule.getId());
		rc.setIndexId(refund.getId());
		rc.setExpCode(">");
		rc.setExpIndexId(amount.getId());
		configDao.createRuleConfig(rc);
		// The draft has state 0 and its own line on amount, so it appears in the plain used-by
		// lookup but not in the valid-rule one.
		RuleItem draft = new RuleItem();
		draft.setName("draft");
		draft.setState(0L);
		ruleDao.createRuleItem(draft);
		RuleConfig dc = new RuleConfig();
		dc.setRuleId(draft.getId());
		dc.setIndexId(amount.getId());
		configDao.createRuleConfig(dc);
		RuleGroup valid = group("valid", 1, rule);
		// The same rule is linked to a state 1 group and a state 0 group, which lets the
		// valid-group lookup be told apart from the plain one.
		RuleGroup invalid = group("invalid", 0, rule);
		GroupRisk risk = new GroupRisk();
		risk.setRuleGroupId(valid.getId());
		risk.setRiskCode("FRAUD");
		riskDao.createGroupRisk(risk);
		RuleIndexDataSet ds = new RuleIndexDataSet();
		ds.setDataType("0");
		ds.setSystemId(40L);
		ds.setState(1L);
		ds.setData("5933,7995");
		assertEquals(Long.valueOf(1), datasetDao.createRuleIndexDataSet(ds).getId());
		RuleValue limit = new RuleValue();
		limit.setName("limit");
		limit.setValue("500");
		valueDao.createRuleValue(limit);

		// find, with the config's indexes joined in; update
		RuleConfig found = configDao.findRuleConfigById(rc.getId());
		// The found line carries the codes of its index and comparison index, not just their ids.
		assertEquals("refund > amount", found.getIndexCode() + " " + found.getExpCode() + " " + found.getExpIndexCode());
		rule.setName("refund over amount");
		ruleDao.updateRuleItem(rule);
		assertEquals("refund over amount", ruleDao.findRuleItemById(rule.getId()).getName());
		assertEquals("500", valueDao.findRuleValueById(limit.getId()).getValue());

		// by model, by map and a page
		RuleIndex basic = new RuleIndex();
		basic.setIndexType(1L);
		// Only amount and refund have type 1, since net was created with type 3.
		assertEquals(2, indexDao.queryRuleIndexByModel(basic).size());
		assertEquals("5933,7995", datasetDao.getRuleDataset("0", 40).get(0).getData());
		// With three indexes created, the requested page is expected to begin with net, the third
		// one.
		assertEquals("net", indexDao.queryRuleIndexByMapPage(new HashMap(), new PageInfo(2, 2)).get(0).getCode());
		assertEquals("FRAUD", riskDao.getGroupRiskByGroupId(valid.getId()).get(0).getRiskCode());

		// used by
		assertEquals("[draft, refund over amount]", indexDao.getIndexUsedRule(amount.getId()).toString());
		assertEquals("[refund over amount]", indexDao.getIndexUsedValidRule(amount.getId()).toString());
		assertEquals("[net]", indexDao.getIndexUsedComplex(refund.getId()).toString());
		assertEquals("[invalid, valid]", ruleDao.getRuleUsedGroup(rule.getId()).toString());
		assertEquals("[valid]", ruleDao.getRuleUsedValidGroup(rule.getId(), 1).toString());

		// delete
		configDao.deleteRuleConfigByRuleId(rule.getId());
		// After the renamed rule's lines are removed, only the draft still uses amount.
		assertEquals("[draft]", indexDao.getIndexUsedRule(amount.getId()).toString());
		groupRuleDao.deleteGroupRuleByGroupId(invalid.getId());
		assertEquals("[valid]", ruleDao.getRuleUsedGroup(rule.getId()).toString());
		riskDao.deleteGroupRiskByGroupId(valid.getId());
		assertEquals(0, riskDao.getGroupRiskByGroupId(valid.getId()).size());
		// Deletion is checked by a find that returns null.
		indexDao.deleteRuleIndex(net.getId());
		assertNull(indexDao.findRuleIndexById(net.getId()));
		Map<String, Object> byGroup = new HashMap<String, Object>();
		byGroup.put("ruleGroupId", valid.getId());
		// The map lookup by group id finds the link that is left for the valid group.
		assertEquals(rule.getId(), groupRuleDao.findGroupRuleByMap(byGroup).getRuleId());
	}
}
