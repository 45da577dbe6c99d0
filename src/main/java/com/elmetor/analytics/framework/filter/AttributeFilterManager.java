/*
 * Filters an event's attribute map by the key set in a FilterContext. EXCLUDE removes the listed
 * keys from the given map in place, while INCLUDE builds a new map that holds only the listed
 * keys.
 */
package com.elmetor.analytics.framework.filter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AttributeFilterManager implements AttributeFilter {
    private FilterContext filterContext;

    public AttributeFilterManager(FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    /**
     * Helps to filter the attributes after the event enrichment.
     */
    @Override
    public Map<String, String> filter(Map<String, String> attributes) {

        // With no context, no attributes or no configured keys, the input map is returned
        // unchanged.
        if (filterContext == null || attributes == null || attributes.isEmpty()
                || filterContext.getAttributes() == null
                || filterContext.getAttributes().isEmpty()) {
            return attributes;
        }

        if (filterContext.getType() == FilterContext.FilterType.EXCLUDE) {
            for (String key : filterContext.getAttributes()) {
                attributes.remove(key);
            }
        } else {
            Map<String, String> filteredAttributes = new HashMap<String, String>();
            for (String key : filterContext.getAttributes()) {
                String value = attributes.get(key);
                // In include mode a listed key whose value is null or empty is dropped, e.g. {a=1,
                // b=""} with keys [a, b] gives {a=1}.
                if (!TextUtils.isEmpty(value))
                    filteredAttributes.put(key, value);
            }
            return filteredAttributes;
        }

        return attributes;
    }
}
