/*
 * Checks that SystemEnum and TxnAuditStatusEnum resolve the newer codes, such as "40", "50" and
 * "7". Unknown or null codes give an empty string, and both maps iterate in put order rather than
 * code order.
 */
package com.dalvonor.rm.skeye.enumdata;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FullerEnumTest {

	@Test
	public void fullerEnumsHoldTheNewerCodes() {
		assertEquals("鉴权系统", SystemEnum.getName("40"));
		assertEquals("快易花实时交易审核", SystemEnum.getName("50"));
		assertEquals("滞留不同步", TxnAuditStatusEnum.getTypeValue("7"));
		assertEquals("", SystemEnum.getName("13"));
		assertEquals("", TxnAuditStatusEnum.getTypeValue(null));
	}

	@Test
	public void mapsIterateInTheOrderOfThePuts() {
		assertEquals(Arrays.asList("10", "11", "20", "30", "91", "12", "40", "92", "50"),
				new ArrayList<String>(SystemEnum.systemEnumMap.keySet()));
		// This order is not sorted: "7" sits between "4" and "5", and in SystemEnum "12" follows
		// "91".
		assertEquals(Arrays.asList("0", "1", "2", "3", "4", "7", "5", "6", "9"),
				new ArrayList<String>(TxnAuditStatusEnum.auditStatusMap.keySet()));
	}
}
