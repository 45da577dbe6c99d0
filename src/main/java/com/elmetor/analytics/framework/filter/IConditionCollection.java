package com.elmetor.analytics.framework.filter;

import java.util.List;
import java.util.Map;

/**
 * A set of conditions evaluated together on the attributes of a hit.
 */
public interface IConditionCollection {
    boolean evaluate(Map<String, String> attributes);

    List<ICondition> getConditions();
}
