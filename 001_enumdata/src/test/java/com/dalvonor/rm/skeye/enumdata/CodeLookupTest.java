/*
 * Checks the enumdata lookups from the outside. String codes give their descriptions, and unknown
 * or null codes give an empty string. Two static maps iterate in a set key order, and the
 * int-valued PayType and ServiceLevel look up in both directions. The tests only read static
 * lookups, so they share no mutable state and can run in any order.
 */
package com.dalvonor.rm.skeye.enumdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CodeLookupTest {

	@Test
	public void stringCodesGiveTheirDescriptions() {
		assertEquals("周日", AllocCycleEnum.getName("7"));
		assertEquals("大于等于", ExpressionEnum.getName(">="));
		assertEquals("黑名单", RosterTypeEnum.getTypeValue("2"));
		assertEquals("通用", RosterScopeEnum.getScopeValue("9"));
		assertEquals("无效", RosterDataStatusEnum.VALID.getStatName("0"));
		assertEquals("逾期", TxnAuditStatusEnum.getTypeValue("9"));
		assertEquals("发卡行代码统计", IndexDataNameEnum.getName("issuerId"));
		// This map gives back the enum constant itself, not a description string.
		assertEquals(RiskLevelEnum.SERIOUS, RiskLevelEnum.riskLevelModelMap.get("5"));
	}

	@Test
	public void unknownAndNullCodesGiveEmptyString() {
		assertEquals("", AllocCycleEnum.getName("8"));
		assertEquals("", FunctionEnum.getName("ABS"));
		assertEquals("", MailTypeEnum.getName("2"));
		assertEquals("", RiskWorkorderLogEnum.getName(null));
		assertEquals("", RosterScopeEnum.getScopeValue(null));
		assertEquals("", TxnAuditStatusEnum.getTypeValue("7"));
		// Reading the map directly gives null for a missing key, unlike the lookup methods above,
		// which give "".
		assertNull(RiskWorkOrderStatusEnum.riskWorkorderStatusMap.get("6"));
	}

	@Test
	public void mapsIterateInTheirStatedOrder() {
		// The expected lists are not in sorted order ("3" comes before "2", and "91" before "12"),
		// so these maps must keep the order in which their entries went in.
		assertEquals(Arrays.asList("3", "2", "9", "1"),
				new ArrayList<String>(RiskChannelTypeModelEnum.riskChannelTypeModelMap.keySet()));
		assertEquals(Arrays.asList("10", "11", "20", "30", "91", "12"),
				new ArrayList<String>(SystemEnum.systemEnumMap.keySet()));
	}

	@Test
	public void intValuedTypesLookUpBothWays() {
		assertEquals(19, PayType.getPAYMETHODValue("IVR"));
		assertEquals(PayType.COMPOSITE, PayType.getPAYMETHODMAPKey(0));
		assertEquals("储值卡支付", PayType.getPAYMETHODDesc(17));
		assertEquals(210, ServiceLevel.getSERVICELEVELValue("MIDDLEORGCUSTOMER"));
		assertEquals("个人大客户", ServiceLevel.getSERVICELEVELDesc(130));
	}

	/**
	 * An unknown int gives null from the Desc and MapKey lookups. An unknown name passed to a
	 * Value lookup throws IllegalArgumentException instead of returning a default.
	 */
	@Test
	public void unknownIntValuesGiveNullAndUnknownNamesThrow() {
		assertNull(PayType.getPAYMETHODDesc(18));
		assertNull(ServiceLevel.getSERVICELEVELMAPKey(101));
		try {
			ServiceLevel.getSERVICELEVELValue("VIP");
			// AssertionError is not an IllegalArgumentException, so it escapes the catch and fails
			// the test when no exception was thrown.
			throw new AssertionError("an unknown name must throw");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void payTypeMapListsInDeclarationOrder() {
		List<PayType> keys = new ArrayList<PayType>();
		// getPAYMETHODMAPList returns a raw Iterator over map entries, so each element is cast to
		// Map.Entry and its key is cast to PayType.
		for (Iterator it = PayType.getPAYMETHODMAPList(); it.hasNext();) {
			keys.add((PayType) ((Map.Entry) it.next()).getKey());
		}
		// Matching values() requires the map to hold every constant exactly once, in declaration
		// order.
		assertEquals(Arrays.asList(PayType.values()), keys);
	}
}
