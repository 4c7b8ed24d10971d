package com.dalvonor.inf.ibatis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the maker's iBATIS wrapper: the base of the DAOs, holding the Dao they call and
 * reading database sequences.
 */
public class BaseDao {

	protected Dao dao;

	public Dao getDao() {
		return dao;
	}

	public void setDao(Dao dao) {
		this.dao = dao;
	}

	/**
	 * The next value of the named database sequence.
	 */
	protected Long getSequence(String sequenceName) {
		Connection con = null;
		try {
			con = dao.getSqlMapClient().getDataSource().getConnection();
			PreparedStatement ps = con.prepareStatement("select nextval(?) from dual");
			ps.setString(1, sequenceName);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return Long.valueOf(rs.getLong(1));
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
