/*
 * Test fixture that creates a named in-memory H2 database, runs the shipped DDL and then each
 * given classpath script, and builds a Dao on it from the shipped sqlmap config. execute runs one
 * SQL statement on a new connection, so a test can change rows between steps.
 */
package com.dalvonor.rm.skeye.rule;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.h2.tools.RunScript;

import com.dalvonor.inf.ibatis.Dao;
import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

/**
 * An H2 database built from the shipped DDL and the given scripts, and a Dao on the shipped config.
 */
public class RuleDb {

	public final String url;
	public final Dao dao;

	public RuleDb(String name, String... scripts) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
		// so the Dao and later execute calls see the same data. A distinct name per test class
		// keeps their data apart.
		url = "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
		Connection con = DriverManager.getConnection(url, "sa", "");
		RunScript.execute(con, Resources.getResourceAsReader("rule/ddl.sql"));
		for (String s : scripts) {
			// Scripts run after the DDL and are read as UTF-8, so they can fill the tables it
			// created.
			RunScript.execute(con, new InputStreamReader(RuleDb.class.getResourceAsStream(s), "UTF-8"));
		}
		con.close();
		Properties p = new Properties();
		p.put("driver", "org.h2.Driver");
		p.put("url", url);
		p.put("username", "sa");
		p.put("password", "");
		dao = new Dao(SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("rule/sqlmap-config.xml"), p));
	}

	public void execute(String sql) throws Exception {
		Connection con = DriverManager.getConnection(url, "sa", "");
		Statement st = con.createStatement();
		st.execute(sql);
		con.close();
	}
}
