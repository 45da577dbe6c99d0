/*
 * Declares the watch operations as strategy methods that take the child capability collection. An
 * implementation then decides which child monitor receives each add, remove, remove-all or path
 * query.
 */
package com.zenrivio.capability.filesystemsecurity;

import com.zenrivio.capability.Capability;
import com.zenrivio.capability.CapabilityStrategy;

import java.util.Collection;
import java.util.List;

public interface FileChangeMonitorCapabilityStrategy extends CapabilityStrategy{

    void addWatch(Collection<Capability> capabilities, String path, FileChangeMonitorCapability.FileChangeObserver observer);

    void removeWatch(Collection<Capability> capabilities, String path, FileChangeMonitorCapability.FileChangeObserver observer);

    void removeAllWatches(Collection<Capability> capabilities);

    List<String> getWatchedPaths(Collection<Capability> capabilities);
}
