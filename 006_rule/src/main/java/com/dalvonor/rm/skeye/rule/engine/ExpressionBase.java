/*
 * Base for rule expressions: subclasses implement execute, and callers use executeExpression,
 * which logs any exception from execute and rethrows it wrapped in RuleEngineException with the
 * same message.
 */
package com.dalvonor.rm.skeye.rule.engine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ExpressionBase {
    Log log = LogFactory.getLog(ExpressionBase.class);

    public boolean executeExpression(DataItem dataItem) {
        try {
            return execute(dataItem);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuleEngineException(e.getMessage(), e);
        }
    }

    public abstract boolean execute(DataItem dataItem);
}
