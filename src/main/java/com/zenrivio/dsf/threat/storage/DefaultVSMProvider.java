/*
 * Supplies a do-nothing VSMStorageManager that serves as the fallback store: setters discard their
 * values and getters return fixed defaults, so reads never reflect earlier writes.
 */
package com.zenrivio.dsf.threat.storage;

public class DefaultVSMProvider implements VSMStorageManager {

    public static final int DEFAULT_LOG_FILE_COUNT = 10;

    @Override
    public void setTotalThreatRemovedCount(long count) {
        // do nothing
    }

    @Override
    public long getTotalThreatRemovedCount() {
        return 0L;
    }

    @Override
    public void setLastThreatFoundTime(long epoch) {
        // do nothing
    }

    @Override
    public void setLogLevel(int level) {
        // do nothing
    }

    @Override
    public int getLogLevel() {
        return -1;
    }

    @Override
    public void setLogFileCount(int count) {
        // do nothing
    }

    @Override
    public int getLogFileCount() {
        // This is always 10, since setLogFileCount stores nothing.
        return DEFAULT_LOG_FILE_COUNT;
    }
}
