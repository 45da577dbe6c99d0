package com.zenrivio.csp.internal.constants;

/* Build flags of the CSP core, as the analytics SDK's: logging off, cloud logging of errors,
 * logs and warnings, instrumentation on. */
public class BuildConfig {
    public static int LOG_FLAG = 0;
    public static int CLOUD_LOGGING = 7;
    public static int INSTRU_FREQUENCY = 84600;
    public static boolean INSTRU_FLAG = true;
    public static boolean COMMONHOST_FLAG = true;

}
