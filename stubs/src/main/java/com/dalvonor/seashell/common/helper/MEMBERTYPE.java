package com.dalvonor.seashell.common.helper;

/**
 * Stand-in for the member account system's member types: the value stored in a member's
 * membertype.
 */
public enum MEMBERTYPE {

	PERSONAL(1);

	private int value;

	MEMBERTYPE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
