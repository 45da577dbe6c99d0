/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.zenrivio.android.battery;

public final class BatteryUtils {
}
