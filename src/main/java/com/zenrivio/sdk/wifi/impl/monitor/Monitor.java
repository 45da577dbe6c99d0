/*
 * Contract for a background monitor: start, stop, running check and risk lookup.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.result.WifiRisk;

public interface Monitor {
    boolean isRunning();

    void start();

    void stop();

    WifiRisk getRisk(ScanObject scanObject);
}
