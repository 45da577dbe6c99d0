package com.zenrivio.csp.internal.constants;

/**
 * What started a context enrollment; the value goes out as the context's "trigger_Flag".
 * Only "network" is known from the sources (it makes the enroll client report as the daemon
 * module); the other values are the constant names in lower case.
 */
public enum ContextEnrollmentTriggerFlag {

    /** The app's enrollment status changed. */
    APPSTATUS("appstatus"),
    /** Enrollment data was set and is uploaded at once. */
    ENROLL_IMMEDIATE("enroll_immediate"),
    /** Enrollment data was set and goes with the regular upload. */
    ENROLL_REGULAR("enroll_regular"),
    /** A network change was seen. */
    NETWORK("network"),
    /** The periodic upload with no other trigger. */
    HEARTBEAT("heartbeat");

    private final String value;

    ContextEnrollmentTriggerFlag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
