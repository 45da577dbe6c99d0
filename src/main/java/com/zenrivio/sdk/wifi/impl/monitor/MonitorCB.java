/*
 * Receives a scanned object with the risk found for it, possibly null.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.result.WifiRisk;

public interface MonitorCB {
    void onFinished(ScanObject scanObject, WifiRisk risk);
}
