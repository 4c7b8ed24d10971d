/*
 * Checked exception usable only inside this package; each constructor passes its message and cause
 * straight to Exception.
 */
package com.dalvonor.rm.skeye.rule.util;

class CycleUseException extends Exception{

	private static final long serialVersionUID = 1L;

	public CycleUseException() {
		super();
	}

	public CycleUseException(String message, Throwable cause) {
		super(message, cause);
	}

	public CycleUseException(String message) {
		super(message);
	}

	public CycleUseException(Throwable cause) {
		super(cause);
	}

	
}
