package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleLogDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleLogDetail rows. Like the other rule log DAOs, it takes no id from a sequence.
 */
public class RuleLogDetailDao extends BaseDao {

	/**
	 * RuleLogDetail create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleLogDetail createRuleLogDetail(RuleLogDetail model) {
		// No id is assigned here; the model is inserted as given and returned unchanged by this
		// method.
		dao.insert("ruleLogDetail.insertRuleLogDetail", model);
		return model;
	}
	

	/**
	 * RuleLogDetail batch create method
	 * 
	 * @param detailList
	 */
	public void createRuleLogDetailBatch(List<RuleLogDetail> detailList) {
		// Batch insert reuses the single-row statement, so every element needs the same fields as
		// a single create. An empty list is passed straight through.
		super.dao.insertBatch("ruleLogDetail.insertRuleLogDetail", detailList);
	}

	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleLogDetail(Object id) {
		dao.delete("ruleLogDetail.deleteRuleLogDetail", id);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleLogDetail(RuleLogDetail model) {
		dao.update("ruleLogDetail.updateRuleLogDetail", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleLogDetail> queryRuleLogDetailByModel(RuleLogDetail model) {
		return dao.queryForList("ruleLogDetail.queryModelRuleLogDetail", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleLogDetail> queryRuleLogDetailByModelPage(RuleLogDetail model,
			PageInfo page) {
		// Same statement as the unpaged model query, so paging applies to the same filter.
		return dao.queryForList("ruleLogDetail.queryModelRuleLogDetail", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleLogDetail> queryRuleLogDetailByMap(Map map) {
		return dao.queryForList("ruleLogDetail.queryMapRuleLogDetail", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleLogDetail> queryRuleLogDetailByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleLogDetail.queryMapRuleLogDetail", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleLogDetail findRuleLogDetailByModel(RuleLogDetail model) {
		return (RuleLogDetail) dao.queryForObject("ruleLogDetail.queryModelRuleLogDetail", model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleLogDetail findRuleLogDetailByMap(Map map) {
		return (RuleLogDetail) dao
				.queryForObject("ruleLogDetail.queryMapRuleLogDetail", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleLogDetail findRuleLogDetailById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		return (RuleLogDetail) dao.queryForObject("ruleLogDetail.queryMapRuleLogDetail", map);
	}
}
