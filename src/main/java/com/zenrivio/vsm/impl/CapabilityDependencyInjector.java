/*
 * Holds one CapabilityManager and hands it back on request, logging each assignment when debug
 * logging is enabled.
 */
package com.zenrivio.vsm.impl;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.CapabilityManager;
import com.zenrivio.sdk.vsm.DependencyInjector;

public class CapabilityDependencyInjector implements DependencyInjector {

    private static final String TAG = "a";
    /**
     * Stays null until setCapabilityManager runs, so getCapabilityManager returns null before that
     * call.
     */
    private CapabilityManager capabilityManager = null;

    @Override
    public CapabilityManager getCapabilityManager() {
        return capabilityManager;
    }

    @Override
    public DependencyInjector setCapabilityManager(CapabilityManager capabilityManager) {
        // The isLoggable check skips building the message string when debug output is off.
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "setCapabilityManager called with:" + capabilityManager);
        }
        this.capabilityManager = capabilityManager;
        // Returns the injector itself so calls can be chained.
        return this;
    }
}
