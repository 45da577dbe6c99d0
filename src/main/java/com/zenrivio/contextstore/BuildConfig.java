package com.zenrivio.contextstore;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrivio.contextstore";
  public static final String BUILD_NUMBER = "1.0.143";
}
