/*
 * Declares the device-control operations as strategy methods that each take the collection of
 * child capabilities, letting an implementation pick which children to query or command.
 * DeviceControlCapabilityImpl calls these with its own child list and returns their results
 * unchanged.
 */
package com.zenrivio.capability.devicecontrol;

import android.util.SparseIntArray;

import com.zenrivio.capability.Capability;
import com.zenrivio.capability.CapabilityStrategy;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DeviceControlCapabilityStrategy extends CapabilityStrategy {
    /**
     * The identifier string for this strategy type. It differs from the literal returned by
     * DeviceControlCapabilityImpl.getName.
     */
    String NAME = "mfe:DeviceControlCapabilityStrategy";
    
    List<Integer> getControllableDevices(Collection<Capability> capabilities);

    boolean getBlockAllStatus(Collection<Capability> capabilities, int deviceType);
    
    void setBlockAllStatus(Collection<Capability> capabilities, int deviceType, boolean allow);
    
    void denyDeviceAccess(Collection<Capability> capabilities, int deviceType, String pkgName);
    
    void allowDeviceAccess(Collection<Capability> capabilities, int deviceType, String pkgName);

    void cleanUp(Collection<Capability> capabilities);

    SparseIntArray getAccessStatusForApp(Collection<Capability> capabilities, String pkgName);

    Map<String, SparseIntArray> getAccessStatusForAll(Collection<Capability> capabilities);

    /**
     * Observer handling is left entirely to the implementation, because the caller keeps no record
     * of registered observers.
     */
    void registerCapabilityObserver(Collection<Capability> capabilities, 
            DeviceControlCapability.DeviceControlCapabilityObserver observer);

    void unregisterCapabilityObserver(Collection<Capability> capabilities, 
            DeviceControlCapability.DeviceControlCapabilityObserver observer);

    boolean isPersistentControl(Collection<Capability> capabilities);

    void revertAll(Collection<Capability> capabilities);
}
