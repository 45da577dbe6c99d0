package com.zenrivio.capability;

import java.util.Collection;

/**
 * Interface to decide if by given capabilit(ies) we need to us a vsp feature or should we use an interface feature or if no capabilities are enabled then what would be the behaviour
 */
public interface CapabilityStrategy {
	/**
	 * If the Vsp/interface capability is supported in it an its implementation level return true/
	 * @param capabilities List of single or multiple capability modules e.g With same AF capabilities 
	 * 			set and one Capability has vsp implementation while the other has interface capability then 
	 * 			this method of CapabilityStrategy implementation will decide the behaviour.
	 * @return true if the capability is supported, false otherwise.
	 */
	boolean isSupported(Collection<Capability> capabilities);

}
