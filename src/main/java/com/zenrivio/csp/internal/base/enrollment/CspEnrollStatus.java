package com.zenrivio.csp.internal.base.enrollment;

/**
 * Enroll status of the device as stored with its enroll info.
 */
public enum CspEnrollStatus {
    /** Client id made on the device, not yet known to the server. */
    OFFLINE("offline"),
    /** Client id registered with the server. */
    REGISTERED("registered"),
    /** Device enrolled. */
    ENROLLED("enrolled");

    private final String value;

    CspEnrollStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
