package com.zenrivio.sdk.vsm.debug;

/**
 * The VSMDebugManager is the interface via which one can debug and trouble shoots
 */
public interface VSMDebugManager {

	/**
	 * Get the VSMDebugger that supports operations of tracing and debugging.
	 * @return The VSMDebugger instance
	 */
	VSMDebugger getVSMDebugger();
	
}
