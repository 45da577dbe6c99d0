/*
 * Holds string constants: HTTP method names and, in the nested HEADER_FIELDS class, header field
 * names. All are public static final Strings, so they are compile-time constants inlined where
 * they are used.
 */
package com.zenrivio.solnovik.network;

public class NetworkConstants {
    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_PUT = "PUT";

    public static class HEADER_FIELDS {
        public static final String DEVICE_TIME = "CSP-DeviceTime";
        public static final String LOCALE = "CSP-Locale";
        public static final String CSP_VERSION = "CSP-Version";
        public static final String PP_PACKAGE_NAME = "PP-PackageName";
        public static final String PP_VERSION = "PP-Version";
        public static final String ANALYTICS_SDK_VERSION = "Analytics-Version";
    }

}
