/*
 * Device control strategy that treats every supported child as one combined capability. Queries
 * merge the children's answers: device lists are joined, access maps are combined and persistence
 * is true if any child reports it. Per-device commands go to the first child whose controllable
 * list contains that device id. Observers, cleanUp and revertAll reach every supported child. Null
 * or empty collections yield false, null or nothing.
 */
package com.zenrivio.capability.devicecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.zenrivio.capability.Capability;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConsolidateDeviceControlCapabilityStrategy
	implements DeviceControlCapabilityStrategy {

	public static final String TAG = "ConsolidateDeviceControlCapabilityStrategy";

	public ConsolidateDeviceControlCapabilityStrategy() {
		super();
	}

	public ConsolidateDeviceControlCapabilityStrategy(Context context, AttributeSet attrs) {
		super();
	}

	/**
	 * A child counts only if it is a device control capability that currently reports support;
	 * isSupported is never called on other types.
	 */
	private boolean isDeviceControl(Capability capability) {
		boolean bDeviceControl = capability instanceof DeviceControlCapability;

		if (bDeviceControl) {
			bDeviceControl &= capability.isSupported();
		}

		return bDeviceControl;
	}

	/**
	 * Narrows isDeviceControl to children whose controllable list contains deviceId; a null list
	 * counts as controlling nothing.
	 */
	private boolean isControllable(Capability capability, int deviceId) {
		boolean bDeviceControl = isDeviceControl(capability);

		if (bDeviceControl) {
			List<Integer> devices = ((DeviceControlCapability) capability).getControllableDevices();
			if (devices == null) {
				bDeviceControl = false;
			} else if (!devices.contains(deviceId)) {
				bDeviceControl = false;
			}
		}

		return bDeviceControl;
	}

	@Override
	public boolean isSupported(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return false;
		}

		boolean bDeviceControl = false;

		// True as soon as any one child passes isDeviceControl.
		for (Capability capability : capabilities) {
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

		// Every supported child gets the observer, so a denial event can come from any of them.
		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).registerCapabilityObserver(observer);
			}
		}
	}

	@Override
	public void unregisterCapabilityObserver(Collection<Capability> capabilities,
			DeviceControlCapability.DeviceControlCapabilityObserver observer) {

		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).unregisterCapabilityObserver(observer);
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
				List<Integer> childDevices = ((DeviceControlCapability) capability).getControllableDevices();
				if (childDevices != null) {
					if (devices == null) {
						devices = new LinkedList<Integer>();
					}

					// Builds the union of the children's device lists in first-seen order without
					// duplicates; for example, [1,2] then [2,5] give [1,2,5].
					for (int i = 0; i < childDevices.size(); ++i) {
						if (!devices.contains(childDevices.get(i))) {
							devices.add(childDevices.get(i));
						}
					}
				}
			}
		}

		// An empty union is reported as null, the same as when no child returned a list.
		if ((devices != null) && (devices.isEmpty())) {
			devices = null;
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
			// Only the first child that lists deviceId is asked; children that do not list it are
			// skipped. If none lists it, the result stays false.
			if (isControllable(capability, deviceId)) {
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
			// The setting goes to exactly one child, the first that lists deviceId, so two
			// children listing the same device never both receive it.
			if (isControllable(capability, deviceId)) {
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
			// Routed like setBlockAllStatus; if no child lists deviceId the call does nothing.
			if (isControllable(capability, deviceId)) {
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
			if (isControllable(capability, deviceId)) {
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

		// Merged per device id across children. SparseIntArray.put overwrites, so for a device
		// reported twice the later child wins; for example, {1:ALLOW} then {1:DENY, 4:NONE} give
		// {1:DENY, 4:NONE}.
		SparseIntArray status = new SparseIntArray();

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				SparseIntArray childStatus = ((DeviceControlCapability) capability).getAccessStatusForApp(packageName);
				if (childStatus != null) {
					for (int i = 0; i < childStatus.size(); ++i) {
						status.put(childStatus.keyAt(i), childStatus.get(childStatus.keyAt(i)));
					}
				}
			}
		}

		// An empty merge becomes null, the same as when no child had data.
		if (status.size() == 0) {
			status = null;
		}

		return status;
	}

	@Override
	public Map<String, SparseIntArray> getAccessStatusForAll(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return null;
		}

		Map<String, SparseIntArray> status = new HashMap<String, SparseIntArray>();

		for (Capability capability : capabilities) {
			if (isDeviceControl(capability)) {
				Map<String, SparseIntArray> childStatus = ((DeviceControlCapability) capability).getAccessStatusForAll();
				if (childStatus == null) {
					continue;
				}
				// The first non-null child map is copied with putAll, which copies references. The
				// resulting SparseIntArray objects are that child's own, and later merges add
				// entries into them.
				if (status.isEmpty()) {
					status.putAll(childStatus);
				} else {
					for (String packageName : childStatus.keySet()) {
						if (status.containsKey(packageName)) {
							SparseIntArray deviceStatus = status.get(packageName);
							SparseIntArray childDeviceStatus = childStatus.get(packageName);
							for (int i = 0; i < childDeviceStatus.size(); ++i) {
								int deviceId = childDeviceStatus.keyAt(i);
								// For a package already present, a device id is added only if
								// missing, so here the earlier child wins; for example, {1:DENY}
								// plus a child's {1:ALLOW, 3:ALLOW} gives {1:DENY, 3:ALLOW}.
								if (deviceStatus.indexOfKey(deviceId) < 0) {
									deviceStatus.put(deviceId, childDeviceStatus.get(deviceId));
								}
							}
							status.put(packageName, deviceStatus);
						} else {
							// A package new to the merge takes the child's array object as it is.
							status.put(packageName, childStatus.get(packageName));
						}
					}
				}
			}
		}

		if (status.isEmpty()) {
			status = null;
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
			if (isDeviceControl(capability)) {
				bPersistent = ((DeviceControlCapability) capability).isPersistentControl();
				// Persistent if any supported child reports persistent control; the loop stops at
				// the first that does.
				if (bPersistent) {
					break;
				}
			}
		}

		return bPersistent;
	}

	@Override
	public void cleanUp(Collection<Capability> capabilities) {
		if ((capabilities == null) || (capabilities.size() == 0)) {
			return;
		}

		for (Capability capability : capabilities) {
			// cleanUp, and revertAll below, reach every supported child, not just the first.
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
			if (isDeviceControl(capability)) {
				((DeviceControlCapability) capability).revertAll();
			}
		}

		return;
	}

}
