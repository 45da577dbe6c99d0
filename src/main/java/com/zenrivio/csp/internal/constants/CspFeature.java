package com.zenrivio.csp.internal.constants;

/**
 * Client features a policy can switch on per app id.
 */
public enum CspFeature {

    /** Enrollment with a client id made on the device when the backend cannot be reached. */
    OFFLINE_ENROLLMENT(1);

    private final int feature;

    CspFeature(int feature) {
        this.feature = feature;
    }

    public int getFeature() {
        return feature;
    }
}
