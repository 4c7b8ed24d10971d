package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleLogInput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the inherited dao, with statements in the "ruleLogInput" namespace. As in
 * RuleLogGroupDao, no id is assigned before insert.
 */
public class RuleLogInputDao extends BaseDao {

	/**
	 * 新增
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return RuleLogInput
	 */
	public RuleLogInput createRuleLogInput(RuleLogInput model) {
		// The caller's own object is returned, not a row read back after the insert.
		dao.insert("ruleLogInput.insertRuleLogInput", model);
		return model;
	}
	/**
	 * 批量新增
	 *
	 * @param inputList
	 */
	public void createRuleLogInputBatch(List<RuleLogInput> inputList) {
		// super.dao is the same inherited field the other methods reach as dao. The batch path
		// shares the single-insert statement.
		super.dao.insertBatch("ruleLogInput.insertRuleLogInput",inputList);
	}
	/**
	 * 根据ID删除
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param id
	 */
	public void deleteRuleLogInput(Object id) {
		dao.delete("ruleLogInput.deleteRuleLogInput", id);
	}

	/**
	 * 更新
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 */
	public void updateRuleLogInput(RuleLogInput model) {
		dao.update("ruleLogInput.updateRuleLogInput", model);
	}

	/**
	 * 按对象条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return java.util.List<RuleLogInput>
	 */
	public List<RuleLogInput> queryRuleLogInputByModel(RuleLogInput model) {
		return dao.queryForList("ruleLogInput.queryModelRuleLogInput", model);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @param page
	 * @return java.util.List<RuleLogInput>
	 */
	public List<RuleLogInput> queryRuleLogInputByModelPage(RuleLogInput model,
			PageInfo page) {
		return dao.queryForList("ruleLogInput.queryModelRuleLogInput", model,
				page);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @return java.util.List<RuleLogInput>
	 */
	public List<RuleLogInput> queryRuleLogInputByMap(Map map) {
		return dao.queryForList("ruleLogInput.queryMapRuleLogInput", map);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @param page
	 * @return java.util.List<RuleLogInput>
	 */
	public List<RuleLogInput> queryRuleLogInputByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleLogInput.queryMapRuleLogInput", map, page);
	}

	/**
	 * 查询单个对象
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return RuleLogInput
	 */
	public RuleLogInput findRuleLogInputByModel(RuleLogInput model) {
		// Reuses the statement behind the list queries, so the model must match at most one row.
		return (RuleLogInput) dao.queryForObject(
				"ruleLogInput.queryModelRuleLogInput", model);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @return RuleLogInput
	 */
	public RuleLogInput findRuleLogInputByMap(Map map) {
		return (RuleLogInput) dao.queryForObject(
				"ruleLogInput.queryMapRuleLogInput", map);
	}

	/**
	 * 根据ID获取信息
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param id
	 * @return RuleLogInput
	 */
	public RuleLogInput findRuleLogInputById(Object id) {
		Map map = new HashMap();
		// The lookup key here is "id", unlike "groupid" in RuleLogGroupDao. It must match
		// queryMapRuleLogInput.
		map.put("id", id);
		return (RuleLogInput) dao.queryForObject(
				"ruleLogInput.queryMapRuleLogInput", map);
	}

}
