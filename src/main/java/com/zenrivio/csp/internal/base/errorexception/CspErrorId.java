package com.zenrivio.csp.internal.base.errorexception;

/**
 * Ids the CSP core puts on its telemetry errors and warnings and on cloud log lines.
 */
public enum CspErrorId {
    /** Service discovery failed during offline enrollment. */
    OE_SD_FAILED,
    /** The client id could not be made. */
    OE_CLIENT_ID_GENERATION_FAILED,
    /** An offline client id was returned. */
    OE_CLIENT_ID_OFFLINE,
    /** An offline client id was synced with the server. */
    OE_CLIENT_ID_SYNCED,
    /** A scheduled task could not run. */
    RN_FLAG,
    /** A task is retried after a server error. */
    ER_FLAG;

    public String getErrorId() {
        return name();
    }
}
