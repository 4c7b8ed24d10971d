package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleGroup rows. Unlike GroupRuleDao and GroupRiskDao, this class deletes only by
 * primary key.
 */
public class RuleGroupDao extends BaseDao {

	/**
	 * RuleGroup create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleGroup createRuleGroup(RuleGroup model) {
		// The model passed in gets a SEQ_RULE id before the insert and is then returned, so
		// callers can read the new id from their own reference.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("ruleGroup.insertRuleGroup", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleGroup(Object id) {
		dao.delete("ruleGroup.deleteRuleGroup", id);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleGroup(RuleGroup model) {
		dao.update("ruleGroup.updateRuleGroup", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleGroup> queryRuleGroupByModel(RuleGroup model) {
		return dao.queryForList("ruleGroup.queryModelRuleGroup", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleGroup> queryRuleGroupByModelPage(RuleGroup model,
			PageInfo page) {
		return dao.queryForList("ruleGroup.queryModelRuleGroup", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleGroup> queryRuleGroupByMap(Map map) {
		return dao.queryForList("ruleGroup.queryMapRuleGroup", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleGroup> queryRuleGroupByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleGroup.queryMapRuleGroup", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleGroup findRuleGroupByModel(RuleGroup model) {
		// Filter fields on the model must single out one row.
		return (RuleGroup) dao.queryForObject("ruleGroup.queryModelRuleGroup",
				model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleGroup findRuleGroupByMap(Map map) {
		return (RuleGroup) dao
				.queryForObject("ruleGroup.queryMapRuleGroup", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleGroup findRuleGroupById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		// Lookup by id reuses the map statement; only the id key is set.
		return (RuleGroup) dao.queryForObject("ruleGroup.queryMapRuleGroup", map);

	}

}
