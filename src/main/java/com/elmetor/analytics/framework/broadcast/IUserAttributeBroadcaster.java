/*
 * Sends a map of user attributes onward and returns a boolean outcome.
 */
package com.elmetor.analytics.framework.broadcast;

import java.util.Map;

public interface IUserAttributeBroadcaster {
    boolean broadcast(Map<String, String> userAttribute);
}
