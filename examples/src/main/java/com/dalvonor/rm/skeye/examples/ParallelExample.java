package com.dalvonor.rm.skeye.examples;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Properties;

import com.dalvonor.fss.standin.FssStandIn;
import com.dalvonor.inf.ibatis.Dao;
import com.dalvonor.rm.skeye.parallel.bo.DeductTxnCond;
import com.dalvonor.rm.skeye.parallel.bo.EmailSearch;
import com.dalvonor.rm.skeye.parallel.bo.TxnCond;
import com.dalvonor.rm.skeye.parallel.service.impl.DpuTxnServiceImpl;
import com.dalvonor.rm.skeye.parallel.service.impl.MatchDeductTxnMdpServiceImpl;
import com.dalvonor.rm.skeye.parallel.service.impl.MatcheTxnMdpServiceImpl;
import com.dalvonor.rm.skeye.parallel.service.impl.SearchEmailServiceImpl;
import com.dalvonor.rm.skeye.parallel.util.FssClientProperty;
import com.dalvonor.rm.skeye.parallel.util.FssClientUtil;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

/**
 * Matches an investigation record and a deduct record against CPS transactions, searches a stored
 * email and sends a file through the FSS stand-in, then prints what was stored.
 */
public class ParallelExample {

	public static void main(String[] args) throws Exception {
		// The same URL serves both this JDBC connection and the Dao, and DB_CLOSE_DELAY=-1 keeps
		// the in-memory data between connections.
		String url = "jdbc:h2:mem:parallelExample;MODE=Oracle;DB_CLOSE_DELAY=-1";
		Connection con = DriverManager.getConnection(url, "sa", "");
		Statement st = con.createStatement();
		st.execute("runscript from 'classpath:/com/dalvonor/rm/skeye/parallel/parallel-ddl.sql'");
		st.execute("insert into cps_merchant (merchant_id, merchant_name) values ('M1', 'Book Shop')");
		// S1 is the only row with stl_acct_no, stl_bank and stl_flag, and both transactions name
		// S1 in their fifth value; the deduct print selects these stl columns.
		st.execute("insert into cps_merchant (merchant_id, merchant_name, stl_acct_no, stl_bank, stl_flag)"
				+ " values ('S1', 'Book Group', '6217000011', 'BANK-01', '1')");
		// M2 is listed in rm_spp_merchant while M1 is not, and txn 9002 comes from M2 with its
		// merchant name given in the transaction row.
		st.execute("insert into rm_spp_merchant values ('M2')");
		st.execute("insert into cps_terminal values ('T1', '8 Park Street')");
		// Txn 9001 carries the card 6222021234, auth code A77 and amount 88.50 that the
		// investigation condition below uses, on the same day.
		st.execute("insert into cps_txn values (9001, null, 'M1', null, 'S1', '6222021234', 'A77', 88.50,"
				+ " timestamp '2024-05-20 14:02:00', 'T1')");
		// The second value, 5002, equals the txn_ctrl_id of deduct record 21 and the control id
		// set on the deduct condition.
		st.execute("insert into cps_txn values (9002, 5002, 'M2', 'Game Site', 'S1', '6222029999', 'B12', 30,"
				+ " timestamp '2024-05-21 09:15:00', 'T1')");
		st.execute("insert into skeye_invest_file (id_file, file_name) values (1, 'invest-0520.xls')");
		st.execute("insert into skeye_invest_txn (id_txn_invest, file_id) values (11, 1)");
		st.execute("insert into skeye_deduct_file (id_file, file_name) values (2, 'deduct-0521.xls')");
		st.execute("insert into deduct_txn_info (id_txn_deduct, file_id, txn_ctrl_id) values (21, 2, 5002)");
		// Batch 7, email 70 is the row whose state is printed after the email search.
		st.execute("insert into receive_email_query (batch_id, email_id) values (7, 70)");

		Properties props = new Properties();
		props.setProperty("driver", "org.h2.Driver");
		props.setProperty("url", url);
		props.setProperty("username", "sa");
		props.setProperty("password", "");
		Dao dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(
				Resources.getResourceAsReader("com/dalvonor/rm/skeye/parallel/sqlmap/parallel-sqlmap-config.xml"), props));

		FssStandIn fss = new FssStandIn();
		FssClientProperty fssProperty = new FssClientProperty();
		fssProperty.setFssServerSites(fss.start());
		fssProperty.setGetURL(FssStandIn.GET_PATH);
		fssProperty.setUploadURL(FssStandIn.UPLOAD_PATH);

		// One Dao fills all three roles because every table lives in the same database.
		DpuTxnServiceImpl dpu = new DpuTxnServiceImpl();
		dpu.setDpuDao(dao);
		dpu.setCpsDao(dao);
		dpu.setRmDao(dao);
		MatcheTxnMdpServiceImpl investMatcher = new MatcheTxnMdpServiceImpl();
		investMatcher.setDao(dao);
		investMatcher.setDpuTxnService(dpu);
		MatchDeductTxnMdpServiceImpl deductMatcher = new MatchDeductTxnMdpServiceImpl();
		deductMatcher.setCpsDao(dao);
		deductMatcher.setSkeyDao(dao);
		deductMatcher.setDpuTxnService(dpu);
		SearchEmailServiceImpl emailSearcher = new SearchEmailServiceImpl();
		emailSearcher.setDao(dao);

		TxnCond invest = new TxnCond();
		invest.setFileId(1L);
		invest.setIdTxnInvest(11L);
		invest.setPan("6222021234");
		invest.setAuthCode("A77");
		invest.setTxnAmt(88.5);
		// The condition time is midnight of 2024-05-20, while txn 9001 is at 14:02 that day.
		invest.setTxnTime(Timestamp.valueOf("2024-05-20 00:00:00"));
		investMatcher.matchTxn(invest);
		print(st, "investigation matches", "select id_txn_invest, txn_id, merchant_name, terminal_addr, merchant_type"
				+ " from skeye_invest_matched_txn");
		print(st, "investigation file", "select id_file, file_name, stat from skeye_invest_file");

		DeductTxnCond deduct = new DeductTxnCond();
		deduct.setFileId(2L);
		deduct.setIdTxnDeduct(21L);
		deduct.setTxnCtrlId(5002L);
		deductMatcher.matchTxn(deduct);
		print(st, "deduct matches", "select id_txn_deduct, txn_id, merchant_name, merchant_type, stl_acct_no, stl_bank, stl_type"
				+ " from skeye_deduct_matched_txn");
		print(st, "deduct file", "select id_file, file_name, stat from skeye_deduct_file");

		EmailSearch search = new EmailSearch();
		search.setBatchId(7L);
		search.setEmailId(70L);
		// The uploaded text contains "Game Site", the text searched for; the id returned by the
		// upload is stored on the search so the file can be found.
		search.setFssId(FssClientUtil.uploadEmailFile("complaint.eml",
				"Subject: complaint\n\nI never bought at Game Site on 2024-05-21.".getBytes("UTF-8")));
		search.setSearchText("Game Site");
		emailSearcher.searchEmail(search);
		print(st, "email search (2 found)", "select batch_id, email_id, state from receive_email_query");

		// Uploads a file and downloads it again by the returned id; the printed text should equal
		// the uploaded bytes.
		String fileId = FssClientUtil.uploadFile("report.txt", "matched 2 transactions".getBytes("UTF-8"));
		System.out.println("file " + fileId + " downloaded back: "
				+ new String(FssClientUtil.downloadFile(fileId), "UTF-8"));
		fss.stop();
		con.close();
	}

	/**
	 * Prints the title and then each row as lowercase label=value pairs, joined by ", " with no
	 * trailing separator. Null values print as "null", and an empty result prints only the title.
	 */
	private static void print(Statement st, String title, String sql) throws Exception {
		System.out.println(title + ":");
		ResultSet rs = st.executeQuery(sql);
		int n = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			StringBuilder row = new StringBuilder("  ");
			for (int i = 1; i <= n; i++) {
				row.append(rs.getMetaData().getColumnLabel(i).toLowerCase()).append('=').append(rs.getString(i))
						.append(i < n ? ", " : "");
			}
			System.out.println(row);
		}
		rs.close();
	}
}
