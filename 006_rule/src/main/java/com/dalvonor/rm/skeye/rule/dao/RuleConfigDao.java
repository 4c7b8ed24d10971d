package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleConfig rows. deleteRuleConfig passes the id directly as the parameter, while
 * deleteRuleConfigByRuleId wraps ruleId in a map under that key.
 */
public class RuleConfigDao extends BaseDao {

	/**
	 * RuleConfig create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleConfig createRuleConfig(RuleConfig model) {
		// Ids come from SEQ_RULE, the same sequence as the other rule tables, and replace any id
		// on the model.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("ruleConfig.insertRuleConfig", model);
		return model;
	}

	/**
	 * delete RuleConfig
	 * 
	 * @param ruleConfigId
	 */
	public void deleteRuleConfig(Object ruleConfigId) {
		dao.delete("ruleConfig.deleteRuleConfig", ruleConfigId);
	}
	
	/**
	 * delete RuleConfig by rule ID
	 * 
	 * @param ruleId
	 */
	public void deleteRuleConfigByRuleId(Object ruleId) {
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("ruleId", ruleId);
		dao.delete("ruleConfig.deleteRuleConfigByRuleId", m);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleConfig(RuleConfig model) {
		dao.update("ruleConfig.updateRuleConfig", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleConfig> queryRuleConfigByModel(RuleConfig model) {
		return dao.queryForList("ruleConfig.queryModelRuleConfig", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleConfig> queryRuleConfigByModelPage(RuleConfig model,
			PageInfo page) {
		// Same statement as the unpaged query, so paging applies to exactly the same filter.
		return dao.queryForList("ruleConfig.queryModelRuleConfig", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleConfig> queryRuleConfigByMap(Map map) {
		return dao.queryForList("ruleConfig.queryMapRuleConfig", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleConfig> queryRuleConfigByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleConfig.queryMapRuleConfig", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleConfig findRuleConfigByModel(RuleConfig model) {
		return (RuleConfig) dao.queryForObject(
				"ruleConfig.queryModelRuleConfig", model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleConfig findRuleConfigByMap(Map map) {
		// The map filter must select at most one row because a single object is returned.
		return (RuleConfig) dao.queryForObject(
				"ruleConfig.queryMapRuleConfig", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleConfig findRuleConfigById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		return (RuleConfig) dao.queryForObject("ruleConfig.queryMapRuleConfig", map);

	}
}
