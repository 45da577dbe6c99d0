/*
 * A tracked item exposed as a map of string fields.
 */
package com.elmetor.analytics.framework.broadcast;

import java.util.Map;

public interface ITrackingItem {
    Map<String, String> getData();
}
