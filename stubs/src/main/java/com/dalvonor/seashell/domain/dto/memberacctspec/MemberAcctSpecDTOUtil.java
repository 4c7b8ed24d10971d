package com.dalvonor.seashell.domain.dto.memberacctspec;

import com.dalvonor.seashell.technicalservice.model.MemberAcctSpecification;

/**
 * Stand-in for the member account system's converter between a member account and its transfer
 * object. Each copies every value; null converts to null.
 */
public class MemberAcctSpecDTOUtil {

	public static MemberAcctSpecDTO convertMemberAcctSpecificationToDto(MemberAcctSpecification spec) {
		if (spec == null) {
			return null;
		}
		MemberAcctSpecDTO dto = new MemberAcctSpecDTO();
		dto.setMemberAcctCode(spec.getMemberAcctCode());
		dto.setMembercode(spec.getMembercode());
		dto.setAcctcode(spec.getAcctcode());
		dto.setParentCOA(spec.getParentCOA());
		dto.setDefaultReceiveAcct(spec.getDefaultReceiveAcct());
		dto.setFrozen(spec.getFrozen());
		dto.setAllowIn(spec.getAllowIn());
		dto.setAllowOut(spec.getAllowOut());
		return dto;
	}

	public static MemberAcctSpecification convertDtoToMemberAcctSpecification(MemberAcctSpecDTO dto) {
		if (dto == null) {
			return null;
		}
		MemberAcctSpecification spec = new MemberAcctSpecification();
		spec.setMemberAcctCode(dto.getMemberAcctCode());
		spec.setMembercode(dto.getMembercode());
		spec.setAcctcode(dto.getAcctcode());
		spec.setParentCOA(dto.getParentCOA());
		spec.setDefaultReceiveAcct(dto.getDefaultReceiveAcct());
		spec.setFrozen(dto.getFrozen());
		spec.setAllowIn(dto.getAllowIn());
		spec.setAllowOut(dto.getAllowOut());
		return spec;
	}
}
