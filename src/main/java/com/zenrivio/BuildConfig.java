package com.zenrivio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
