package com.elmetor.analytics.framework.filter;

import java.util.Map;

/**
 * A test on the attributes of a hit.
 */
public interface ICondition {
    boolean evaluate(Map<String, String> attributes);
}
