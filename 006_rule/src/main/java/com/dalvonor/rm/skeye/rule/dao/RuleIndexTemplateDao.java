package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleIndexTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists RuleIndexTemplate rows. Its statements are named indexTemplate, not after the class, so
 * renaming the mapping means changing every call here.
 */
public class RuleIndexTemplateDao extends BaseDao {

	/**
	 * RuleIndexTemplate create method
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndexTemplate createRuleIndexTemplate(RuleIndexTemplate model) {
		// Takes the id from SEQ_RULE, overwriting any caller id, then inserts and returns the same
		// instance.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("indexTemplate.insertIndexTemplate", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param id
	 */
	public void deleteRuleIndexTemplate(Object id) {
		dao.delete("indexTemplate.deleteIndexTemplate", id);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateRuleIndexTemplate(RuleIndexTemplate model) {
		dao.update("indexTemplate.updateIndexTemplate", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<RuleIndexTemplate> queryRuleIndexTemplateByModel(RuleIndexTemplate model) {
		return dao.queryForList("indexTemplate.queryModelIndexTemplate", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<RuleIndexTemplate> queryRuleIndexTemplateByModelPage(RuleIndexTemplate model,
			PageInfo page) {
		// Shares the statement of the unpaged model query; only paging differs.
		return dao.queryForList("indexTemplate.queryModelIndexTemplate", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<RuleIndexTemplate> queryRuleIndexTemplateByMap(Map map) {
		return dao.queryForList("indexTemplate.queryMapIndexTemplate", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<RuleIndexTemplate> queryRuleIndexTemplateByMapPage(Map map, PageInfo page) {
		return dao.queryForList("indexTemplate.queryMapIndexTemplate", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public RuleIndexTemplate findRuleIndexTemplateByModel(RuleIndexTemplate model) {
		return (RuleIndexTemplate) dao.queryForObject("indexTemplate.queryModelIndexTemplate", model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public RuleIndexTemplate findRuleIndexTemplateByMap(Map map) {
		return (RuleIndexTemplate) dao
				.queryForObject("indexTemplate.queryMapIndexTemplate", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public RuleIndexTemplate findRuleIndexTemplateById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		// Lookup by id reuses the map statement with just the id key, which must pick out one row.
		return (RuleIndexTemplate) dao.queryForObject("indexTemplate.queryMapIndexTemplate", map);
	}
}
