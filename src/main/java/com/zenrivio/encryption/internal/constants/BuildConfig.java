package com.zenrivio.encryption.internal.constants;

/* Build flags of the module: logging is off unless the log flag file enables it. */
public class BuildConfig {
    public static int LOG_FLAG = 0;
}
