/*
 * Maps each ScanStrategy to the creator of its DeviceScanStrategy and builds a fresh strategy,
 * bound to this factory's context, on each lookup. A strategy without a registered creator yields
 * null.
 */
package com.zenrivio.scan.strategies.impl

import android.content.Context
import com.zenrivio.scan.strategies.DeviceScanStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategyCreator
import com.zenrivio.scan.strategies.ScanStrategyFactory
import com.zenrivio.sdk.scan.ScanStrategy

class DeviceScanStrategyFactory(private val context: Context) : ScanStrategyFactory {
    override fun getDeviceScanStrategy(strategy: ScanStrategy): DeviceScanStrategy? {
        return creatorsByStrategy[strategy]?.newInstance(context)
    }

    companion object {
        /**
         * Shared by all factory instances and filled once when the companion is initialized;
         * SCAN_ALL maps to WifiAVScanDeviceScanStrategy.
         */
        private val creatorsByStrategy: MutableMap<ScanStrategy, DeviceScanStrategyCreator> =
            LinkedHashMap()

        init {
            creatorsByStrategy[ScanStrategy.SCAN_WIFI_AVAPP] =
                WifiAVAppScanDeviceScanStrategy.CREATOR
            creatorsByStrategy[ScanStrategy.SCAN_AV] = AVAppScanDeviceScanStrategy.CREATOR
            creatorsByStrategy[ScanStrategy.SCAN_ALL] = WifiAVScanDeviceScanStrategy.CREATOR
        }
    }
}
