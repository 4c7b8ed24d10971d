/*
 * Exercises MasOptServiceImpl against a local MAS server: a PAN encryption round trip, syncing
 * pass, suspend and reject results, a sync refused for a wrong password, and an unreachable
 * server. Methods run in name-ascending order, and the t1 to t4 prefixes set that order, because
 * t4 stops the server that the earlier tests need.
 */
package com.dalvonor.rm.skeye.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.dalvonor.mas.standin.MasStandIn;
import com.dalvonor.rm.skeye.external.impl.MasOptServiceImpl;
import com.dalvonor.rm.skeye.external.model.MasSchemaTools;

/**
 * MasOptServiceImpl keeps one MAS proxy for all its instances, so the last test stops MAS.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MasOptServiceTest {

	private static MasStandIn mas;
	private static String url;

	@BeforeClass
	public static void startMas() throws Exception {
		// service() hands MasSchemaTools the same op1 and auth1 together with a chosen password.
		// pwd1 matches what this server was built with; "wrong" does not, and t3 uses it to get a
		// refusal.
		mas = new MasStandIn("op1", "auth1", "pwd1");
		url = mas.start();
	}

	private static MasOptServiceImpl service(String authPwd) {
		MasOptServiceImpl service = new MasOptServiceImpl();
		service.setMasSchemaTools(new MasSchemaTools("mas", "mas_stl", url, "5000", "op1", "auth1", authPwd));
		return service;
	}

	/**
	 * Builds the map that syncRiskResult reads: the status, the transaction id and a comment, each
	 * under its MasOptService key constant.
	 */
	private static Map<String, Object> result(int auditStatus, long idTxn) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(MasOptService.MAS_REQUEST_STATUS, auditStatus);
		map.put(MasOptService.MAS_REQUEST_IDTXN, idTxn);
		map.put(MasOptService.MAS_REQUEST_COMMENT, "checked");
		return map;
	}

	@Test
	public void t1PanIsEncryptedAndDecrypted() throws Exception {
		String encrypted = service("pwd1").encryptTxnInfo("6222020000000001");
		assertNotEquals("6222020000000001", encrypted);
		assertEquals("6222020000000001", service("pwd1").decryptTxnInfo(encrypted));
	}

	@Test
	public void t2PassSuspendAndRejectReachMas() throws Exception {
		assertTrue(service("pwd1").syncRiskResult(result(MasOptService.RISK_STATUS_PASS, 11)));
		assertTrue(service("pwd1").syncRiskResult(result(MasOptService.RISK_STATUS_SUSPEND, 12)));
		assertTrue(service("pwd1").syncRiskResult(result(MasOptService.RISK_STATUS_REJECT, 13)));
		// Each status reaches MAS as its word; for example, RISK_STATUS_SUSPEND sent with idTxn 12
		// is recorded as suspend.
		assertEquals("pass", mas.getResult(11L));
		assertEquals("suspend", mas.getResult(12L));
		assertEquals("reject", mas.getResult(13L));
	}

	@Test
	public void t3RejectRefusedByMasIsFalse() throws Exception {
		// A sync that MAS refuses returns false instead of throwing, and nothing is recorded for
		// idTxn 14.
		assertFalse(service("wrong").syncRiskResult(result(MasOptService.RISK_STATUS_REJECT, 14)));
		assertNull(mas.getResult(14L));
	}

	@Test
	public void t4UnreachableMasThrows() {
		// Once the server is stopped, encryption fails with an exception whose message names
		// encryptTxnInfo and the WsMtpService lookup. Callers that match on this text depend on it
		// staying the same.
		mas.stop();
		try {
			service("pwd1").encryptTxnInfo("6222020000000001");
			fail();
		} catch (Exception e) {
			assertEquals("encryptTxnInfo-get WsMtpService error", e.getMessage());
		}
	}
}
