/*
 * Extends the capability strategy contract with observer registration and removal. Each method
 * receives the full collection of child capabilities, so the strategy decides which children get
 * the observer.
 */
package com.zenrivio.capability.applicationsecurity;

import com.zenrivio.capability.Capability;
import com.zenrivio.capability.CapabilityStrategy;

import java.util.Collection;

public interface AppPreInstallationMonitorCapabilityStrategy extends
		CapabilityStrategy {
	public static final String NAME = "mfe:AppPreInstallationMonitorCapabilityStrategy";

	public boolean registerObserver(Collection<Capability> capabilities,
			AppPreInstallationMonitorCapability.AppPreInstallationObserver observer, int interests);

	public boolean unregisterObserver(Collection<Capability> capabilities,
			AppPreInstallationMonitorCapability.AppPreInstallationObserver observer);
}
