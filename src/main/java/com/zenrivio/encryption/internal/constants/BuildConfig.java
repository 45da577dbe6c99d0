package com.zenrivio.encryption.internal.constants;

public class BuildConfig {
    public static int LOG_FLAG = 0;
}
