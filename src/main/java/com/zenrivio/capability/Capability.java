package com.zenrivio.capability;

/**
 * Base class for actual device capability implementation. It provides 
 * getName() for name of the capability, and isSupported() to check if
 * a capability is available on current device.
 */
public interface Capability {

	/**
	 * Gets name of the capability
	 * 
	 * @return name of the capability
	 */
	String getName();

	/**
	 * Checks if a capability is supported
	 * @return true if the capability is supported, false other wise.
	 */
	boolean isSupported();
}
