/*
 * Delivers a tracking item onward and returns a boolean outcome.
 */
package com.elmetor.analytics.framework.broadcast;

public interface IBroadcaster {
    boolean broadcast(final ITrackingItem data);
}
