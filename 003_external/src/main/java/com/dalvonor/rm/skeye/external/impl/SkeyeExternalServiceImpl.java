/*
 * Implements the account operations on top of member and account-specification DAOs. The three
 * status calls all go through statusChange, which loads a specification by account code, flips the
 * 0/1 flag named by the given field through reflection, and saves it. Their failures surface as
 * the interface's exceptions with no message or cause. The lookups use member type and the default
 * receiving flag to find the basic account, join a specification to its account row for a
 * formatted balance, and merge three gateway order queries.
 */
package com.dalvonor.rm.skeye.external.impl;

import com.dalvonor.rm.skeye.external.SkeyeExternalService;
import com.dalvonor.rm.skeye.external.dao.AccountDao;
import com.dalvonor.rm.skeye.external.dao.GatewayorderDao;
import com.dalvonor.rm.skeye.external.exception.FrozenAcctException;
import com.dalvonor.rm.skeye.external.exception.IngressAcctException;
import com.dalvonor.rm.skeye.external.exception.OutgressAcctException;
import com.dalvonor.rm.skeye.external.model.Account;
import com.dalvonor.rm.skeye.external.model.Gatewayorder;
import com.dalvonor.rm.skeye.external.model.MrcsRiskWorkorder;
import com.dalvonor.seashell.common.helper.MEMBERTYPE;
import com.dalvonor.seashell.common.util.Money;
import com.dalvonor.seashell.domain.dto.memberacctspec.MemberAcctSpecDTO;
import com.dalvonor.seashell.domain.dto.memberacctspec.MemberAcctSpecDTOUtil;
import com.dalvonor.seashell.technicalservice.dao.member.MemberDAO;
import com.dalvonor.seashell.technicalservice.dao.memberacctspec.MemberAcctSpecDAO;
import com.dalvonor.seashell.technicalservice.model.Member;
import com.dalvonor.seashell.technicalservice.model.MemberAcctSpecification;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SkeyeExternalServiceImpl implements SkeyeExternalService {

	private static Log logger = LogFactory.getLog(SkeyeExternalServiceImpl.class);

	/**
	 * Each value is appended to get and set to find MemberAcctSpecification accessors by
	 * reflection, so it must match those method names exactly.
	 */
	public static final String FROZEN = "Frozen";
	public static final String ALLOWIN = "AllowIn";
	public static final String ALLOWOUT = "AllowOut";

	private MemberDAO memberDao;
	private MemberAcctSpecDAO memberAcctSpecDao;
	private AccountDao accountDao;
	private GatewayorderDao gatewayorderDao;

	public void setMemberDao(MemberDAO memberDao) {
		this.memberDao = memberDao;
	}

	public void setMemberAcctSpecDao(MemberAcctSpecDAO memberAcctSpecDao) {
		this.memberAcctSpecDao = memberAcctSpecDao;
	}

	public void setAccountDao(AccountDao accountDao) {
		this.accountDao = accountDao;
	}

	public void setGatewayorderDao(GatewayorderDao gatewayorderDao) {
		this.gatewayorderDao = gatewayorderDao;
	}

	@Override
	public List<MrcsRiskWorkorder> generateWorkOrder() {
		return null;
	}

	@Override
	public void doFrozenAcct(String acctCode) throws FrozenAcctException {
		logger.info("doFrozenAcct start");
		try {
			statusChange(acctCode, FROZEN);
		} catch (Exception e) {
			// The original exception is dropped here; statusChange logs only the reflection errors
			// it catches.
			throw new FrozenAcctException();
		}

		logger.info("doFrozenAcct end");
	}

	@Override
	public void doIngressAcct(String acctCode) throws IngressAcctException {
		logger.info("doIngressAcct start");
		try {
			statusChange(acctCode, ALLOWIN);
		} catch (Exception e) {
			throw new IngressAcctException();
		}

		logger.info("doIngressAcct end");
	}

	@Override
	public void doOutgressAcct(String acctCode) throws OutgressAcctException {

		logger.info("doOutgressAcct start");

		try {
			statusChange(acctCode, ALLOWOUT);
		} catch (Exception e) {
			throw new OutgressAcctException();
		}

		logger.info("doOutgressAcct end");
	}

	@Override
	public MemberAcctSpecDTO getRMBBasicAccount(String membercode) {
		Member member = memberDao.getMemberByCode(membercode);
		if (member == null) {
			return null;
		}
		String subjectCode = null;
		// Personal members are matched under parent code 20100201, all other member types under
		// 20100101.
		if (member.getMembertype().intValue() == MEMBERTYPE.PERSONAL.getValue()) {

			subjectCode = "20100201";

		} else {
			subjectCode = "20100101";

		}
		List<MemberAcctSpecification> result = memberAcctSpecDao.getListByMemberCode(membercode);

		for (MemberAcctSpecification acctspec : result) {
			// Returns the first specification under that parent code whose default receiving flag
			// is 1; a member with no such specification gets null.
			if (acctspec.getParentCOA().equals(subjectCode) && (1 == acctspec.getDefaultReceiveAcct().intValue())) {
				return MemberAcctSpecDTOUtil.convertMemberAcctSpecificationToDto(acctspec);
			}
		}

		return null;
	}

	/**
	 * Toggles rather than sets, so calling doFrozenAcct twice on the same account restores the
	 * original value.
	 */
	public void statusChange(String acctCode, String field) throws Exception {
		MemberAcctSpecDTO acctSpecDto = getByAcctCode(acctCode);

		MemberAcctSpecification spec = MemberAcctSpecDTOUtil.convertDtoToMemberAcctSpecification(acctSpecDto);

		try {

			// When the converted specification is null, no update is made and no error is raised.
			if (spec != null) {
				// flip the status flag through its getter/setter, e.g. getFrozen/setFrozen
				Method mtd = MemberAcctSpecification.class.getMethod("get" + field);
				Integer status = (Integer) mtd.invoke(spec);

				// 0 becomes 1 and every other value becomes 0, so 2 becomes 0. A null status
				// throws NullPointerException, which none of the catches below handles.
				if (0 == status.intValue()) {
					status = 1;
				} else {
					status = 0;
				}

				mtd = MemberAcctSpecification.class.getMethod("set" + field, Integer.class);
				mtd.invoke(spec, status);
				// The whole modified specification is passed to the DAO, not just the one flag.
				memberAcctSpecDao.change(spec);
			}

		} catch (SecurityException e) {
			logger.error(e);
			throw e;
		} catch (NoSuchMethodException e) {
			logger.error(e);
			throw e;
		} catch (IllegalArgumentException e) {
			logger.error(e);
			throw e;
		} catch (IllegalAccessException e) {
			logger.error(e);
			throw e;
		} catch (InvocationTargetException e) {
			logger.error(e);
			throw e;
		}

	}

	/**
	 * Used by statusChange, which converts this DTO straight back to a specification.
	 */
	public MemberAcctSpecDTO getByAcctCode(String acctCode) {

		MemberAcctSpecification spec = memberAcctSpecDao.getByAcctCode(acctCode);
		return MemberAcctSpecDTOUtil.convertMemberAcctSpecificationToDto(spec);

	}

	@Override
	public String getBalanceByMeberAcctcode(String memberAcctcode) {
		// Two steps: the member account code gives the specification, then its acctcode gives the
		// Account row; a miss at either step returns null.
		MemberAcctSpecification memberAcctSpec = memberAcctSpecDao.getMemberAcctSpecification(memberAcctcode);
		if (null == memberAcctSpec) {
			return null;
		}
		String acctCode = memberAcctSpec.getAcctcode();
		Account account = accountDao.findAccountById(acctCode);
		if (null == account) {
			return null;
		}
		long balance = account.getBalance();
		// The stored long balance is passed to Money.rmb and returned as its formatted text.
		return Money.rmb(balance).format();
	}

	@Override
	public Gatewayorder getGatewayOrderById(Map map) {
		// Three queries run with the same map. The order is the base, so a missing order returns null
		// even when discount or fee rows exist.
		Gatewayorder discount = gatewayorderDao.queryDiscountAmtByMap(map);
		Gatewayorder order = gatewayorderDao.queryGatewayorderByMap(map);
		Gatewayorder fee = gatewayorderDao.queryFeeByMap(map);
		if (order != null) {
			if (discount != null) {
				order.setDiscountAmt(discount.getDiscountAmt());
			}
			if (fee != null) {
				if (fee.getPayeeFee() != null) {
					// Stored fees are divided by 1000 as doubles, so a payee fee of 2500 becomes
					// 2.5; the discount amount is copied unchanged.
					order.setPayeeFee(fee.getPayeeFee() / 1000d);
				}
				if (fee.getPayerFee() != null) {
					order.setPayerFee(fee.getPayerFee() / 1000d);
				}
			}
		}
		return order;
	}
}
