/*
 * Declares a capability that watches file paths and reports created, modified and removed files to
 * observers. It also lets callers drop all watches and list the watched paths.
 */
package com.zenrivio.capability.filesystemsecurity;

import com.zenrivio.capability.Capability;

import java.util.List;

public interface FileChangeMonitorCapability extends Capability {
    public static final String NAME = "mfe:FileChangeMonitorCapability";

    void addWatch(String path, FileChangeObserver observer);
    
    void removeWatch(String path, FileChangeObserver observer);

    void removeAllWatches();

    public List<String> getWatchedPaths();   

    public interface FileChangeObserver {
        public void onFileModified(String path);

        public void onFileCreated(String path);

        public void onFileRemoved(String path);
    }
}
