package com.zenrivio.scan

import com.zenrivio.sdk.scan.Scanner

/***
 * Handler to notify events to sub scanner
 */
interface DeviceSubScanEventNotifyHandler {
    /***
     * Get the sub scan event notifier for the given [scanner]
     */
    fun getSubScanHandler(scanner: Scanner): DeviceSubScanEventNotifier?
}
