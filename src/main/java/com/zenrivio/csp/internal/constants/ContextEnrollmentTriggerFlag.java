package com.zenrivio.csp.internal.constants;

/**
 * What started a context enrollment; the value goes out as the context's "trigger_Flag". A network
 * change sends "network" (the enroll client then reports as the daemon module); the other triggers
 * send no value.
 */
public enum ContextEnrollmentTriggerFlag {

    /** The app's enrollment status changed. */
    APPSTATUS(null),
    /** Enrollment data was set and is uploaded at once. */
    ENROLL_IMMEDIATE(null),
    /** Enrollment data was set and goes with the regular upload. */
    ENROLL_REGULAR(null),
    /** A network change was seen. */
    NETWORK("network"),
    /** The periodic upload with no other trigger. */
    HEARTBEAT(null);

    private final String value;

    ContextEnrollmentTriggerFlag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
