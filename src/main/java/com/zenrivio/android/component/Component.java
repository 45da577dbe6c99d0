/*
 * Naming and lifecycle contract for the parts held by a component manager.
 */
package com.zenrivio.android.component;

public interface Component {
    public String getName();

    public void initialize();

    public void onConfigurationChanged();

    public void onLowMemory();

    public void reset();
}
