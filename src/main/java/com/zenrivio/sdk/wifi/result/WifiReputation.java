package com.zenrivio.sdk.wifi.result;

import com.zenrivio.sdk.wifi.content.ScanObject;

import java.util.List;

/**
 * The risk reputation of a scanned WiFi network.
 */
public interface WifiReputation {

    /**
     * @return the scanned WiFi information
     */
    ScanObject getObject();

    /**
     * @return the risks found, highest first
     */
    List<WifiRisk> getRisks();
}
