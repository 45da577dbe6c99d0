/*
 * Tag keys for the cloud detection service's server URL and key.
 */
package com.zenrivio.mcs.telemetry;

public class MobileCloudDetection {

    private MobileCloudDetection() {}

    //  Cloud Detection Service tags
    public static final String CLOUDDET_SERVER_URL = "450";
    public static final String CLOUDDET_SERVER_KEY = "451";
}
