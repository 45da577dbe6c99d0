package com.zenrivio.capability;

/**
 * Interface for capability discovery. Different client should use
 * the component to discover different device capability. And any
 * capability implemented should register itself to this component.
 * A strict strategy should be applied, which is capability should
 * be identified by well defined class name.   
 */
public interface CapabilityManager {
	/**
	 * Unique name of the interface component.
	 */
	static final String NAME = "mfe:CapabilityManager";

	/**
	 * Fetch the instance of a capability
	 * @param capabilityName the capability name  
	 * @return an instance of capability if any, null if not available.
	 */
	Capability getCapability( String capabilityName );
}
