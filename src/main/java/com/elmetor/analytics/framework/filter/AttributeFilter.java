package com.elmetor.analytics.framework.filter;

import java.util.Map;

/**
 * Removes the attributes of a hit that are not to be sent.
 */
public interface AttributeFilter {
    Map<String, String> filter(Map<String, String> attributes);
}
