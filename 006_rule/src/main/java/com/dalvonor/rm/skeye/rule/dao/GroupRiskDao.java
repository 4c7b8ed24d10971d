package com.dalvonor.rm.skeye.rule.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.inf.ibatis.PageInfo;
import com.dalvonor.rm.skeye.rule.model.GroupRisk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persists GroupRisk rows through the groupRisk statements. Group filters use the key ruleGroupId,
 * so callers passing their own map must use that name.
 */
public class GroupRiskDao extends BaseDao {

	/**
	 * GroupRisk create method
	 * 
	 * @param model
	 * @return
	 */
	public GroupRisk createGroupRisk(GroupRisk model) {
		// The id comes from SEQ_RULE, which the other rule tables share. It overwrites any id
		// already on the model, and the same instance is returned.
		model.setId(super.getSequence("SEQ_RULE"));
		dao.insert("groupRisk.insertGroupRisk", model);
		return model;
	}

	/**
	 * delete by pk
	 * 
	 * @param key
	 */
	public void deleteGroupRisk(Object key) {
		dao.delete("groupRisk.deleteGroupRisk", key);
	}
	
	/**
	 * delete by group ID
	 * @param groupId
	 */
	public void deleteGroupRiskByGroupId(Object groupId) {
		Map<String,Object> m = new HashMap<String,Object>();
		m.put("ruleGroupId", groupId);
		dao.delete("groupRisk.deleteGroupRiskByGroupId", m);
	}

	/**
	 * update method
	 * 
	 * @param model
	 */
	public void updateGroupRisk(GroupRisk model) {
		dao.update("groupRisk.updateGroupRisk", model);
	}

	/**
	 * Query for List
	 * 
	 * @param model
	 * @return
	 */
	public List<GroupRisk> queryGroupRiskByModel(GroupRisk model) {
		return dao.queryForList("groupRisk.queryModelGroupRisk", model);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param model
	 * @param page
	 * @return
	 */
	public List<GroupRisk> queryGroupRiskByModelPage(GroupRisk model, PageInfo page) {
		return dao.queryForList("groupRisk.queryModelGroupRisk", model, page);
	}

	/**
	 * Query for List
	 * 
	 * @param map
	 * @return
	 */
	public List<GroupRisk> queryGroupRiskByMap(Map map) {
		return dao.queryForList("groupRisk.queryMapGroupRisk", map);
	}
	
	/**
	 * Query for List by Rule Group ID
	 * 
	 * @param groupId
	 * @return
	 */
	public List<GroupRisk> getGroupRiskByGroupId(Object groupId) {
		Map map = new HashMap();
		map.put("ruleGroupId", groupId);
		return dao.queryForList("groupRisk.queryMapGroupRisk", map);
	}

	/**
	 * Query for List with PageInfo
	 * 
	 * @param map
	 * @param page
	 * @return
	 */
	public List<GroupRisk> queryGroupRiskByMapPage(Map map, PageInfo page) {
		return dao.queryForList("groupRisk.queryMapGroupRisk", map, page);
	}

	/**
	 * Query for object
	 * 
	 * @param model
	 * @return
	 */
	public GroupRisk findGroupRiskByModel(GroupRisk model) {
		// Reuses the list statement, so the model's filter fields must narrow the result to a
		// single row.
		return (GroupRisk) dao.queryForObject("groupRisk.queryModelGroupRisk", model);
	}

	/**
	 * Query for object
	 * 
	 * @param map
	 * @return
	 */
	public GroupRisk findGroupRiskByMap(Map map) {
		return (GroupRisk) dao.queryForObject("groupRisk.queryMapGroupRisk", map);
	}
	
	/**
	 * Query for object
	 * 
	 * @param id
	 * @return
	 */
	public GroupRisk findGroupRiskById(Object id) {
		Map map = new HashMap();
		map.put("id", id);
		// Lookup by id goes through the map statement with only the id key set.
		return (GroupRisk) dao.queryForObject("groupRisk.queryMapGroupRisk", map);

	}
}
