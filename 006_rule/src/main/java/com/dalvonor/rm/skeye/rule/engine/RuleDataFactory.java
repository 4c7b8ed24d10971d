/*
 * Caches rule indexes, rules, rule configs, rule groups, group links and datasets read through a
 * Dao, and builds the expression text that rules use to read values from a dataItem. initRuleData
 * loads everything, or one system's data, into new maps. It compiles active rules with
 * RuleEngine.initRule, links groups to their rules and sub-groups, and then swaps the new maps in.
 * refreshRuleData reloads indexes and datasets and one rule in place. The getValid methods run a
 * full load when their map is empty and keep entries of one system with state 1; setDao must be
 * called before any load, since every load reads through the dao.
 */
package com.dalvonor.rm.skeye.rule.engine;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.enumdata.DataCategoryEnum;
import com.dalvonor.rm.skeye.enumdata.DataTypeEnum;
import com.dalvonor.rm.skeye.rule.model.GroupRisk;
import com.dalvonor.rm.skeye.rule.model.GroupRule;
import com.dalvonor.rm.skeye.rule.model.RuleConfig;
import com.dalvonor.rm.skeye.rule.model.RuleGroup;
import com.dalvonor.rm.skeye.rule.model.RuleIndex;
import com.dalvonor.rm.skeye.rule.model.RuleIndexDataSet;
import com.dalvonor.rm.skeye.rule.model.RuleItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the rule caches in static maps, so every instance shares them. Writers rebuild them under
 * lock, but the getters read without it: initRuleData fills new maps and only then puts them in
 * place of the old ones.
 */
public class RuleDataFactory {

	private static Log	log	= LogFactory.getLog(RuleDataFactory.class);

	/**
	 * Each key joins a category code with a data type code, in that order.
	 */
	public static final String	singleString	= DataCategoryEnum.SINGLE.getCode()
			+ DataTypeEnum.STRING.getCode();
	public static final String	singleLong	= DataCategoryEnum.SINGLE.getCode()
			+ DataTypeEnum.LONG.getCode();
	public static final String	singleDouble	= DataCategoryEnum.SINGLE.getCode()
			+ DataTypeEnum.DOUBLE.getCode();
	
	public static final String	arrayString	= DataCategoryEnum.ARRAY.getCode()
			+ DataTypeEnum.STRING.getCode();
	public static final String	arrayLong	= DataCategoryEnum.ARRAY.getCode()
			+ DataTypeEnum.LONG.getCode();
	public static final String	arrayDouble	= DataCategoryEnum.ARRAY.getCode()
			+ DataTypeEnum.DOUBLE.getCode();

	public static final String	collectionString	= DataCategoryEnum.COLLECTION.getCode()
			+ DataTypeEnum.STRING.getCode();
	public static final String	collectionLong	= DataCategoryEnum.COLLECTION.getCode()
			+ DataTypeEnum.LONG.getCode();
	public static final String	collectionDouble	= DataCategoryEnum.COLLECTION.getCode()
			+ DataTypeEnum.DOUBLE.getCode();
	
	/**
	 * initRuleData replaces each map whole and refreshRuleData updates the current ones in place;
	 * volatile makes a newly assigned map visible to readers at once.
	 */
	private static volatile Map<String, RuleIndex> indexDataMap = new ConcurrentHashMap<String, RuleIndex>();
	private static volatile Map<Long, RuleIndex> indexIdDataMap = new ConcurrentHashMap<Long, RuleIndex>();
	private static volatile Map<Long, RuleItem> ruleDataMap = new ConcurrentHashMap<Long, RuleItem>();
	private static volatile Map<Long, RuleGroup> groupDataMap = new ConcurrentHashMap<Long, RuleGroup>();
	private static volatile Map<Long, RuleConfig> ruleCfgDataMap = new ConcurrentHashMap<Long, RuleConfig>();
	private static volatile Map<Long, RuleIndexDataSet> datasetDataMap = new ConcurrentHashMap<Long, RuleIndexDataSet>();
	
	/**
	 * Holds the ids of groups that a type-2 group link points to; getValidRuleGroup leaves these
	 * out so that it returns only top-level groups.
	 */
	private static volatile Set<Long> subGroupIdSet = new HashSet<Long>();
	
	private Dao dao;
	/**
	 * The lock is static, like the caches, so rebuilds and refreshes started from any instance run
	 * one at a time.
	 */
	private static Object lock = new Object();
	/**
	 * Set after the first full load; later runs of initRuleData no longer compile rules, while
	 * refreshRuleData and initRules still do.
	 */
	private static boolean isInitializedOK = false;
	/**
	 * Each getter returns null when the key is not in the current cache.
	 */
	public static RuleItem getRuleItem(Long ruleId) {
		return ruleDataMap.get(ruleId);
	}
	public static RuleGroup getGroupItem(Long groupId) {
		return groupDataMap.get(groupId);
	}
	public static RuleIndex getIndex(String indexCode) {
		return indexDataMap.get(indexCode);
	}
	public static RuleIndex getIndex(Long id) {
		return indexIdDataMap.get(id);
	}
	public static RuleConfig getRuleConfigItem(Long id) {
		return ruleCfgDataMap.get(id);
	}
	
	public static RuleIndexDataSet getRuleIndexDataSet(Long id) {
		return datasetDataMap.get(id);
	}
	/**
	 * An unknown index code gives an empty type, so getDataExpName then yields
	 * dataItem.get("code") with no type in the method name.
	 */
	public static String getDataType(String indexCode) {
		RuleIndex index = indexDataMap.get(indexCode);
		if(index == null)
			return "";
		return index.getFullDataType();
	}
	public static String getDataExpName(String indexCode) {
		// For index code c whose full data type is T, this gives the text dataItem.getT("c").
		return "dataItem.get"+getDataType(indexCode)+"("+"\""+indexCode+"\")";
	}
	
	public static String getDataOpValName(RuleConfig rc) {
		// Blank means null, empty or whitespace only; in that case the raw operator value text is
		// used as it stands.
		if(StringUtils.isNotBlank(rc.getOpValType())) {
			// The id gets an L suffix so the text is a long literal; type Long and id 7 give
			// dataItem.getOpSingleLong(7L).
			return "dataItem.getOpSingle"+rc.getOpValType()+"("+rc.getId()+"L)";
		}
			
		return rc.getOpValue();
	}
	public static String getDataExpValName(RuleConfig rc) {
		if(StringUtils.isNotBlank(rc.getExpValType())) {
			return "dataItem.getExpSingle"+rc.getExpValType()+"("+rc.getId()+"L)";
		}	
		// Without a value type, a string-typed index gets its expected value wrapped in double
		// quotes, so abc becomes "abc"; other types use the raw text.
		if(DataTypeEnum.STRING.getCode().equals(rc.getIndexDataType())) 
			return "\""+rc.getExpValue()+"\"";
		return rc.getExpValue();
	}
	
	public static Collection<RuleIndex> getAllRuleIndexList() {
		// This is a live view of the map that is current now; after a rebuild it still shows the
		// old map.
		return indexDataMap.values();
	}
	/**
	 * templateCode must not be null, because equals is called on it; the result is a new list in
	 * map order.
	 */
	public static List<RuleIndex> getAllRuleIndexListByTemplateCode(String templateCode) {
		
		Collection<RuleIndex> cc = indexDataMap.values();
		List<RuleIndex> list = new ArrayList<RuleIndex>();
		
		for( RuleIndex ri : cc) {
			
			if(templateCode.equals(ri.getIndexTemplateCode())) {
				
				list.add(ri);
			}
		}
		return list;
	}	
	public static List<RuleItem> getAllRuleItemList(long groupId) {
		
		RuleGroup group = getGroupItem(groupId);
		if(group == null) {
			log.error("getAllRuleItemList::not find group in DataFactory:groupId="+groupId);
			return null;
		}
		// A group with no links gives null, not an empty list, just as an unknown group does, so
		// callers must check for null.
		if(group.groupRuleList.size()<1) {
			log.error("getAllRuleItemList::not find group rule in group:"+group);
			return null;
		}
		List<RuleItem> ruleLt = new ArrayList<RuleItem>();
		List<RuleGroup> groupList = new ArrayList<RuleGroup>();
		groupList.add(group);
		// groupList grows while it is walked, so nested sub-groups are visited too
		for(int i=0;i<groupList.size();i++) {
			RuleGroup g = groupList.get(i);
			for(int k=0;k<g.groupRuleList.size();k++) {
				GroupRule gr = g.groupRuleList.get(k);
				if(gr.getRuleType().intValue() == 1 && gr.getRuleItem() != null) {
					ruleLt.add(gr.getRuleItem());
					continue;
				}
				if(gr.getRuleType().intValue() == 2 && gr.getGroupItem() != null) {
					groupList.add(gr.getGroupItem());
					continue;
				}
				
				// A link whose type is neither 1 nor 2, or whose target was not found when the
				// links were built, is logged and skipped.
				log.error("getAllRuleItemList::basic rule data error:"+gr);
			}
		}
		return ruleLt;
	}
	public List<RuleGroup> getValidRuleGroup(String systemId) {
		
		if(StringUtils.isBlank(systemId))
			return null;
		// This loads every system lazily, only when the map is empty, so a later call for another
		// system finds its groups too.
		if(groupDataMap.isEmpty())
			this.initRuleData();
		List<RuleGroup> lt = new ArrayList<RuleGroup>();
		
		Iterator<RuleGroup> it = groupDataMap.values().iterator();
		while(it.hasNext()) {
			RuleGroup rg = it.next();
			// The group's system id is turned into text before the compare, so systemId "12"
			// matches a stored 12, and a null id becomes "null".
			if(systemId.equals(rg.getSystemId()+"") && rg.getState().intValue() == 1 && !subGroupIdSet.contains(rg.getId())) {
				lt.add(rg);
			}
		}
		return lt;
	}
	public List<RuleItem> getValidRuleList(String systemId) {
		
		if(StringUtils.isBlank(systemId))
			return null;
		// If no rules are loaded at all, the map stays empty and every call runs a full load
		// again.
		if(ruleDataMap.isEmpty())
			this.initRuleData();
		List<RuleItem> lt = new ArrayList<RuleItem>();
		
		Iterator<RuleItem> it = ruleDataMap.values().iterator();
		while(it.hasNext()) {
			RuleItem ri = it.next();
			if(systemId.equals(ri.getSystemId()+"") && ri.getState().intValue() == 1) {
				lt.add(ri);
			}
		}
		return lt;
	}
	public List<RuleItem> getValidRuleList(String systemId,String category) {
		
		if(StringUtils.isBlank(systemId))
			return null;
		if(ruleDataMap.isEmpty()) 
			this.initRuleData();
		List<RuleItem> lt = new ArrayList<RuleItem>();
		
		Iterator<RuleItem> it = ruleDataMap.values().iterator();
		while(it.hasNext()) {
			RuleItem ri = it.next();
			// category is compared with equals, so a null category throws once a rule matches the
			// system and state.
			if(systemId.equals(ri.getSystemId()+"") && ri.getState().intValue() == 1 && category.equals(ri.getCategory())) {
				lt.add(ri);
			}
		}
		return lt;
	}
	/**
	 * Under the lock, this puts every index and dataset into the current maps without removing old
	 * keys, and then reloads a single rule by id. A rule that is found gets its configs; if its
	 * state is 1 it is compiled, and a failed compile throws before the rule is cached. A rule
	 * that is missing is dropped from the rule map.
	 */
	public void refreshRuleData(long ruleId) {
		log.info("--------refreshRuleData------start----ruleId:" + ruleId);
		synchronized (lock) {
			List<RuleIndex> indexList = dao.queryForList("ruleData.getAllIndex");
			if (indexList != null && indexList.size() > 0) {
				for (int i = 0; i < indexList.size(); i++) {
					RuleIndex index = indexList.get(i);
					indexDataMap.put(index.getCode(), index);
					indexIdDataMap.put(index.getId(), index);
				}
			}
			List<RuleIndexDataSet> dsList = dao.queryForList("ruleData.getAllRuleDataset");
			if (dsList != null && dsList.size() > 0) {
				for(RuleIndexDataSet ds : dsList) {
					
					datasetDataMap.put(ds.getId(), ds);
				}
			}		
			Map mp = new HashMap();
			mp.put("ruleId", new Long(ruleId));
			RuleItem ruleItem = (RuleItem) dao
					.queryForObject("ruleData.getAllRule",mp);
			if(ruleItem != null) {
				
				Map mp2 = new HashMap();
				mp2.put("ruleId", new Long(ruleId));
				List<RuleConfig> rcList = dao.queryForList("ruleData.getAllRuleConfigInfo",mp2);
				// Configs of the rule are also put into the shared config map; configs that no
				// longer exist stay cached.
				ruleItem.ruleConfigList.addAll(rcList);
				for (int j = 0; j < rcList.size(); j++) {
					RuleConfig rc = rcList.get(j);
					ruleCfgDataMap.put(rc.getId(), rc);
				}					
				if(ruleItem.getState().intValue() == 1) {
					boolean bf = RuleEngine.initRule(ruleItem);
					if(!bf) {
						log.error("compile rule error:rule::"+ruleItem);
						throw new RuntimeException("compile rule error:rule::"+ruleItem);
					}
				}								
				ruleDataMap.put(ruleItem.getId(), ruleItem);
			} else {
				ruleDataMap.remove(new Long(ruleId));
			}
			if(ruleItem != null) {
				// This runs for any found rule whatever its state, after it is cached, so an
				// active rule is compiled here a second time.
				RuleEngine.initRule(ruleItem);
			}
		}
		log.info("--------initRuleData------end----ruleId:" + ruleId);
	}
	/**
	 * systemId must not be blank, since the null list that getValidRuleList returns for it would
	 * be iterated.
	 */
	public void initRules(String systemId) {
		
		List<RuleItem> ruleList = this.getValidRuleList(systemId);
		for(RuleItem ruleItem : ruleList) {
			RuleEngine.initRule(ruleItem);
		}
	}
	public void initRuleData() {
		// -1 is not greater than 0, so no system filter is set and all systems are loaded.
		initRuleData("-1");
	}
	public void initRuleData(String systemId) {

		log.info("--------initRuleData------start-----------systemId:" + systemId);
		long sysid = 0;
		// A systemId that is not a number, such as "abc", leaves sysid at 0, which also loads all
		// systems.
		try{sysid = Long.parseLong(systemId);}catch (Exception e) {}
		synchronized (lock) {
			// The new cache is built in maps of its own, which hide the static ones here; readers
			// that do not lock keep the old cache until each map is put in place.
			Map<Long, RuleGroup> groupDataMap = new ConcurrentHashMap<Long, RuleGroup>();
			Map<Long, RuleItem> ruleDataMap = new ConcurrentHashMap<Long, RuleItem>();
			Map<String, RuleIndex> indexDataMap = new ConcurrentHashMap<String, RuleIndex>();
			Map<Long, RuleIndex> indexIdDataMap = new ConcurrentHashMap<Long, RuleIndex>();
			Map<Long, RuleConfig> ruleCfgDataMap = new ConcurrentHashMap<Long, RuleConfig>();
			Map<Long, RuleIndexDataSet> datasetDataMap = new ConcurrentHashMap<Long, RuleIndexDataSet>();
			Set<Long> subGroupIdSet = new HashSet<Long>();
			Map map = new HashMap();
			if(sysid > 0)
				map.put("systemId", new Long(sysid));
			List<RuleIndex> indexList = dao.queryForList("ruleData.getAllIndex",map);
			if (indexList != null && indexList.size() > 0) {
				for (int i = 0; i < indexList.size(); i++) {
					RuleIndex index = indexList.get(i);
					indexDataMap.put(index.getCode(), index);
					indexIdDataMap.put(index.getId(), index);
				}
			}
			// rules compile against the new indexes
			RuleDataFactory.indexDataMap = indexDataMap;
			RuleDataFactory.indexIdDataMap = indexIdDataMap;
			List<RuleItem> ruleList = dao.queryForList("ruleData.getAllRule",map);
			if (ruleList != null && ruleList.size() > 0) {
				// All configs are read without a filter and matched to rules by rule id; the
				// contains check stops a config from being added to a rule twice.
				List<RuleConfig> rcList = dao.queryForList("ruleData.getAllRuleConfigInfo");
				for (int i = 0; i < ruleList.size(); i++) {
					RuleItem rule = ruleList.get(i);
					for (int k = 0; k < rcList.size(); k++) {
						RuleConfig rc = rcList.get(k);
						if(rc.getRuleId() == rule.getId().longValue() && !rule.ruleConfigList.contains(rc)) {
							
							rule.ruleConfigList.add(rc);
						}
					}
				}					
				// Every config read is cached, including configs of rules from other systems when
				// one system is loaded.
				for (int j = 0; j < rcList.size(); j++) {
					RuleConfig rc = rcList.get(j);
					ruleCfgDataMap.put(rc.getId(), rc);
				}
			}
			for (int i = 0; i < ruleList.size(); i++) {
				
				RuleItem rule = ruleList.get(i);
				// A rule that fails to compile is logged and still cached, so lookups find it.
				if(rule.getState().intValue() == 1 && !isInitializedOK) {
					boolean bf = RuleEngine.initRule(rule);
					if(!bf) {
						log.error("compile rule error:rule::"+rule);
					}
				}
				ruleDataMap.put(rule.getId(), rule);
			}
			isInitializedOK = true;
			Map<String,String> qm = new HashMap<String,String>();
			// Groups are queried with the state text "1,-1"; getValidRuleGroup later keeps only
			// those with state 1.
			qm.put("state", "1,-1");
			if(sysid > 0)
				qm.put("systemId", "" + sysid);
			List<RuleGroup> groupList = dao.queryForList("ruleData.getAllRuleGroup",qm);
			if(groupList != null && groupList.size() > 0) {
				// Risks for all groups are read once and attached by group id, keyed by risk code;
				// a later risk with the same code replaces the earlier one.
				List<GroupRisk> riskList = dao.queryForList("ruleData.getAllGroupRisk");
				for(int i=0;i<groupList.size();i++) {
					RuleGroup rg = groupList.get(i);
					groupDataMap.put(rg.getId(), rg);
					for(GroupRisk groupRisk : riskList) {
						
						if(groupRisk.getRuleGroupId() == rg.getId().longValue()) {
							
							rg.groupRiskMap.put(groupRisk.getRiskCode(), groupRisk);
						}
					}
				}
			} 
			// This must run after every group and rule is cached, because sub-group and rule links
			// are resolved through the new group and rule maps.
			if(groupList != null && groupList.size() > 0) {
				List<GroupRule> grList = dao
				.queryForList("ruleData.getAllGroupRuleList");
				for(int i=0;i<groupList.size();i++) {
					RuleGroup rg = groupList.get(i);
					for(GroupRule gr : grList) {
						if(gr.getRuleGroupId() == rg.getId().longValue()) {
							rg.groupRuleList.add(gr);
							// Links are cleared first so that a link whose target is not in the
							// new maps ends up null, which getAllRuleItemList logs. Type 1
							// resolves a rule and type 2 resolves a group, both through the ruleId
							// field; type 2 also marks the target as a sub-group.
							gr.setGroupItem(null);
							gr.setRuleItem(null);
							if(gr.getRuleType().intValue()==1) {
								gr.setRuleItem(ruleDataMap.get(gr.getRuleId()));
							} else if(gr.getRuleType().intValue()==2){
								gr.setGroupItem(groupDataMap.get(gr.getRuleId()));
								subGroupIdSet.add(gr.getRuleId());
							}
						}
					}
				}
			}		
			List<RuleIndexDataSet> dsList = dao.queryForList("ruleData.getAllRuleDataset");
			if (dsList != null && dsList.size() > 0) {
				for(RuleIndexDataSet ds : dsList) {
					
					datasetDataMap.put(ds.getId(), ds);
				}
			}
			// Between these assignments, a reader that does not lock can see new maps mixed with
			// old ones.
			RuleDataFactory.datasetDataMap = datasetDataMap;
			RuleDataFactory.ruleCfgDataMap = ruleCfgDataMap;
			RuleDataFactory.ruleDataMap = ruleDataMap;
			RuleDataFactory.subGroupIdSet = subGroupIdSet;
			RuleDataFactory.groupDataMap = groupDataMap;
		}
		log.info("--------initRuleData------end-----------systemId:" + systemId);
	}

	/**
	 * The dao belongs to the instance while the caches are static, so any instance with a dao can
	 * rebuild the shared caches.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}


}
