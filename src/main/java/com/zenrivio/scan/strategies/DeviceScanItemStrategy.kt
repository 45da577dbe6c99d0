/*
 * Pairs a sub-scan handler with its scanner config and hands the config to the handler as soon as
 * the pair is built.
 */
package com.zenrivio.scan.strategies

import com.zenrivio.scan.subscan.DeviceSubScanHandler
import com.zenrivio.sdk.scan.ScannerConfig

data class DeviceScanItemStrategy(
    val subScanHandler: DeviceSubScanHandler,
    val scannerConfig: ScannerConfig
) {
    init {
        subScanHandler.setScannerConfig(scannerConfig)
    }

    override fun toString(): String {
        return "StrategyItem{Scanner:${subScanHandler.getScanner()}, config:$scannerConfig}"
    }
}
