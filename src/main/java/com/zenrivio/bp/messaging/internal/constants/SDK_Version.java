package com.zenrivio.bp.messaging.internal.constants;

/**
 * Holds the SDK version string reported by the messaging SDK.
 */
public class SDK_Version {
    // Change the SDK version name here
    public static String SDK_VERSION_NAME = "3.0.0.250";
    /**
     * This is a key name, not a version number.
     */
    public static String SDK_VERSION = "SDKVersion";
}
