package com.zenrivio.sdk.scan

/**
 * Enum for different scan policies/strategy
 *
 * @see DeviceScanManager.startScan
 */
enum class ScanStrategy {
    /**
     * Invalid, default policy
     */
    NONE,
    /**
     * Scan Wi-Fi access point only for device connected Wi-Fi
     */
    SCAN_WIFI_AVAPP,
    /**
     * Perform device file scan using ON Access and ON Demand Scanner
     */
    SCAN_AV,
    /**
     * Perform all device scan
     */
    SCAN_ALL
}
