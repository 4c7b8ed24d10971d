package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleItem rows and lists the groups that use a rule.
 */
public class RuleItemDao extends BaseDao {

	/**
	 * RuleItem create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleItem createRuleItem(RuleItem model) {
		// Ids come from SEQ_RULE and replace any id on the model.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("ruleItem.insertRuleItem", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleItem(Object id) {
		dao.delete("ruleItem.deleteRuleItem", id);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleItem(RuleItem model) {
		dao.update("ruleItem.updateRuleItem", model);
	}
	
	/**
	 * getRuleUsedGroup
	 * @param ruleId
	 * @return
	 */
	public List<String> getRuleUsedGroup(long ruleId){
		Map<String,Long> params = new HashMap<String,Long>();
		params.put("ruleId", ruleId);
		// Passes only ruleId. getRuleUsedValidGroup runs the same statement with extra keys, so
		// the statement must treat ruleType and state as optional.
		return dao.queryForList("ruleItem.getRuleUsedGroup", params);
	}
	
	/**
	 * getRuleUsedGroup,not include invalid group
	 * @param ruleId
	 * @param ruleType
	 * @return
	 */
	public List<String> getRuleUsedValidGroup(long ruleId,int ruleType){
		Map<String,Long> params = new HashMap<String,Long>();
		params.put("ruleId", ruleId);
		// ruleType is widened to Long because the map only holds Long values; state is fixed at
		// 1L.
		params.put("ruleType", new Long(ruleType));
		params.put("state", 1L);
		return dao.queryForList("ruleItem.getRuleUsedGroup", params);
	}
	
	
	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleItem> queryRuleItemByModel(RuleItem model) {
		return dao.queryForList("ruleItem.queryModelRuleItem", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleItem> queryRuleItemByModelPage(RuleItem model, PageInfo page) {
		return dao.queryForList("ruleItem.queryModelRuleItem", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleItem> queryRuleItemByMap(Map map) {
		return dao.queryForList("ruleItem.queryMapRuleItem", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleItem> queryRuleItemByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleItem.queryMapRuleItem", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleItem findRuleItemByModel(RuleItem model) {
		return (RuleItem) dao.queryForObject("ruleItem.queryModelRuleItem",
				model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleItem findRuleItemByMap(Map map) {
		// The map filter must match at most one row, since a single object is returned.
		return (RuleItem) dao.queryForObject("ruleItem.queryMapRuleItem", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleItem findRuleItemById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		return (RuleItem) dao.queryForObject("ruleItem.queryMapRuleItem", map);
	}
}
