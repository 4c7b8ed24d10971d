/*
 * Unchecked exception the rule engine throws for missing groups, empty groups or invalid members;
 * constructors just delegate to RuntimeException.
 */
package com.dalvonor.rm.skeye.rule.engine;

public class RuleEngineException extends RuntimeException {

	private static final long serialVersionUID = 4620150912826398847L;

	public RuleEngineException() {
		super();
	};

	public RuleEngineException(String msg, Throwable e) {
		super(msg, e);
	}

	public RuleEngineException(String msg) {
		super(msg);
	}

	public RuleEngineException(Throwable e) {
		super(e);
	}
}
