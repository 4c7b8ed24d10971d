package com.dalvonor.seashell.technicalservice.dao.memberacctspec;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.seashell.technicalservice.model.MemberAcctSpecification;

import java.util.List;

/**
 * Stand-in for the member account system's member account DAO, over the member_acct_spec table
 * of com/dalvonor/seashell/seashell.sql (statements in memberAcctSpec.xml). The finders give null when
 * no row matches.
 */
public class MemberAcctSpecDAO extends BaseDao {

	public List<MemberAcctSpecification> getListByMemberCode(String membercode) {
		return dao.queryForList("memberAcctSpec.getListByMemberCode", membercode);
	}

	public MemberAcctSpecification getByAcctCode(String acctcode) {
		return (MemberAcctSpecification) dao.queryForObject("memberAcctSpec.getByAcctCode", acctcode);
	}

	public MemberAcctSpecification getMemberAcctSpecification(String memberAcctCode) {
		return (MemberAcctSpecification) dao.queryForObject("memberAcctSpec.getMemberAcctSpecification", memberAcctCode);
	}

	/**
	 * Writes every value of the spec to its row, found by memberAcctCode.
	 */
	public void change(MemberAcctSpecification spec) {
		dao.update("memberAcctSpec.change", spec);
	}
}
