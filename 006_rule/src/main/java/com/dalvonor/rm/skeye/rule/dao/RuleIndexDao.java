package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleIndex rows and answers which rules or complexes reference an index, returned as
 * lists of strings.
 */
public class RuleIndexDao extends BaseDao {

	/**
	 * RuleIndex create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndex createRuleIndex(RuleIndex model) {
		// Ids come from SEQ_RULE and overwrite any id already on the model.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("ruleIndex.insertRuleIndex", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleIndex(Object id) {
		dao.delete("ruleIndex.deleteRuleIndex", id);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleIndex(RuleIndex model) {
		dao.update("ruleIndex.updateRuleIndex", model);
	}
	
	
	/**
	 * check whether the index is used by rules
	 * @param indexId
	 * @return
	 */
	public List<String> getIndexUsedRule(long indexId){
		// The long is boxed into a Long map value under indexId. An empty list means the statement
		// found no rule for this index.
		Map<String,Long> params = new HashMap<String,Long>();
		params.put("indexId", indexId);
		return dao.queryForList("ruleIndex.getIndexUsedRule", params);
	}
	
	/**
	 * check whether the index is used by valid rules
	 * @param indexId
	 * @return
	 */
	public List<String> getIndexUsedValidRule(long indexId){
		Map<String,Long> params = new HashMap<String,Long>();
		params.put("indexId", indexId);
		params.put("state", 1L);
		return dao.queryForList("ruleIndex.getIndexUsedRule", params);
	}
	
	/**
	 * check whether the index is used by complex
	 * @param indexId
	 * @return
	 */
	public List<String> getIndexUsedComplex(long indexId){
		Map<String,Long> params = new HashMap<String,Long>();
		params.put("indexId", indexId);
		// Uses its own statement, getIndexUsedComplex, with the same indexId key as the rule
		// checks.
		return dao.queryForList("ruleIndex.getIndexUsedComplex", params);
	}


	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleIndex> queryRuleIndexByModel(RuleIndex model) {
		return dao.queryForList("ruleIndex.queryModelRuleIndex", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleIndex> queryRuleIndexByModelPage(RuleIndex model,
			PageInfo page) {
		return dao.queryForList("ruleIndex.queryModelRuleIndex", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleIndex> queryRuleIndexByMap(Map map) {
		return dao.queryForList("ruleIndex.queryMapRuleIndex", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleIndex> queryRuleIndexByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleIndex.queryMapRuleIndex", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndex findRuleIndexByModel(RuleIndex model) {
		// The model's filter fields must match at most one row.
		return (RuleIndex) dao.queryForObject("ruleIndex.queryModelRuleIndex",
				model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleIndex findRuleIndexByMap(Map map) {
		return (RuleIndex) dao
				.queryForObject("ruleIndex.queryMapRuleIndex", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleIndex findRuleIndexById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		// Single-row lookup through the map statement with only id set.
		return (RuleIndex) dao.queryForObject("ruleIndex.queryMapRuleIndex", map);
	}
}
