/*
 * Groups string constants for the push messaging module: a version key, a four-part version name
 * and the module name.
 */
package com.zenrivio.bp.messaging.push.constants;

public class Constants {
    public static final String SDK_VERSION = "SDKVersion";
    public static final String SDK_VERSION_NAME = "[MAJORVERSION].[MINORVERSION].[SUBMINORVERSION].[BUILDNUMBER]";

    public static class SDK_DETAILS {
        public static final String MODULE_NAME = "bp_messaging_fcm";
    }
}
