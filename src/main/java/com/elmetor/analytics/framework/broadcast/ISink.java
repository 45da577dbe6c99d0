/*
 * A destination for tracking items and user attributes, with a name and an install-status setter.
 */
package com.elmetor.analytics.framework.broadcast;

import java.util.Map;

public interface ISink {
    String getName();
    boolean send(ITrackingItem attribute);
    void setAppInstallStatus(String attr);
    boolean sendUserAttribute(Map<String, String> attribute);
}
