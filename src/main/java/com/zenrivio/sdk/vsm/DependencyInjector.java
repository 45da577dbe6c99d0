/*
 * Holds a CapabilityManager; the setter returns a DependencyInjector, so calls can be chained.
 */
package com.zenrivio.sdk.vsm;

import com.zenrivio.capability.CapabilityManager;

public interface DependencyInjector {
	
     DependencyInjector setCapabilityManager(CapabilityManager mgr);

     CapabilityManager getCapabilityManager();
}
