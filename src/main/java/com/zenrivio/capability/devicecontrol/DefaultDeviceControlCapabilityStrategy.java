/*
 * Device control strategy that sends each call, except cleanUp, to the first child in iteration
 * order that is a device control capability and reports support. It returns that child's answer
 * unchanged. Nothing is merged, and later children are neither queried nor changed. cleanUp alone
 * reaches every supported child. Null or empty collections yield false, null or nothing.
 */
package com.zenrivio.capability.devicecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.zenrivio.capability.Capability;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DefaultDeviceControlCapabilityStrategy
implements DeviceControlCapabilityStrategy {

	public static final String TAG = "DefaultDeviceControlCapabilityStrategy";

	public DefaultDeviceControlCapabilityStrategy() {
		super();
	}

	public DefaultDeviceControlCapabilityStrategy(Context context, AttributeSet attrs) {
		super();
	}

	/**
	 * isSupported runs on each child reached until one passes, so the first child that passes
	 * decides which one every routed call goes to.
	 */
	private boolean isDeviceControl(Capability capability) {
		boolean bDeviceControl = capability instanceof DeviceControlCapability;

		if (bDeviceControl) {
			bDeviceControl &= capability.isSupported();
		}

		return bDeviceControl;
	}

	@Override
	public boolean isSupported(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		boolean bDeviceControl = false;

		for (Capability capability : capabilities) {
			// True exactly when some child passes isDeviceControl; the loop stops at the first
			// such child.
			bDeviceControl = isDeviceControl(capability);
			if (bDeviceControl) {
				break;
			}
		}

		return bDeviceControl;
	}

	@Override
	public void registerCapabilityObserver(Collection<Capability> capabilities,
			DeviceControlCapability.DeviceControlCapabilityObserver observer) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			// The observer goes to the first supported child only, so denial events raised by
			// other children do not reach it through this strategy.
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).registerCapabilityObserver(observer);
				break;
			}
		}
	}

	@Override
	public void unregisterCapabilityObserver(Collection<Capability> capabilities,
			DeviceControlCapability.DeviceControlCapabilityObserver observer) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		// Removal also goes to the first supported child, which got the registration only if child
		// order and support states are unchanged since then.
		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).unregisterCapabilityObserver(observer);
				break;
			}
		}
	}

	@Override
	public List<Integer> getControllableDevices(Collection<Capability> capabilities) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return null;
		}

		List<Integer> devices = null;

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				// The first child's list is returned by reference as is, null or empty included;
				// empty is not mapped to null here.
				devices = ((DeviceControlCapability) capability).getControllableDevices();
				break;
			}
		}

		return devices;
	}

	@Override
	public boolean getBlockAllStatus(Collection<Capability> capabilities, int deviceId) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		boolean bBlockAll = false;

		for (Capability capability : capabilities) {
			// deviceId is passed to the first supported child without checking that the child
			// lists it among its controllable devices.
			if (isDeviceControl(capability)) {
				bBlockAll = ((DeviceControlCapability) capability).getBlockAllStatus(deviceId);
				break;
			}
		}

		return bBlockAll;
	}

	@Override
	public void setBlockAllStatus(Collection<Capability> capabilities, int deviceId, boolean block) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			// Same routing: the first supported child receives the setting whatever deviceId is.
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).setBlockAllStatus(deviceId, block);
				break;
			}
		}

		return;
	}

	@Override
	public void allowDeviceAccess(Collection<Capability> capabilities, int deviceId, String packageName) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			// Allow and deny both go to the first supported child, with no check that it controls
			// deviceId.
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).allowDeviceAccess(deviceId, packageName);
				break;
			}
		}

		return;
	}

	@Override
	public void denyDeviceAccess(Collection<Capability> capabilities, int deviceId, String packageName) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).denyDeviceAccess(deviceId, packageName);
				break;
			}
		}

		return;
	}

	@Override
	public SparseIntArray getAccessStatusForApp(Collection<Capability> capabilities, String packageName) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return null;
		}

		SparseIntArray status = null;

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				// The first supported child's answer is returned even if null; later children are
				// not consulted.
				status = ((DeviceControlCapability) capability).getAccessStatusForApp(packageName);
				break;
			}
		}

		return status;
	}

	@Override
	public Map<String, SparseIntArray> getAccessStatusForAll(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return null;
		}

		Map<String, SparseIntArray> status = null;

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				status = ((DeviceControlCapability) capability).getAccessStatusForAll();
				break;
			}
		}

		return status;
	}

	@Override
	public boolean isPersistentControl(Collection<Capability> capabilities) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		boolean bPersistent = false;

		for (Capability capability : capabilities) {
			// The loop breaks after the first supported child whatever it returns, so a false from
			// that child is final, unlike the any-child rule in isSupported.
			if (isDeviceControl(capability)) {
				bPersistent = ((DeviceControlCapability) capability).isPersistentControl();
				break;
			}
		}

		return bPersistent;
	}

	@Override
	public void cleanUp(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		// cleanUp is the one call sent to every supported child, so each can free its resources.
		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).cleanUp();
			}
		}

		return;
	}

	@Override
	public void revertAll(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			// revertAll, by contrast, stops after the first supported child.
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).revertAll();
				break;
			}
		}

		return;
	}

}
