/*
 * Lists the scan items for one ScanStrategy, optionally shaped by scan options.
 */
package com.zenrivio.scan.strategies

import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy

interface DeviceScanStrategy {
    fun getScanStrategies(scanOptions: ScanOptions? = null): List<DeviceScanItemStrategy>

    val scanStrategy: ScanStrategy
}
