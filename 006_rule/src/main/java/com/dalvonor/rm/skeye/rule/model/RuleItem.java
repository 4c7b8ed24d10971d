/*
 * Models one rule and derives, from its condition lines, the indexes it uses and a JSON record of
 * its inputs. getConfigIndexes turns each line's three index ids into indexes through the
 * RuleDataFactory cache. getUsedIndexSet and getUsedComplexIndexSet filter that list by index type
 * and dataset link. getInputParam reads the values of the used indexes from a DataItem and adds
 * each line's constants and the rule's handling fields. The cache must already hold the indexes,
 * because ids it cannot resolve are skipped.
 */
package com.dalvonor.rm.skeye.rule.model;

import com.dalvonor.rm.skeye.rule.engine.DataItem;
import com.dalvonor.rm.skeye.rule.engine.RuleDataFactory;
import com.dalvonor.rm.skeye.rule.util.RuleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

/**
 * 规则。state 1 为有效；category、opCode、opDesc、opGrade 是规则的分类和命中后的处理方式。
 */
public class RuleItem {

	private Long id;
	private Long systemId;
	private String name;
	private String category;
	private String categoryName;
	private String opCode;
	private String opDesc;
	private String opGrade;
	private Long state;

	/**
	 * 规则的条件行，按 no 排序，由 RuleDataFactory 加载。
	 */
	public List<RuleConfig> ruleConfigList = new ArrayList<RuleConfig>();

	/**
	 * 条件行用到的指标（指标、运算指标、比较指标）。两个参数都为 false 时是调用方要提供的基础指标：
	 * 复合指标换成它的基础指标，数据集指标不含在内；withComplex 保留复合指标本身，withDataset 保留数据集指标。
	 */
	public Set<RuleIndex> getUsedIndexSet(boolean withComplex, boolean withDataset) {
		// LinkedHashSet keeps the order in which the lines name their indexes and drops repeats by
		// RuleIndex equality.
		Set<RuleIndex> set = new LinkedHashSet<RuleIndex>();
		for (RuleIndex index : getConfigIndexes()) {
			// Type 3 marks a complex index. With (false, false), a line comparing refund with net,
			// where net is built from amount and refund, contributes net's basic indexes but not
			// net itself.
			if (index.getIndexType() != null && index.getIndexType().intValue() == 3) {
				if (withComplex) {
					set.add(index);
				}
				for (RuleIndex basic : RuleUtil.getBasicRuleIndexList(index)) {
					// Basic parts of a complex index pass the same dataset filter as indexes used
					// directly.
					if (withDataset || !isDataset(basic)) {
						set.add(basic);
					}
				}
			} else if (withDataset || !isDataset(index)) {
				set.add(index);
			}
		}
		return set;
	}

	/**
	 * 条件行直接用到的复合指标（indexType 3）。
	 */
	public Set<RuleIndex> getUsedComplexIndexSet() {
		Set<RuleIndex> set = new LinkedHashSet<RuleIndex>();
		for (RuleIndex index : getConfigIndexes()) {
			if (index.getIndexType() != null && index.getIndexType().intValue() == 3) {
				set.add(index);
			}
		}
		return set;
	}

	/**
	 * 本次审核的输入参数（JSON）：用到的指标代码及其值，各条件行的 rc.id.opVal、rc.id.expVal，
	 * 以及 RuleItem.* 字段；RuleUtil.parseRuleConfigContent 和 parseRuleItemContent 读回。
	 */
	public String getInputParam(DataItem dataItem) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Both flags are true, so complex and dataset-backed indexes are logged next to basic
		// ones, each code mapped to the value dataItem holds for it.
		for (RuleIndex index : getUsedIndexSet(true, true)) {
			map.put(index.getCode(), dataItem.get(index.getCode()));
		}
		for (RuleConfig rc : ruleConfigList) {
			// Keys embed the config id, as in rc.102.expVal, so a value can be matched back to its
			// line.
			if (rc.getOpValue() != null) {
				map.put("rc." + rc.getId() + ".opVal", rc.getOpValue());
			}
			if (rc.getExpValue() != null) {
				map.put("rc." + rc.getId() + ".expVal", rc.getExpValue());
			}
		}
		map.put("RuleItem.category", category);
		map.put("RuleItem.categoryName", categoryName);
		map.put("RuleItem.opCode", opCode);
		map.put("RuleItem.opDesc", opDesc);
		map.put("RuleItem.opGrade", opGrade);
		// Drops every entry whose value is null, so an unset field or an index with no value is
		// left out of the JSON instead of being written as null. The test relies on this when a
		// rule without a category parses back with a null category.
		map.values().removeAll(Collections.singleton(null));
		return JSONObject.fromObject(map).toString();
	}

	/**
	 * Ids are taken in the order main index, operation index, comparison index. A null id, or one
	 * not in the cache, adds nothing, and an index used twice appears twice.
	 */
	private List<RuleIndex> getConfigIndexes() {
		List<RuleIndex> list = new ArrayList<RuleIndex>();
		for (RuleConfig rc : ruleConfigList) {
			Long[] ids = { rc.getIndexId(), rc.getOpIndexId(), rc.getExpIndexId() };
			for (Long id : ids) {
				RuleIndex index = id == null ? null : RuleDataFactory.getIndex(id);
				if (index != null) {
					list.add(index);
				}
			}
		}
		return list;
	}

	/**
	 * A null, zero or negative datasetId means the index is not tied to a dataset.
	 */
	private static boolean isDataset(RuleIndex index) {
		return index.getDatasetId() != null && index.getDatasetId().longValue() > 0;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSystemId() {
		return systemId;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}

	public String getOpGrade() {
		return opGrade;
	}

	public void setOpGrade(String opGrade) {
		this.opGrade = opGrade;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "RuleItem [id=" + id + ", systemId=" + systemId + ", name=" + name
				+ ", category=" + category + ", categoryName=" + categoryName + ", opCode=" + opCode
				+ ", opDesc=" + opDesc + ", opGrade=" + opGrade + ", state=" + state + "]";
	}

}
