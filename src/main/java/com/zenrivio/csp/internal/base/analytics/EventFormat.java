package com.zenrivio.csp.internal.base.analytics;

/**
 * How an analytics event's data is kept: as JSON, as raw text, or not recognised.
 */
public enum EventFormat {
    json,
    raw,
    unknown;

    /**
     * The name the format is stored under with an event.
     */
    public String getEventFormatName() {
        return name();
    }
}
