package com.elmetor.analytics.framework.filter;

import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;

import java.util.Map;

/**
 * A condition on one attribute of a hit, read from its configuration node ("attribute": the
 * attribute tested, "value": what it is tested against).
 */
public abstract class Condition implements ICondition {
    protected final String attribute;
    protected final String value;

    protected Condition(IConfiguration conditionNode) throws InitializationException {
        if (conditionNode == null) {
            throw new InitializationException("Invalid configuration - <Condition> is missing!");
        }
        attribute = conditionNode.getValue("attribute");
        value = conditionNode.getValue("value");
    }

    @Override
    public boolean evaluate(Map<String, String> attributes) {
        return attributes != null && evaluateCondition(attributes);
    }

    protected abstract boolean evaluateCondition(Map<String, String> attributes);
}
