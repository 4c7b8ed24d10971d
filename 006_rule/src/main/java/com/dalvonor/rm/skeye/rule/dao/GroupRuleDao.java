package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.GroupRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists GroupRule rows. The delete and down-list methods key on groupId, while
 * getAllGroupRuleList keys on ruleGroupId; the names must match what each statement reads.
 */
public class GroupRuleDao extends BaseDao {

	/**
	 * GroupRule create method
	 * 
	 * @param model
	 * @return
	 */
	public GroupRule createGroupRule(GroupRule model) {
		// Takes an id from SEQ_RULE and overwrites any id set by the caller.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("groupRule.insertGroupRule", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param key
	 */
	public void deleteGroupRule(Object key) {
		dao.delete("groupRule.deleteGroupRule", key);
	}
	
	/**
	 * delete by group ID
	 * @param groupId
	 */
	public void deleteGroupRuleByGroupId(Object groupId) {
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("groupId", groupId);
		dao.delete("groupRule.deleteGroupRuleByGroupId", m);
	}

	/**
	 * update 
	 * 
	 * @param model
	 */
	public void updateGroupRule(GroupRule model) {
		dao.update("groupRule.updateGroupRule", model);
	}
	
	/**
	 * update list
	 * @param list
	 */
	public void updateGroupRule(List<GroupRule> list) {
		// Each element is a separate update, in list order. An empty list does nothing and a null
		// list throws. Elements already updated stay updated if a later one fails, unless the
		// caller runs this in a transaction.
		for (GroupRule g : list) {
			this.updateGroupRule(g);
		}
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<GroupRule> queryGroupRuleByModel(GroupRule model) {
		return dao.queryForList("groupRule.queryModelGroupRule", model);
	}

	/**
	 * 根据规则组ID把该规则组所有规则（包括被其他规则组利用的规则）查出来返回
	 * 
	 * @param groupId
	 * @return
	 */
	public List<GroupRule> getAllGroupRuleList(Object groupId) {
		Map params = new HashMap();
		params.put("ruleGroupId", groupId);
		// Uses the same statement as queryGroupRuleByMap, keyed on ruleGroupId.
		return dao.queryForList("groupRule.queryMapGroupRule",
				params);
	}	
	
	/**
	 * 根据规则组ID取出其down的规则
	 * 
	 * @param groupId
	 * @return
	 */
	public List<GroupRule> getGroupRuleList(Object groupId) {
		Map params = new HashMap();
		params.put("groupId", groupId);
		// This is a separate statement from getGroupGroupList, though both take the same groupId
		// key.
		return dao.queryForList("groupRule.getGroupRuleList",
				params);
	}
	
	/**
	 * 根据规则组ID取出其down的组（非规则）
	 * 
	 * @param groupId
	 * @return
	 */
	public List<GroupRule> getGroupGroupList(Object groupId) {
		Map params = new HashMap();
		params.put("groupId", groupId);
		return dao.queryForList("groupRule.getGroupGroupList",
				params);
	}
	
	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<GroupRule> queryGroupRuleByModelPage(GroupRule model,
			PageInfo page) {
		return dao.queryForList("groupRule.queryModelGroupRule", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<GroupRule> queryGroupRuleByMap(Map map) {
		return dao.queryForList("groupRule.queryMapGroupRule", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<GroupRule> queryGroupRuleByMapPage(Map map, PageInfo page) {
		return dao.queryForList("groupRule.queryMapGroupRule", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public GroupRule findGroupRuleByModel(GroupRule model) {
		return (GroupRule) dao.queryForObject("groupRule.queryModelGroupRule",
				model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public GroupRule findGroupRuleByMap(Map map) {
		return (GroupRule) dao
				.queryForObject("groupRule.queryMapGroupRule", map);
	}

	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public GroupRule findGroupRuleById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		return (GroupRule) dao.queryForObject("groupRule.queryMapGroupRule", map);
	}
}
