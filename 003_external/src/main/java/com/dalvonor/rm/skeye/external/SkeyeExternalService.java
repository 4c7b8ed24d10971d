/*
 * Declares the account control and lookup calls used by risk handling. Three calls each change one
 * account status flag and report failure through their own checked exception. The lookups return a
 * member's basic account, an account balance as formatted text, and a gateway order.
 */
package com.dalvonor.rm.skeye.external;

import com.dalvonor.rm.skeye.external.exception.FrozenAcctException;
import com.dalvonor.rm.skeye.external.exception.IngressAcctException;
import com.dalvonor.rm.skeye.external.exception.OutgressAcctException;
import com.dalvonor.rm.skeye.external.model.Gatewayorder;
import com.dalvonor.rm.skeye.external.model.MrcsRiskWorkorder;
import com.dalvonor.seashell.domain.dto.memberacctspec.MemberAcctSpecDTO;

import java.util.List;
import java.util.Map;

public interface SkeyeExternalService {

	public List<MrcsRiskWorkorder> generateWorkOrder();
	
	/**
	 * 会员账户监管冻结接口
	 * @param acctCode
	 * @throws FrozenAcctException
	 */
	public void doFrozenAcct(String acctCode) throws FrozenAcctException;
	
	/**
	 * 允许会员账户入账接口
	 * @param acctCode
	 * @throws IngressAcctException
	 */
	public void doIngressAcct(String acctCode) throws IngressAcctException;
	
	/**
	 * 允许会员账户出账接口
	 * @param acctCode
	 * @throws OutgressAcctException
	 */
	public void doOutgressAcct(String acctCode) throws OutgressAcctException;
	
	/**
	 * 根据memberCode 获取到该会员记账信息
	 * 
	 * @param membercode
	 * @return
	 */
	public MemberAcctSpecDTO getRMBBasicAccount(String membercode);
	/**
	 * 根据memberAcctCode 获取该会员账户余额
	 * @param memberAcctcode 
	 * @return
	 */
	public String getBalanceByMeberAcctcode(String memberAcctcode);
	/**
	 * The implementation passes the criteria map unchanged to its order, discount and fee queries.
	 */
	public Gatewayorder getGatewayOrderById(Map map);

}
