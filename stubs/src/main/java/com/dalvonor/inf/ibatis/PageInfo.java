package com.dalvonor.inf.ibatis;

/**
 * Stand-in for the maker's iBATIS wrapper: which page of a query to fetch.
 * Pages are counted from 1.
 */
public class PageInfo {

	private int currentPage = 1;

	private int pageSize = 10;

	public PageInfo() {
	}

	public PageInfo(int currentPage, int pageSize) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Rows to skip before this page.
	 */
	public int getSkipResults() {
		return (currentPage - 1) * pageSize;
	}
}
