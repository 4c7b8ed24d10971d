/*
 * Carries the conditions for one email search: batch, email and fssId identifiers, the recognised
 * text and a manual-search flag, set and read through plain accessors with no checks.
 */
package com.dalvonor.rm.skeye.parallel.bo;

/**
 * 代表了邮件查询条件
 */
public class EmailSearch {

    /**
     * merchant_inquiry_info id
     */
    Long batchId;

    /**
     * Fields have no access modifier, so classes in this package can read and write them directly,
     * without the setters.
     */
    Long emailId;

    String fssId;
    /**
     * 识别出来的文件
     */
    String searchText;
    /**
     * 人工查词标识
     */
    String searchFlag;

    public Long getBatchId() {
        return batchId;
    }
    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }
    public Long getEmailId() {
        return emailId;
    }
    public void setEmailId(Long emailId) {
        this.emailId = emailId;
    }
    public String getFssId() {
        return fssId;
    }
    public void setFssId(String fssId) {
        this.fssId = fssId;
    }
    public String getSearchText() {
        return searchText;
    }
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
    public String getSearchFlag() {
        return searchFlag;
    }
    public void setSearchFlag(String searchFlag) {
        this.searchFlag = searchFlag;
    }
	/**
	 * Lists all five fields, with unset ones printed as null.
	 */
	@Override
	public String toString() {
		return "EmailSearch [batchId=" + batchId + ", emailId=" + emailId + ", fssId=" + fssId
				+ ", searchText=" + searchText + ", searchFlag=" + searchFlag + "]";
	}

}
