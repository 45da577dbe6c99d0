/*
 * Declares the threat counters and log settings a storage backend must keep, extending
 * StorageManager; DefaultVSMProvider answers each of them with a no-op or a fixed value.
 */
package com.zenrivio.dsf.threat.storage;

import com.zenrivio.sdk.framework.storage.StorageManager;

public interface VSMStorageManager extends StorageManager {

    void setTotalThreatRemovedCount(long count);
    long getTotalThreatRemovedCount();
    void setLastThreatFoundTime(long epoch);
    void setLogLevel(int level);
    int getLogLevel();
    void setLogFileCount(int count);
    int getLogFileCount();
}
