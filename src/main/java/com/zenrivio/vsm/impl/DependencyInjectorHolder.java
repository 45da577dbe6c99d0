/*
 * Process-wide holder that lazily creates one shared instance of itself and, on demand, one
 * CapabilityDependencyInjector. Both are created under locks, so later calls return the same
 * objects.
 */
package com.zenrivio.vsm.impl;

import com.zenrivio.sdk.vsm.DependencyInjector;

public class DependencyInjectorHolder {

    private static DependencyInjectorHolder instance;
    private DependencyInjector injector;

    /**
     * Locks on the class, so concurrent first callers share a single holder instance.
     */
    public static synchronized DependencyInjectorHolder getInstance() {
        if (instance == null) {
            instance = new DependencyInjectorHolder();
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one injector.
     */
    public synchronized DependencyInjector getInjector() {
        if (injector == null) {
            injector = new CapabilityDependencyInjector();
        }
        return injector;
    }
}
