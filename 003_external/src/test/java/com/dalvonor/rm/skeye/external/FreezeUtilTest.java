/*
 * Drives FreezeUtil.freeze and defreeze against a local FreezeStandIn service built with token1.
 * The test reads back what that service holds for each bizRefNo. The service starts once for the
 * class and stops after it, so all tests share it and each uses its own bizRefNo.
 */
package com.dalvonor.rm.skeye.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.dalvonor.freeze.standin.FreezeStandIn;
import com.dalvonor.rm.skeye.external.model.FreezeItem;

public class FreezeUtilTest {

	private static FreezeStandIn freezes = new FreezeStandIn("token1");
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		url = freezes.start();
	}

	@AfterClass
	public static void stop() {
		freezes.stop();
	}

	/**
	 * Every item has the same member, account, amount 5000 and remark; only bizRefNo differs, and
	 * the service keys freezes by it.
	 */
	private static FreezeItem item(String bizRefNo) {
		FreezeItem fi = new FreezeItem();
		fi.setMemberCode(10001L);
		fi.setIdContent("acct-1");
		fi.setBizRefNo(bizRefNo);
		fi.setAmount(5000L);
		fi.setRemark("risk hold");
		return fi;
	}

	@Test
	public void amountIsFrozenAndDefrozen() {
		assertTrue(FreezeUtil.freeze(url, "token1", item("B1")));
		// The service reports the frozen amount as a string, and it reports null once the amount
		// has been defrozen.
		assertEquals("5000", freezes.getFrozenAmount("B1"));
		assertTrue(FreezeUtil.defreeze(url, "token1", item("B1")));
		assertNull(freezes.getFrozenAmount("B1"));
	}

	@Test
	public void refusedFormsGiveFalse() {
		assertTrue(FreezeUtil.freeze(url, "token1", item("B2")));
		// Freezing the same bizRefNo a second time is refused, and the call returns false rather
		// than throwing. B3 was never frozen, so its defreeze is refused too.
		assertFalse(FreezeUtil.freeze(url, "token1", item("B2")));
		assertFalse(FreezeUtil.defreeze(url, "token1", item("B3")));
		// A token other than token1 gives false and leaves nothing frozen under B4.
		assertFalse(FreezeUtil.freeze(url, "other", item("B4")));
		assertNull(freezes.getFrozenAmount("B4"));
	}
}
