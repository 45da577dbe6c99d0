/*
 * Contract for named framework services and their lifecycle callbacks.
 */
package com.zenrivio.android.framework;

public interface Delegable {
    String getName();

    void initialize();

    void onConfigurationChanged();

    void onLowMemory();

    void reset();
}
