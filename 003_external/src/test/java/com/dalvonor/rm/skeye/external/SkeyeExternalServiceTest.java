/*
 * Wires SkeyeExternalServiceImpl and AccountService to one in-memory H2 database in Oracle mode.
 * It checks flag toggling on account specs, the default receiving account, balance formatting,
 * gateway-order amounts and account CRUD. Setup runs three SQL scripts on a plain connection, then
 * builds two iBatis SqlMapClients on the same URL, one per sqlmap config, and injects their DAOs.
 * All tests share this database, so rows changed by one test stay visible to the others; the CRUD
 * test deletes its account at the end.
 */
package com.dalvonor.rm.skeye.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.external.dao.AccountDao;
import com.dalvonor.rm.skeye.external.dao.GatewayorderDao;
import com.dalvonor.rm.skeye.external.exception.FrozenAcctException;
import com.dalvonor.rm.skeye.external.exception.IngressAcctException;
import com.dalvonor.rm.skeye.external.exception.OutgressAcctException;
import com.dalvonor.rm.skeye.external.impl.SkeyeExternalServiceImpl;
import com.dalvonor.rm.skeye.external.model.Account;
import com.dalvonor.rm.skeye.external.model.Gatewayorder;
import com.dalvonor.rm.skeye.external.service.AccountService;
import com.dalvonor.seashell.technicalservice.dao.member.MemberDAO;
import com.dalvonor.seashell.technicalservice.dao.memberacctspec.MemberAcctSpecDAO;
import com.dalvonor.seashell.technicalservice.model.MemberAcctSpecification;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

public class SkeyeExternalServiceTest {

	private static SkeyeExternalServiceImpl service = new SkeyeExternalServiceImpl();
	private static AccountService accountService = new AccountService();
	/**
	 * specDao is static so that flags() can read the very spec rows the service changes.
	 */
	private static MemberAcctSpecDAO specDao = new MemberAcctSpecDAO();

	@BeforeClass
	public static void wire() throws Exception {
		Properties props = new Properties();
		props.put("driver", "org.h2.Driver");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the script connection below
		// is closed, so the SqlMapClients built afterwards still see the loaded rows.
		props.put("url", "jdbc:h2:mem:externalTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
		props.put("username", "sa");
		props.put("password", "");
		Connection con = DriverManager.getConnection(props.getProperty("url"), "sa", "");
		// Both schema scripts run before external-data.sql, whose rows need their tables to exist.
		for (String script : new String[] { "com/dalvonor/rm/skeye/external/external.sql",
				"com/dalvonor/seashell/seashell.sql", "external-data.sql" }) {
			con.createStatement().execute("runscript from 'classpath:/" + script + "'");
		}
		con.close();
		// There are two Dao objects on one URL. The external sqlmap serves the account and
		// gateway-order DAOs, and the seashell sqlmap serves the member and account-spec DAOs.
		Dao dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(
				Resources.getResourceAsReader("com/dalvonor/rm/skeye/external/sqlmap-config.xml"), props));
		Dao seashell = new Dao(SqlMapClientBuilder.buildSqlMapClient(
				Resources.getResourceAsReader("com/dalvonor/seashell/sqlmap-config.xml"), props));
		MemberDAO memberDao = new MemberDAO();
		memberDao.setDao(seashell);
		specDao.setDao(seashell);
		AccountDao accountDao = new AccountDao();
		accountDao.setDao(dao);
		GatewayorderDao gatewayorderDao = new GatewayorderDao();
		gatewayorderDao.setDao(dao);
		service.setMemberDao(memberDao);
		service.setMemberAcctSpecDao(specDao);
		service.setAccountDao(accountDao);
		service.setGatewayorderDao(gatewayorderDao);
		accountService.setAccountDao(accountDao);
	}

	/**
	 * Joins the spec's frozen, allowIn and allowOut values into three characters; for example,
	 * "111" means all three are 1.
	 */
	private static String flags(String acctCode) {
		MemberAcctSpecification spec = specDao.getByAcctCode(acctCode);
		return "" + spec.getFrozen() + spec.getAllowIn() + spec.getAllowOut();
	}

	@Test
	public void togglesEachFlagAndBack() throws Exception {
		// Each do* call flips its flag rather than setting it. Starting from 011, freezing gives
		// 111, and turning off in and out gives 101 and then 100. The second round flips the flags
		// back through 000 and 010 to 011.
		service.doFrozenAcct("2001");
		assertEquals("111", flags("2001"));
		service.doIngressAcct("2001");
		service.doOutgressAcct("2001");
		assertEquals("100", flags("2001"));
		service.doFrozenAcct("2001");
		service.doIngressAcct("2001");
		service.doOutgressAcct("2001");
		assertEquals("011", flags("2001"));
	}

	@Test
	public void unknownAccountIsLeftAloneAndAMissingFlagFailsWithItsOwnException() throws Exception {
		// An account code with no spec row is passed over without an exception.
		service.doFrozenAcct("9999");
		try {
			// Account 3002 lacks a flag value, and each method reports that with its own exception
			// type, so callers can tell which toggle failed.
			service.doFrozenAcct("3002");
			fail();
		} catch (FrozenAcctException e) {
		}
		try {
			service.doIngressAcct("3002");
			fail();
		} catch (IngressAcctException e) {
		}
		try {
			service.doOutgressAcct("3002");
			fail();
		} catch (OutgressAcctException e) {
		}
	}

	@Test
	public void defaultReceivingAccountIsTheDefaultUnderTheMembersCoa() {
		// The lookup returns the account marked as default under the member's chart of accounts. A
		// member with none (M3) and an unknown member (M9) both give null, so callers cannot tell
		// the two apart.
		assertEquals("MA13", service.getRMBBasicAccount("M1").getMemberAcctCode());
		assertEquals("MA21", service.getRMBBasicAccount("M2").getMemberAcctCode());
		assertNull(service.getRMBBasicAccount("M3"));
		assertNull(service.getRMBBasicAccount("M9"));
	}

	@Test
	public void balanceIsTheFormattedBalanceOfTheAccountBehind() {
		// The balance comes back as a string with two decimals, as in "1234.57". MA12 and the
		// unknown MA99 both give null.
		assertEquals("1234.57", service.getBalanceByMeberAcctcode("MA13"));
		assertNull(service.getBalanceByMeberAcctcode("MA12"));
		assertNull(service.getBalanceByMeberAcctcode("MA99"));
	}

	@Test
	public void orderHasItsDiscountAndFeesInYuan() {
		// The order is looked up by the orderId entry of the map, and an id with no order (G2)
		// gives null.
		Gatewayorder order = service.getGatewayOrderById(Collections.singletonMap("orderId", "G1"));
		assertEquals("payer@mail.example", order.getEmail());
		// A delta of 0 demands exact doubles, so the conversion to yuan must yield 5.5, 2.5 and
		// 1.2 exactly.
		assertEquals(5.5, order.getDiscountAmt(), 0);
		assertEquals(2.5, order.getPayerFee(), 0);
		assertEquals(1.2, order.getPayeeFee(), 0);
		assertNull(service.getGatewayOrderById(Collections.singletonMap("orderId", "G2")));
	}

	@Test
	public void accountsAreCreatedFoundUpdatedAndDeleted() {
		Account account = new Account();
		account.setAcctcode(5001L);
		account.setBalance(100L);
		account.setCurrencycode("CNY");
		accountService.createAccount(account);
		// The change model sets only acctcode and balance. Currency still reads CNY afterwards, so
		// fields left null are not written by updateAccount.
		Account change = new Account();
		change.setAcctcode(5001L);
		change.setBalance(200L);
		accountService.updateAccount(change);
		assertEquals(200L, accountService.findAccountById(5001L).getBalance().longValue());
		assertEquals("CNY", accountService.findAccountByModel(change).getCurrencycode());
		Account byCurrency = new Account();
		byCurrency.setCurrencycode("CNY");
		// Two CNY accounts exist at this point: 5001, created above, and the data script's 1003,
		// which the map query lists first.
		assertEquals(2, accountService.queryAccountByModel(byCurrency).size());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currencycode", "CNY");
		assertEquals(1003L, accountService.queryAccountByMap(map).get(0).getAcctcode().longValue());
		// Adding acctcode to the same map narrows the query to account 5001's row.
		map.put("acctcode", 5001L);
		assertEquals(200L, accountService.findAccountByMap(map).getBalance().longValue());
		// Deleting 5001 makes the id lookup return null, and it also leaves the shared database as
		// it was for the other tests.
		accountService.deleteAccount(5001L);
		assertNull(accountService.findAccountById(5001L));
	}
}
