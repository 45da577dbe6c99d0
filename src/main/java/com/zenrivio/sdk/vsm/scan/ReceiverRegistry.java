/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.zenrivio.sdk.vsm.scan;

public final class ReceiverRegistry {
}
