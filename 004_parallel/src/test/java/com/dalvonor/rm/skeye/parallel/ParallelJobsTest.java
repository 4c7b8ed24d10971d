/*
 * Runs the parallel matching jobs against H2 in Oracle mode and a local file store from
 * FssStandIn, then reads the resulting tables back through rows(). Before each test, a new
 * in-memory database under a numbered name gets the DDL and test-data scripts. One iBatis Dao on
 * that database is injected into the DPU service, both matchers and the email searcher. The file
 * store starts once per class. Its address and paths are set through a throwaway FssClientProperty
 * that FssClientUtil still sees afterwards, so those settings live in shared state.
 */
package com.dalvonor.rm.skeye.parallel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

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

public class ParallelJobsTest {

	private static final String RES = "com/dalvonor/rm/skeye/parallel/";
	private static FssStandIn fss = new FssStandIn();
	/**
	 * JUnit makes a new test object for each method, so the counter has to be static to give each
	 * test its own database name.
	 */
	private static int dbCount;

	private Connection con;
	private MatcheTxnMdpServiceImpl investMatcher = new MatcheTxnMdpServiceImpl();
	private MatchDeductTxnMdpServiceImpl deductMatcher = new MatchDeductTxnMdpServiceImpl();
	private SearchEmailServiceImpl emailSearcher = new SearchEmailServiceImpl();

	@BeforeClass
	public static void startFss() throws Exception {
		FssClientProperty p = new FssClientProperty();
		p.setFssServerSites(fss.start());
		p.setGetURL(FssStandIn.GET_PATH);
		p.setUploadURL(FssStandIn.UPLOAD_PATH);
	}

	@AfterClass
	public static void stopFss() {
		fss.stop();
	}

	@Before
	public void wire() throws Exception {
		// The counter makes names such as jdbc:h2:mem:parallelTest2 for the second test that runs,
		// so no test sees rows written by another.
		String url = "jdbc:h2:mem:parallelTest" + (++dbCount) + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
		con = DriverManager.getConnection(url, "sa", "");
		con.createStatement().execute("runscript from 'classpath:/" + RES + "parallel-ddl.sql'");
		// The data script runs after the DDL, because its inserts need the tables.
		con.createStatement().execute("runscript from 'classpath:/parallel-test-data.sql'");
		Properties props = new Properties();
		props.setProperty("driver", "org.h2.Driver");
		props.setProperty("url", url);
		props.setProperty("username", "sa");
		props.setProperty("password", "");
		Reader reader = Resources.getResourceAsReader(RES + "sqlmap/parallel-sqlmap-config.xml");
		Dao dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(reader, props));
		// All tables live in one database, so the same Dao serves as the DPU, CPS and RM dao of
		// the service.
		DpuTxnServiceImpl dpu = new DpuTxnServiceImpl();
		dpu.setDpuDao(dao);
		dpu.setCpsDao(dao);
		dpu.setRmDao(dao);
		investMatcher.setDao(dao);
		investMatcher.setDpuTxnService(dpu);
		deductMatcher.setCpsDao(dao);
		deductMatcher.setSkeyDao(dao);
		deductMatcher.setDpuTxnService(dpu);
		emailSearcher.setDao(dao);
	}

	@Test
	public void investigationRecordsAreMatchedAndTheFileIsDoneAfterTheLast() throws Exception {
		investMatcher.matchTxn(invest(11, "6200001"));
		// the day of 2024-03-05 only; the special merchant M2 gets type 1; name and address looked up
		assertEquals("[1001 M1 Shop One No.1 Road 0, 1002 M2 Spp Shop  1]", rows(
				"select txn_id, merchant_id, merchant_name, terminal_addr, merchant_type from skeye_invest_matched_txn"
						+ " where id_txn_invest = 11 order by txn_id"));
		// match_cnt is the number of matched rows (2 for record 11), and match_stat is 1 once a
		// record has been processed, even with no match, as record 12 shows.
		assertEquals("[2 1]", rows("select match_cnt, match_stat from skeye_invest_txn where id_txn_invest = 11"));
		// The file stays at stat 0 while record 12 is still unmatched.
		assertEquals("[0]", rows("select stat from skeye_invest_file"));

		investMatcher.matchTxn(invest(12, "6200009"));
		assertEquals("[0 1]", rows("select match_cnt, match_stat from skeye_invest_txn where id_txn_invest = 12"));
		// Matching 12, the file's other record, moves the file to stat 2.
		assertEquals("[2]", rows("select stat from skeye_invest_file"));
	}

	@Test
	public void deductRecordsFallBackFromDeductToInvestigationToQueryToCpsMatches() throws Exception {
		for (long id = 21; id <= 24; id++) {
			// This is checked before each match: the file stays at 0 until its last record, 24,
			// has been matched, and only then does it become 2.
			assertEquals("[0]", rows("select stat from skeye_deduct_file"));
			DeductTxnCond c = new DeductTxnCond();
			c.setFileId(2L);
			c.setIdTxnDeduct(id);
			// Records 21 to 23 name transactions 2001 to 2003 (for example, 2000 + 22 - 20 = 2002)
			// and have no control id. Record 24 names 2009 and control id 7004.
			c.setTxnId(id == 24 ? 2009L : 2000 + id - 20);
			c.setTxnCtrlId(id == 24 ? 7004L : null);
			c.setTriggerType(3L);
			deductMatcher.matchTxn(c);
		}
		// 21 keeps its stored settlement info; 22 takes M1's, 23 and 24 the settlement merchant S1's
		assertEquals("[21 2001 OLD 1 3, 22 2002 M1-ACCT 1 3, 23 2003 pay@s1 0 3, 24 1004 pay@s1 0 3]", rows(
				"select id_txn_deduct, txn_id, stl_acct_no, stl_acct_type, trigger_type from skeye_deduct_matched_txn"
						+ " where id_txn_deduct > 20 order by id_txn_deduct"));
		// Record 24's matched row holds txn 1004, not the 2009 it was given, and it also takes its
		// bank and settlement type from S1.
		assertEquals("[BANK-S 1]", rows("select stl_bank, stl_type from skeye_deduct_matched_txn where id_txn_deduct = 24"));
		// Every deduct record ends with exactly one match and stat 1.
		assertEquals("[1 1, 1 1, 1 1, 1 1]", rows("select match_cnt, match_stat from deduct_txn_info"));
		assertEquals("[2]", rows("select stat from skeye_deduct_file"));
	}

	@Test
	public void emailSearchRecordsFoundNotFoundAndMissingFile() throws Exception {
		// The uploaded email holds the text "order 12345". Record 1 finds it (state 2), record 2
		// searches for text that is absent (state 3), and record 3 names an id with no file (state
		// 4).
		String fssId = FssClientUtil.uploadEmailFile("mail.eml", "Subject: refund of order 12345".getBytes());
		emailSearcher.searchEmail(email(1, fssId, "order 12345"));
		emailSearcher.searchEmail(email(2, fssId, "order 99999"));
		emailSearcher.searchEmail(email(3, "404404", "order 12345"));
		assertEquals("[1 2, 2 3, 3 4]", rows("select email_id, state from receive_email_query order by email_id"));
	}

	@Test
	public void filesGoUpAndComeBackPerAppCode() throws Exception {
		byte[] data = "col1,col2\n1,2\n".getBytes();
		String fileId = FssClientUtil.uploadFile("txn.csv", data);
		assertArrayEquals(data, FssClientUtil.downloadFile(fileId));
		String emailId = FssClientUtil.uploadEmailFile("a.eml", data);
		assertArrayEquals(data, FssClientUtil.downloadEmailFile(emailId));
		// Files are kept per app code: an id from uploadEmailFile downloads through
		// downloadEmailFile, while downloadFile throws FileNotFoundException for it.
		try {
			FssClientUtil.downloadFile(emailId);
			fail("an email file is not a file of rm-risk");
		} catch (FileNotFoundException expected) {
		}
	}

	/**
	 * An investigation record of file 1 for a card, with auth code A1, amount 100.0, and a time on
	 * 2024-03-05.
	 */
	private static TxnCond invest(long id, String pan) {
		TxnCond c = new TxnCond();
		c.setFileId(1L);
		c.setIdTxnInvest(id);
		c.setPan(pan);
		c.setAuthCode("A1");
		c.setTxnAmt(100.0);
		c.setTxnTime(Timestamp.valueOf("2024-03-05 15:30:00"));
		return c;
	}

	/**
	 * An email search in batch 1: fssId names the stored email, and searchText is the text to look
	 * for in it.
	 */
	private static EmailSearch email(long emailId, String fssId, String text) {
		EmailSearch e = new EmailSearch();
		e.setBatchId(1L);
		e.setEmailId(emailId);
		e.setFssId(fssId);
		e.setSearchText(text);
		return e;
	}

	/** The rows of a query, each as its values joined by spaces (null as ""). */
	private String rows(String sql) throws Exception {
		List<String> out = new ArrayList<String>();
		Statement st = con.createStatement();
		ResultSet rs = st.executeQuery(sql);
		int n = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			StringBuilder row = new StringBuilder();
			// JDBC columns are numbered from 1, so i runs from 1 to n.
			for (int i = 1; i <= n; i++) {
				String v = rs.getString(i);
				// A null column adds nothing between its spaces; for example, a missing
				// terminal_addr shows as the double space in "Spp Shop  1".
				row.append(i > 1 ? " " : "").append(v == null ? "" : v);
			}
			out.add(row.toString());
		}
		// Closing the statement also closes its ResultSet.
		st.close();
		// List.toString gives the bracketed, comma-separated form the asserts compare, such as "[2
		// 1]" for one row of two columns.
		return out.toString();
	}
}
