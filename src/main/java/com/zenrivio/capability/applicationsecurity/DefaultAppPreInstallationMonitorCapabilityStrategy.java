/*
 * Default strategy for the pre-installation monitor. The monitor counts as supported when at least
 * one child monitor reports support. Observers are registered with, or removed from, each child
 * monitor that reports support at the time of the call. Children that are not monitor capabilities
 * are ignored.
 */
package com.zenrivio.capability.applicationsecurity;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrivio.capability.Capability;

import java.util.Collection;

public class DefaultAppPreInstallationMonitorCapabilityStrategy implements
		AppPreInstallationMonitorCapabilityStrategy {

	public static final String TAG = "DefaultAppPreInstallationMonitorCapabilityStrategy";

	public DefaultAppPreInstallationMonitorCapabilityStrategy() {
		super();
	}

	public DefaultAppPreInstallationMonitorCapabilityStrategy(Context context,
			AttributeSet attrs) {
		super();
	}

	@Override
	public boolean isSupported(Collection<Capability> capabilities) {
		// A null or empty collection means not supported; the same guard makes both observer
		// methods return false without calling anything.
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		boolean bSupport = false;

		for (Capability capability : capabilities) {
			if (capability instanceof AppPreInstallationMonitorCapability) {
				bSupport = ((AppPreInstallationMonitorCapability) capability)
						.isSupported();
				// Stops at the first supporting child; for example, children answering false,
				// true, false give true after two isSupported calls.
				if (bSupport) {
					break;
				}
			}
		}

		return bSupport;
	}

	@Override
	public boolean registerObserver(Collection<Capability> capabilities,
			AppPreInstallationMonitorCapability.AppPreInstallationObserver observer, int interests) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		for (Capability capability : capabilities) {
			if (capability instanceof AppPreInstallationMonitorCapability) {
				// True is returned whenever the collection is non-empty, even if no child passed
				// this check and no registration took place.
				if (capability.isSupported()) {
					((AppPreInstallationMonitorCapability) capability)
							.registerObserver(observer, interests);
				}
			}
		}

		return true;
	}

	@Override
	public boolean unregisterObserver(Collection<Capability> capabilities,
			AppPreInstallationMonitorCapability.AppPreInstallationObserver observer) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		for (Capability capability : capabilities) {
			if (capability instanceof AppPreInstallationMonitorCapability) {
				// Uses the same support test as registration, evaluated now, to choose which
				// children get the unregister call.
				if (capability.isSupported()) {
					((AppPreInstallationMonitorCapability) capability)
							.unregisterObserver(observer);
				}
			}
		}

		return true;
	}

}
