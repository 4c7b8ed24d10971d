package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the inherited dao, with statements in the "ruleValue" namespace.
 */
public class RuleValueDao extends BaseDao {

	/**
	 * 新增
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return RuleValue
	 */
	public RuleValue createRuleValue(RuleValue model) {
		// The id must be set before the insert so the statement receives it. Any id the caller set
		// is overwritten with the next SEQ_RULE value.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("ruleValue.insertRuleValue", model);
		return model;
	}

	/**
	 * 根据ID删除
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param id
	 */
	public void deleteRuleValue(Object id) {
		dao.delete("ruleValue.deleteRuleValue", id);
	}

	/**
	 * 更新
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 */
	public void updateRuleValue(RuleValue model) {
		dao.update("ruleValue.updateRuleValue", model);
	}

	/**
	 * 按对象条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return java.util.List<RuleValue>
	 */
	public List<RuleValue> queryRuleValueByModel(RuleValue model) {
		return dao.queryForList("ruleValue.queryModelRuleValue", model);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @param page
	 * @return java.util.List<RuleValue>
	 */
	public List<RuleValue> queryRuleValueByModelPage(RuleValue model,
			PageInfo page) {
		return dao.queryForList("ruleValue.queryModelRuleValue", model, page);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @return java.util.List<RuleValue>
	 */
	public List<RuleValue> queryRuleValueByMap(Map map) {
		return dao.queryForList("ruleValue.queryMapRuleValue", map);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @param page
	 * @return java.util.List<RuleValue>
	 */
	public List<RuleValue> queryRuleValueByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleValue.queryMapRuleValue", map, page);
	}

	/**
	 * 查询单个对象
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param model
	 * @return RuleValue
	 */
	public RuleValue findRuleValueByModel(RuleValue model) {
		// Reuses the statement behind the list queries, so the model must match at most one row.
		return (RuleValue) dao.queryForObject("ruleValue.queryModelRuleValue",
				model);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param map
	 * @return RuleValue
	 */
	public RuleValue findRuleValueByMap(Map map) {
		return (RuleValue) dao
				.queryForObject("ruleValue.queryMapRuleValue", map);
	}

	/**
	 * 根据ID获取信息
	 * <p>
	 * ----------------------------------------------------------<br>
	 *
	 * @param id
	 * @return RuleValue
	 */
	public RuleValue findRuleValueById(Object id) {
		Map map = new HashMap();
		// The key "id" must match the parameter name in queryMapRuleValue.
		map.put("id", id);
		return (RuleValue) dao.queryForObject("ruleValue.queryMapRuleValue",
				map);
	}

}
