package com.dalvonor.seashell.technicalservice.dao.member;

import com.dalvonor.inf.ibatis.BaseDao;
import com.dalvonor.seashell.technicalservice.model.Member;

/**
 * Stand-in for the member account system's member DAO, over the member table of
 * com/dalvonor/seashell/seashell.sql (statements in member.xml).
 */
public class MemberDAO extends BaseDao {

	/**
	 * null when no member has the code.
	 */
	public Member getMemberByCode(String membercode) {
		return (Member) dao.queryForObject("member.getMemberByCode", membercode);
	}
}
