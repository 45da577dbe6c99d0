package com.zenrivio.sdk.scan

/**
 * Enum for different scanner involved
 *
 * @see DeviceScanManager.startScan
 */
enum class Scanner {
    /**
     * Enum for Wi-Fi Access point scanner considering active network as Wi-Fi
     */
    WIFI,

    /**
     * Enum representing ondemand file scanner, To be depreciated
     */
    VSM_DAT,

    /**
     * Enum representing ON access file scanner
     */
    VSM
}
