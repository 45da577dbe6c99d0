/*
 * Holds the SDK API name and version strings as static fields; the class cannot be instantiated.
 */
package com.zenrivio.csp.core.internal.constants;

public class Constants {
  public static String SDK_API_NAME = "CORE_MODULE";
  public static String SDK_VERSION_NAME = "3.1.394.0";

  private Constants() {
    throw new AssertionError("Constants class cannot be instantiated");
  }
}
