package com.zenrivio.vsm.impl;

import com.zenrivio.sdk.vsm.DependencyInjector;

/**
 * Process-wide holder for the dependency injector.
 */
public class DependencyInjectorHolder {

    private static DependencyInjectorHolder instance;
    private DependencyInjector injector;

    /**
     * Synchronized so that concurrent first calls create only one holder.
     */
    public static synchronized DependencyInjectorHolder getInstance() {
        if (instance == null) {
            instance = new DependencyInjectorHolder();
        }
        return instance;
    }

    /**
     * This method is not synchronized, so racing first calls could each create an injector, and a
     * caller could end up with one that holds no manager.
     */
    public  DependencyInjector getInjector() {
        if (injector == null) {
            injector = new CapabilityDependencyInjector();
        }
        return injector;
    }
}
