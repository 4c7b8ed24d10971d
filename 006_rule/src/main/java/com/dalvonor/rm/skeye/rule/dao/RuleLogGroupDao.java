package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.RuleLogGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the inherited dao. Every method names a statement in the "ruleLogGroup"
 * namespace, so a renamed statement id must be changed here too. Nothing here assigns an id before
 * insert.
 */
public class RuleLogGroupDao extends BaseDao {

	/**
	 * 新增
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param model
	 * @return RuleLogGroup
	 */
	public RuleLogGroup createRuleLogGroup(RuleLogGroup model) {
		// The caller's own object is returned, not a row read back after the insert.
		dao.insert("ruleLogGroup.insertRuleLogGroup", model);
		return model;
	}
	/**
	 * 批量新增
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param list
	 */
	public void createRuleLogGroupBatch (List<RuleLogGroup> list){
		// Uses the same statement as the single insert, so both paths write the same columns.
		dao.insertBatch("ruleLogGroup.insertRuleLogGroup",list);
	}
	/**
	 * 根据ID删除
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param id
	 */
	public void deleteRuleLogGroup(Object id) {
		dao.delete("ruleLogGroup.deleteRuleLogGroup", id);
	}

	/**
	 * 更新
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param model
	 */
	public void updateRuleLogGroup(RuleLogGroup model) {
		dao.update("ruleLogGroup.updateRuleLogGroup", model);
	}

	/**
	 * 按对象条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param model
	 * @return java.util.List<RuleLogGroup>
	 */
	public List<RuleLogGroup> queryRuleLogGroupByModel(RuleLogGroup model) {
		return dao.queryForList("ruleLogGroup.queryModelRuleLogGroup", model);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param model
	 * @param page
	 * @return java.util.List<RuleLogGroup>
	 */
	public List<RuleLogGroup> queryRuleLogGroupByModelPage(RuleLogGroup model,
			PageInfo page) {
		return dao.queryForList("ruleLogGroup.queryModelRuleLogGroup", model,
				page);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param map
	 * @return java.util.List<RuleLogGroup>
	 */
	public List<RuleLogGroup> queryRuleLogGroupByMap(Map map) {
		return dao.queryForList("ruleLogGroup.queryMapRuleLogGroup", map);
	}

	/**
	 * 分页查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param map
	 * @param page
	 * @return java.util.List<RuleLogGroup>
	 */
	public List<RuleLogGroup> queryRuleLogGroupByMapPage(Map map, PageInfo page) {
		return dao.queryForList("ruleLogGroup.queryMapRuleLogGroup", map, page);
	}

	/**
	 * 查询单个对象
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param model
	 * @return RuleLogGroup
	 */
	public RuleLogGroup findRuleLogGroupByModel(RuleLogGroup model) {
		// Reuses the statement behind the list queries, so the model's fields must narrow the
		// match to a single row.
		return (RuleLogGroup) dao.queryForObject(
				"ruleLogGroup.queryModelRuleLogGroup", model);
	}

	/**
	 * 根据条件查询
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param map
	 * @return RuleLogGroup
	 */
	public RuleLogGroup findRuleLogGroupByMap(Map map) {
		return (RuleLogGroup) dao.queryForObject(
				"ruleLogGroup.queryMapRuleLogGroup", map);
	}

	/**
	 * 根据ID获取信息
	 * <p>
	 * ----------------------------------------------------------<br>
	 * 
	 * @param groupid
	 * @return RuleLogGroup
	 */
	public RuleLogGroup findRuleLogGroupById(Object groupid) {
		Map map = new HashMap();
		// The key is "groupid", not "id", and it must match the parameter name used in
		// queryMapRuleLogGroup.
		map.put("groupid", groupid);
		return (RuleLogGroup) dao.queryForObject(
				"ruleLogGroup.queryMapRuleLogGroup", map);
	}

}
