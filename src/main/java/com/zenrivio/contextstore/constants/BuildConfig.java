package com.zenrivio.contextstore.constants;

public class BuildConfig {
    public static int LOG_FLAG = 0;
}
