package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleIndexDataSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleIndexDataSet rows. Its statements live under the RuleIndexDataSet namespace, with a
 * capital R.
 */
public class RuleIndexDataSetDao extends BaseDao {

	/**
	 * RuleIndexDataSet create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndexDataSet createRuleIndexDataSet(RuleIndexDataSet model) {
		// Ids come from SEQ_USER_DEFINED_DATASET, not SEQ_RULE, so they are numbered separately
		// from the rule tables.
		model.setId(super.getSequence("SEQ_USER_DEFINED_DATASET"));
		dao.insert("RuleIndexDataSet.insertRuleIndexDataSet", model);
		return model;
	}

	/**
	 * GET Rule DataSet
	 * 
	 * @param dataType
	 * @param systemId
	 * @return
	 */
   public List<RuleIndexDataSet> getRuleDataset(String dataType,long systemId) {
   	// Always filters on state "1" as a string value, so only rows in that state are returned for
   	// the data type and system.
   	Map map = new HashMap();
   	map.put("dataType", dataType);
   	// The primitive systemId is boxed to Long before going into the raw map.
   	map.put("systemId", new Long(systemId));
   	map.put("state", "1");
   	return dao.queryForList("RuleIndexDataSet.queryMapRuleIndexDataSet", map);
   }   
   
	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleIndexDataSet(Object id) {
		dao.delete("RuleIndexDataSet.deleteRuleIndexDataSet", id);
	}

	/**
	 * update
	 * 
	 * @param model
	 */
	public void updateRuleIndexDataSet(RuleIndexDataSet model) {
		dao.update("RuleIndexDataSet.updateRuleIndexDataSet", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleIndexDataSet> queryRuleIndexDataSetByModel(RuleIndexDataSet model) {
		return dao.queryForList("RuleIndexDataSet.queryModelRuleIndexDataSet", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleIndexDataSet> queryRuleIndexDataSetByModelPage(RuleIndexDataSet model, PageInfo page) {
		return dao.queryForList("RuleIndexDataSet.queryModelRuleIndexDataSet", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleIndexDataSet> queryRuleIndexDataSetByMap(Map map) {
		return dao.queryForList("RuleIndexDataSet.queryMapRuleIndexDataSet", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleIndexDataSet> queryRuleIndexDataSetByMapPage(Map map, PageInfo page) {
		// Same statement as the unpaged map query, so results match apart from paging.
		return dao.queryForList("RuleIndexDataSet.queryMapRuleIndexDataSet", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndexDataSet findRuleIndexDataSetByModel(RuleIndexDataSet model) {
		return (RuleIndexDataSet) dao.queryForObject("RuleIndexDataSet.queryModelRuleIndexDataSet", model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleIndexDataSet findRuleIndexDataSetByMap(Map map) {
		return (RuleIndexDataSet) dao.queryForObject("RuleIndexDataSet.queryMapRuleIndexDataSet", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleIndexDataSet findRuleIndexDataSetById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		return (RuleIndexDataSet) dao.queryForObject("RuleIndexDataSet.queryMapRuleIndexDataSet", map);

	}
}
