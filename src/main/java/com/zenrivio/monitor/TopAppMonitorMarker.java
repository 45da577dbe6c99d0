/*
 * Declares an empty final class that carries no fields, methods or state.
 */
package com.zenrivio.monitor;

public final class TopAppMonitorMarker {
}
