/*
 * Contract for broadcasting a map of string parameters and reporting a boolean outcome.
 */
package com.zenrivio.solnovik.processor;

import java.util.Map;

public interface IBroadcaster {

    boolean broadcast(Map<String, String> parameters);
}
