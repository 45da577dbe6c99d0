/*
 * Final class with no members; it carries no state or behaviour.
 */
package com.zenrivio.android.framework;

public final class UnusedMarker {
}
