package com.dalvonor.seashell.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the member account system's money type: an RMB amount kept in thousandths of a
 * yuan, as the account balances are stored.
 */
public class Money {

	private long amount;

	private Money(long amount) {
		this.amount = amount;
	}

	/**
	 * An RMB amount given in thousandths of a yuan.
	 */
	public static Money rmb(long amount) {
		return new Money(amount);
	}

	/**
	 * The amount in yuan with two decimals, such as 1234.57 for 1234567.
	 */
	public String format() {
		return BigDecimal.valueOf(amount, 3).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
