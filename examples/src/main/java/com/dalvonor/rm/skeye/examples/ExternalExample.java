package com.dalvonor.rm.skeye.examples;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.dalvonor.freeze.standin.FreezeStandIn;
import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.mas.standin.MasStandIn;
import com.dalvonor.rm.skeye.external.FreezeUtil;
import com.dalvonor.rm.skeye.external.MasOptService;
import com.dalvonor.rm.skeye.external.dao.AccountDao;
import com.dalvonor.rm.skeye.external.dao.GatewayorderDao;
import com.dalvonor.rm.skeye.external.impl.MasOptServiceImpl;
import com.dalvonor.rm.skeye.external.impl.SkeyeExternalServiceImpl;
import com.dalvonor.rm.skeye.external.model.Account;
import com.dalvonor.rm.skeye.external.model.FreezeItem;
import com.dalvonor.rm.skeye.external.model.Gatewayorder;
import com.dalvonor.rm.skeye.external.model.MasSchemaTools;
import com.dalvonor.rm.skeye.external.service.AccountService;
import com.dalvonor.seashell.domain.dto.memberacctspec.MemberAcctSpecDTO;
import com.dalvonor.seashell.technicalservice.dao.member.MemberDAO;
import com.dalvonor.seashell.technicalservice.dao.memberacctspec.MemberAcctSpecDAO;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

/**
 * Stores a member with its account and an order in H2, starts the MAS and freeze stand-ins, then
 * calls the external services and prints what they give.
 */
public class ExternalExample {

	public static void main(String[] args) throws Exception {
		Properties props = new Properties();
		props.put("driver", "org.h2.Driver");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the Daos
		// built later on the same URL see the seeded tables; MODE=Oracle lets H2 accept
		// Oracle-style SQL.
		props.put("url", "jdbc:h2:mem:externalExample;MODE=Oracle;DB_CLOSE_DELAY=-1");
		props.put("username", "sa");
		props.put("password", "");
		Connection con = DriverManager.getConnection(props.getProperty("url"), "sa", "");
		// Both scripts must run before the inserts below, because those inserts fill tables that
		// the scripts create.
		con.createStatement().execute("runscript from 'classpath:/com/dalvonor/rm/skeye/external/external.sql'");
		con.createStatement().execute("runscript from 'classpath:/com/dalvonor/seashell/seashell.sql'");
		insert(con, "insert into member values (?, ?)", "M1", 1);
		// Values are bound by position, so their order must match the column order of
		// member_acct_spec; the "1001" here is the account code of the account created below.
		insert(con, "insert into member_acct_spec values (?, ?, ?, ?, ?, ?, ?, ?)", "MA1", "M1", "1001", "20100201", 1, 0, 1, 1);
		insert(con, "insert into gatewayorder values (?, ?, ?, ?, ?, ?)", "G1", "13800000000", "payer@mail.example", "Bank A", "10", "2");
		// The discount and fee rows use the same key G1 that the order lookup further down passes
		// as orderId.
		insert(con, "insert into gatewayorder_discount values (?, ?)", "G1", 5.5);
		insert(con, "insert into gatewayorder_fee values (?, ?, ?)", "G1", 2500, 1200);

		// Both Daos use the same props and so the same database; the member DAOs get the seashell
		// map and the account and order DAOs get the external map.
		Dao dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(
				Resources.getResourceAsReader("com/dalvonor/rm/skeye/external/sqlmap-config.xml"), props));
		Dao seashell = new Dao(SqlMapClientBuilder.buildSqlMapClient(
				Resources.getResourceAsReader("com/dalvonor/seashell/sqlmap-config.xml"), props));
		MemberDAO memberDao = new MemberDAO();
		memberDao.setDao(seashell);
		MemberAcctSpecDAO memberAcctSpecDao = new MemberAcctSpecDAO();
		memberAcctSpecDao.setDao(seashell);
		AccountDao accountDao = new AccountDao();
		accountDao.setDao(dao);
		GatewayorderDao gatewayorderDao = new GatewayorderDao();
		gatewayorderDao.setDao(dao);
		SkeyeExternalServiceImpl service = new SkeyeExternalServiceImpl();
		service.setMemberDao(memberDao);
		service.setMemberAcctSpecDao(memberAcctSpecDao);
		service.setAccountDao(accountDao);
		service.setGatewayorderDao(gatewayorderDao);
		AccountService accountService = new AccountService();
		accountService.setAccountDao(accountDao);

		// Code 1001 is the account that spec MA1 names, so the balance read for MA1 further down
		// concerns this account.
		Account account = new Account();
		account.setAcctcode(1001L);
		account.setBalance(1234567L);
		account.setCurrencycode("CNY");
		accountService.createAccount(account);
		Account found = accountService.findAccountById(1001L);
		System.out.println("account " + found.getAcctcode() + " : " + found.getBalance() + " " + found.getCurrencycode());

		service.doFrozenAcct("1001");
		System.out.println("Frozen after doFrozenAcct : " + service.getByAcctCode("1001").getFrozen());
		// Freezing the same account a second time shows whether a repeated call changes the frozen
		// flag again.
		service.doFrozenAcct("1001");
		System.out.println("Frozen after doFrozenAcct again : " + service.getByAcctCode("1001").getFrozen());
		MemberAcctSpecDTO basic = service.getRMBBasicAccount("M1");
		System.out.println("default account of M1 : " + basic.getMemberAcctCode() + " (account " + basic.getAcctcode() + ")");
		System.out.println("balance of MA1 : " + service.getBalanceByMeberAcctcode("MA1"));
		Map<String, Object> orderKey = new HashMap<String, Object>();
		orderKey.put("orderId", "G1");
		Gatewayorder order = service.getGatewayOrderById(orderKey);
		System.out.println("order G1 : " + order.getEmail() + ", discount " + order.getDiscountAmt() + ", payer fee "
				+ order.getPayerFee() + ", payee fee " + order.getPayeeFee());

		MasStandIn mas = new MasStandIn("op1", "auth1", "pwd1");
		MasOptServiceImpl masOpt = new MasOptServiceImpl();
		masOpt.setMasSchemaTools(new MasSchemaTools("mas", "mas_stl", mas.start(), "5000", "op1", "auth1", "pwd1"));
		// Decrypting the encrypted value should print the original card number, so the two printed
		// values can be compared.
		String encrypted = masOpt.encryptTxnInfo("6222020000000001");
		System.out.println("PAN encrypted : " + encrypted + ", decrypted : " + masOpt.decryptTxnInfo(encrypted));
		// This map is reused: for txn 12 only the id and status are replaced, so the comment
		// "checked" carries over.
		Map<String, Object> result = new HashMap<String, Object>();
		result.put(MasOptService.MAS_REQUEST_IDTXN, 11L);
		result.put(MasOptService.MAS_REQUEST_COMMENT, "checked");
		result.put(MasOptService.MAS_REQUEST_STATUS, MasOptService.RISK_STATUS_PASS);
		System.out.println("pass of txn 11 : " + masOpt.syncRiskResult(result) + ", at MAS : " + mas.getResult(11L));
		result.put(MasOptService.MAS_REQUEST_IDTXN, 12L);
		result.put(MasOptService.MAS_REQUEST_STATUS, MasOptService.RISK_STATUS_REJECT);
		System.out.println("reject of txn 12 : " + masOpt.syncRiskResult(result) + ", at MAS : " + mas.getResult(12L));
		mas.stop();

		FreezeStandIn freezes = new FreezeStandIn("token1");
		String freezeUrl = freezes.start();
		FreezeItem item = new FreezeItem();
		item.setMemberCode(10001L);
		item.setIdContent("MA1");
		item.setBizRefNo("B1");
		item.setAmount(5000L);
		item.setRemark("risk hold");
		// The same item and biz ref B1 are used for freeze and defreeze, so the frozen amount
		// printed after each call tracks one hold of 5000.
		System.out.println("freeze B1 : " + FreezeUtil.freeze(freezeUrl, "token1", item) + ", frozen : " + freezes.getFrozenAmount("B1"));
		System.out.println("defreeze B1 : " + FreezeUtil.defreeze(freezeUrl, "token1", item) + ", frozen : " + freezes.getFrozenAmount("B1"));
		freezes.stop();
	}

	/**
	 * Binds each value to the 1-based JDBC parameter at its position with setObject, so the driver
	 * maps each Java type. Extra values fail when they are bound, and missing ones fail when
	 * executeUpdate runs.
	 */
	private static void insert(Connection con, String sql, Object... values) throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		ps.executeUpdate();
		ps.close();
	}
}
