/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenrivio.android.broadcast;

public final class BroadcastReceiverMarker {
}
