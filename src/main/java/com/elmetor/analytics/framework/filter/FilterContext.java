/*
 * Holds the attribute keys and the include or exclude mode that AttributeFilterManager applies to
 * event attributes.
 */
package com.elmetor.analytics.framework.filter;

import java.util.Set;

public class FilterContext {
    public static enum FilterType {
        EXCLUDE("Exclude"),
        INCLUDE("Include");

        public final String value;

        FilterType(String value) {
            this.value = value;
        }
    }

    private Set<String> attributes;
    private FilterType type;

    public Set<String> getAttributes() {
        return attributes;
    }

    public FilterType getType() {
        return type;
    }

    public void setAttributes(Set<String> attributes) {
        this.attributes = attributes;
    }

    /**
     * Any string other than "Include", ignoring case, selects EXCLUDE, and so does null. A
     * misspelled mode therefore removes the listed keys instead of keeping them.
     */
    public void setType(String type) {
        FilterType INCLUDE = FilterType.INCLUDE;
        if (INCLUDE.value.equalsIgnoreCase(type)) {
            this.type = INCLUDE;
        } else {
            this.type = FilterType.EXCLUDE;
        }
    }


}
