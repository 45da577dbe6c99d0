/*
 * Looks up a DeviceScanStrategy for a ScanStrategy, returning null when unsupported.
 */
package com.zenrivio.scan.strategies

import com.zenrivio.sdk.scan.ScanStrategy

interface ScanStrategyFactory {
    fun getDeviceScanStrategy(strategy: ScanStrategy): DeviceScanStrategy?
}
