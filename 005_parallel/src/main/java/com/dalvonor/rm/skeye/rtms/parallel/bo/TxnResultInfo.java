/*
 * Adds no fields to TxnInfo; it only gives completed transactions a type of their own.
 */
package com.dalvonor.rm.skeye.rtms.parallel.bo;

/**
 * 交易结果信息：已完成交易的商户号与金额
 */
public class TxnResultInfo extends TxnInfo {

	private static final long serialVersionUID = 1L;

}
