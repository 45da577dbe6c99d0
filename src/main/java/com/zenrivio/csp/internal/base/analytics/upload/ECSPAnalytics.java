package com.zenrivio.csp.internal.base.analytics.upload;

/**
 * Analytics back ends a policy's "reportevent_flume" bit mask selects for event upload
 * (the default policy's 3 selects both).
 */
public enum ECSPAnalytics {

    /** The Flume analytics server. */
    Flume(1),
    /** The MSMQ analytics server. */
    MSMQ(2);

    private final int value;

    ECSPAnalytics(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
