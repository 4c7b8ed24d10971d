/*
 * Holds the outcome of a check or decision as a code and a text. Both fields are set freely, and
 * nothing ties them together or validates them.
 */
package com.dalvonor.rm.skeye.rtms.parallel.bo;

import java.io.Serializable;

/**
 * 校验、判断结果
 */
public class Result implements Serializable {

	private static final long serialVersionUID = 1L;
	private String resultCode;
	private String resultInfo;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

}
