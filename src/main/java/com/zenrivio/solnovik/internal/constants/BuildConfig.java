package com.zenrivio.solnovik.internal.constants;

public class BuildConfig {
    public static int LOG_FLAG = 0;
    public static int CLOUD_LOGGING = 7;
    public static int INSTRU_FREQUENCY = 84600;
    public static boolean INSTRU_FLAG = true;
    public static boolean COMMONHOST_FLAG = true;

}
