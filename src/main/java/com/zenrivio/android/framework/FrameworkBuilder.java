/*
 * Supplies items to add and maps user keys to registered service names.
 */
package com.zenrivio.android.framework;

import java.util.Collection;

public interface FrameworkBuilder {
    Collection<Object> getComposites();

    String getServiceName(String keyByUser);
}
