/*
 * Reads the double stored under "test" in a DataItem and returns whether it exceeds 100.
 */
package com.dalvonor.rm.skeye.rule.content;

import com.dalvonor.rm.skeye.rule.engine.DataItem;

public class RuleSample {

	/**
	 * 规则样本
	 * @param dataItem
	 * @return
	 */
	public boolean execute(DataItem dataItem) {
		//拿到具体的数据
		double trade_amout = dataItem.getSingleDouble("test");
		
		//进行具体的判断方法
		boolean result = trade_amout>100;
	
		// The comparison is strict, so exactly 100 gives false and 100.01 gives true.
		return result;
	}
}
