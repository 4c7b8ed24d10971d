/*
 * Runs three single-row queries in the gatewayorder namespace for discount, fee and order data;
 * the service calls all three with one map and merges the rows.
 */
package com.dalvonor.rm.skeye.external.dao;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.rm.skeye.external.model.Gatewayorder;

import java.util.Map;

public class GatewayorderDao extends BaseDao {
	public Gatewayorder queryDiscountAmtByMap(Map map){
		return (Gatewayorder)dao.queryForObject("gatewayorder.queryDiscountAmt",map);
	}
	public Gatewayorder queryFeeByMap(Map map ){
		return (Gatewayorder)dao.queryForObject("gatewayorder.queryFee",map);
	} 
	public Gatewayorder queryGatewayorderByMap(Map map){
		return (Gatewayorder)dao.queryForObject("gatewayorder.queryGatewayorder",map);
	}
}
