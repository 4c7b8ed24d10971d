package com.dalvonor.seashell.technicalservice.model;

/**
 * Stand-in for the member account system's member: its code and its type (a MEMBERTYPE value).
 */
public class Member {

	private String membercode;
	private Integer membertype;

	public String getMembercode() {
		return membercode;
	}

	public void setMembercode(String membercode) {
		this.membercode = membercode;
	}

	public Integer getMembertype() {
		return membertype;
	}

	public void setMembertype(Integer membertype) {
		this.membertype = membertype;
	}
}
