/*
 * Checks that RuleLogService writes a group row with its detail and input rows through three DAOs
 * that share one RuleDb, both call by call and from a list of AuditLogItem. The helpers build the
 * fixtures, and entries that lack a bizId or a group are expected to write nothing. After two
 * single saves and one batch save, the test expects two groups (T1, T2), three details and two
 * inputs.
 */
package com.dalvonor.rm.skeye.rule.engine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dalvonor.rm.skeye.rule.RuleDb;
import com.dalvonor.rm.skeye.rule.dao.RuleLogDetailDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogGroupDao;
import com.dalvonor.rm.skeye.rule.dao.RuleLogInputDao;
import com.dalvonor.rm.skeye.rule.model.AuditLogItem;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;
import com.dalvonor.rm.skeye.rule.model.RuleLogGroup;
import com.dalvonor.rm.skeye.rule.model.RuleLogInput;

/**
 * The audit log of group runs, saved one by one and in a batch, read back through the DAOs.
 */
public class RuleLogServiceTest {

	/**
	 * Every group built here has groupId 21, so any saved detail is expected to carry 21, as
	 * asserted below.
	 */
	static RuleLogGroup group(String bizId) {
		RuleLogGroup g = new RuleLogGroup();
		g.setGroupId(21L);
		g.setBizId(bizId);
		g.setBizType("txn");
		return g;
	}

	/**
	 * Builds one detail per rule id, each marked hit with type 1 and weight 15; details(11, 12)
	 * gives two rows.
	 */
	static List<RuleLogDetail> details(long... ruleIds) {
		List<RuleLogDetail> list = new ArrayList<RuleLogDetail>();
		for (long ruleId : ruleIds) {
			RuleLogDetail d = new RuleLogDetail();
			d.setRuleId(ruleId);
			d.setRuleType(1L);
			d.setIsHit(1L);
			d.setWeight(15.0);
			list.add(d);
		}
		return list;
	}

	/**
	 * Wraps the single input in an ArrayList so that the list is mutable, unlike the fixed-size
	 * view that Arrays.asList returns.
	 */
	static List<RuleLogInput> input(String code, String value) {
		RuleLogInput in = new RuleLogInput();
		in.setIndexCode(code);
		in.setInputValue(value);
		in.setDataLength(1L);
		return new ArrayList<RuleLogInput>(Arrays.asList(in));
	}

	@Test
	public void savesTheLogOfRuns() throws Exception {
		// The name passed to RuleDb keeps this test's database apart from the databases that other
		// tests create.
		RuleDb db = new RuleDb("ruleLogServiceTest");
		RuleLogGroupDao groupDao = new RuleLogGroupDao();
		RuleLogDetailDao detailDao = new RuleLogDetailDao();
		RuleLogInputDao inputDao = new RuleLogInputDao();
		groupDao.setDao(db.dao);
		detailDao.setDao(db.dao);
		inputDao.setDao(db.dao);
		RuleLogService service = new RuleLogService();
		service.setRuleLogGroupDao(groupDao);
		service.setRuleLogDetailDao(detailDao);
		service.setRuleLogInputDao(inputDao);

		service.saveRuleGroupAuditLog(group("T1"), details(11, 12), input("amount", "1000"));
		// a group without its keys writes nothing
		service.saveRuleGroupAuditLog(group(null), details(13), input("cnt", "8"));

		AuditLogItem item = new AuditLogItem();
		item.setRuleLogGroup(group("T2"));
		item.setDetailList(details(14));
		item.setInputList(input("mcc", "5933"));
		// This item has details and inputs but no group, so none of its rows (rule 15, cnt 9)
		// should be stored.
		AuditLogItem noGroup = new AuditLogItem();
		noGroup.setDetailList(details(15));
		noGroup.setInputList(input("cnt", "9"));
		service.saveRuleGroupAuditLog(Arrays.asList(item, noGroup));

		// An empty model matches every group; index 1 is T2 only if rows come back in insert
		// order.
		List<RuleLogGroup> groups = groupDao.queryRuleLogGroupByModel(new RuleLogGroup());
		assertEquals(2, groups.size());
		assertEquals("T2", groupDao.findRuleLogGroupById(groups.get(1).getId()).getBizId());

		Map<String, Object> byBiz = new HashMap<String, Object>();
		byBiz.put("bizId", "T1");
		List<RuleLogDetail> t1 = detailDao.queryRuleLogDetailByMap(byBiz);
		assertEquals(2, t1.size());
		// the details take the group's keys and time
		assertEquals(Long.valueOf(21), t1.get(0).getGroupId());
		// The detail's createTime is expected to equal the first group's, which shows the details
		// take the time of their group row.
		assertEquals(groups.get(0).getCreateTime(), t1.get(1).getCreateTime());
		// 3 = rules 11 and 12 from T1 plus rule 14 from T2; rules 13 and 15 were never written.
		assertEquals(3, detailDao.queryRuleLogDetailByModel(new RuleLogDetail()).size());

		List<RuleLogInput> inputs = inputDao.queryRuleLogInputByModel(new RuleLogInput());
		assertEquals(2, inputs.size());
		assertEquals("T2", inputs.get(1).getBizId());
		assertEquals("5933", inputs.get(1).getInputValue());
	}
}
