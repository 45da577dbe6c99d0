/*
 * Holds a scan's start time and integer status; getElapsedTime computes the current wall-clock
 * milliseconds minus the stored start time on every call.
 */
package com.zenrivio.sdk.wifi.impl;

import com.zenrivio.sdk.wifi.WifiScanState;

public class WifiScanStateImpl implements WifiScanState {
    private long startTime;
    private int status;

    @Override
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public void setStatus(int status){
        this.status=status;
    }


}
