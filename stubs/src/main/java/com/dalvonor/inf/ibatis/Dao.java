/*
 * Calls pass straight to the SqlMapClient, so one made with the no-argument constructor needs
 * setSqlMapClient before use; a paged query skips (page − 1) × size rows, so page 3 of 10 skips
 * 20; insertBatch commits nothing when an insert fails.
 */
package com.dalvonor.inf.ibatis;

import java.sql.SQLException;
import java.util.List;

import com.ibatis.sqlmap.client.SqlMapClient;

/**
 * Stand-in for the maker's iBATIS wrapper: hands each call on to an iBATIS 2 SqlMapClient and
 * turns its SQLException into a RuntimeException.
 */
public class Dao {

	private SqlMapClient sqlMapClient;

	public Dao() {
	}

	public Dao(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public SqlMapClient getSqlMapClient() {
		return sqlMapClient;
	}

	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public Object insert(String id, Object param) {
		try {
			return sqlMapClient.insert(id, param);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public int update(String id, Object param) {
		try {
			return sqlMapClient.update(id, param);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public int delete(String id, Object param) {
		try {
			return sqlMapClient.delete(id, param);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public List queryForList(String id) {
		return queryForList(id, null);
	}

	public List queryForList(String id, Object param) {
		try {
			return sqlMapClient.queryForList(id, param);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public List queryForList(String id, Object param, PageInfo page) {
		try {
			return sqlMapClient.queryForList(id, param, page.getSkipResults(), page.getPageSize());
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public Object queryForObject(String id, Object param) {
		try {
			return sqlMapClient.queryForObject(id, param);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Inserts every element of the list with one statement, in one JDBC batch.
	 */
	public void insertBatch(String id, List list) {
		try {
			sqlMapClient.startTransaction();
			sqlMapClient.startBatch();
			for (Object o : list) {
				sqlMapClient.insert(id, o);
			}
			sqlMapClient.executeBatch();
			sqlMapClient.commitTransaction();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				sqlMapClient.endTransaction();
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
