/*
 * Declares an empty final class that has no declared members or behavior.
 */
package com.zenrivio.android.broadcast;

public final class UnusedStubB {
}
