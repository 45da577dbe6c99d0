/*
 * Builds the scan plan for the Wi-Fi plus app-scan strategy: an optional Wi-Fi item, an optional
 * VSM DAT update item and an optional VSM app-scan item, in that order, with priorities 10, 9 and
 * 8. Weights are shared out of 100. The VSM item takes the remainder, and any weight still
 * unassigned goes to the first item in the list. The VSM item is dropped when the include_app
 * option is false, and when it is added its ScanRequest scans apps only, not files.
 */
package com.zenrivio.scan.strategies.impl

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.ScanRequest
import com.zenrivio.scan.scanners.vsm.VSMDeviceSubDATUpdateHandler
import com.zenrivio.scan.scanners.vsm.VSMDeviceSubScanHandler
import com.zenrivio.scan.scanners.wifi.WifiDeviceSubScanHandler
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategyCreator
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

class WifiAVAppScanDeviceScanStrategy(private val context: Context) : DeviceScanStrategy {
    override fun getScanStrategies(scanOptions: ScanOptions?): List<DeviceScanItemStrategy> {
        val strategyList: MutableList<DeviceScanItemStrategy> = ArrayList()
        // Despite its name, this is the running total of assigned weight, not a priority.
        var priority = 0
        var wifiAnalyze: DeviceScanItemStrategy? = null
        var vsmDatUpdateHandler: DeviceScanItemStrategy? = null
        var vsmWifiScanHandler: DeviceScanItemStrategy? = null
        val wifiHandlerCreator = WifiDeviceSubScanHandler.CREATOR
        wifiAnalyze = wifiHandlerCreator
            .newInstance(context, scanOptions?.getScanOption(Scanner.WIFI))
        // When created, the Wi-Fi item gets the highest priority, 10, but only weight 5.
        if (wifiAnalyze != null) {
            McLog.d("DevScan.WifiAVAppStrategy", "Add Wifi Sub Scanner")
            //adjusting weight and priority
            wifiAnalyze.scannerConfig.setPriority(10).setWeight(5)
            priority += 5
            strategyList.add(wifiAnalyze)
        }
        val subDatHandlerCreator = VSMDeviceSubDATUpdateHandler.CREATOR
        vsmDatUpdateHandler = subDatHandlerCreator
            .newInstance(context, scanOptions?.getScanOption(Scanner.VSM_DAT))
        if (vsmDatUpdateHandler != null) {
            McLog.d("DevScan.WifiAVAppStrategy", "Add VSM DAT Update Sub Scanner")
            //adjusting weight and priority
            vsmDatUpdateHandler.scannerConfig.setPriority(9).setWeight(10)
            priority += 10
            strategyList.add(vsmDatUpdateHandler)
        }
        val subScanHandlerCreator = VSMDeviceSubScanHandler.CREATOR
        vsmWifiScanHandler = subScanHandlerCreator
            .newInstance(context, scanOptions?.getScanOption(Scanner.VSM))
        if (vsmWifiScanHandler != null) {
            // Reads the same VSM option again, the one already passed to the creator above.
            val vsmOptions = scanOptions?.getScanOption(Scanner.VSM)
            //get the info on whether vsm scan needs to run on apps
            val includeApps = vsmOptions?.optionsMap?.get("include_app") as? Boolean ?: true
            McLog.d("DevScan.WifiAVAppStrategy", "Add VSM Sub Scanner includeApp:$includeApps")
            // When include_app is false, the VSM item is not added and its share ends up on the
            // first item. Example: with Wi-Fi and DAT present, priority is 15, so the Wi-Fi item's
            // weight rises from 5 to 90.
            if (includeApps) {
                //adjusting weight and priority
                //adding the rest weight to vsm scanner
                val weight = 100 - priority
                val includeAppDownloadOnly = vsmOptions?.optionsMap?.get("include_app_download_only") as? Boolean ?: true
                // The weight is 100 minus what the earlier items took: 85 with both, 95 with only
                // Wi-Fi, 90 with only DAT and 100 with neither.
                vsmWifiScanHandler.scannerConfig.setPriority(8).setWeight(weight)
                //setting the scanrequest
                val vsmScanHandler = vsmWifiScanHandler.subScanHandler as VSMDeviceSubScanHandler
                // File scanning and file-time scanning are fixed off and the type is fixed to
                // AppScan; only download-only comes from the options, defaulting to true.
                vsmScanHandler.setScanRequest(
                    ScanRequest(
                        false,
                        includeApps,
                        includeAppDownloadOnly,
                        VSMScanOptions.ScanTypes.AppScan,
                        false
                    )
                )
                priority += weight
                strategyList.add(vsmWifiScanHandler)
            }
        }
        // Example: with only the Wi-Fi item, 95 is added and its weight becomes 100; once the VSM
        // item is added this is 0.
        val notSetWeight = 100 - priority
        if (notSetWeight > 0 && strategyList.size > 0) {
            McLog.d(
                "DevScan.WifiAVAppStrategy",
                "Adding remaining weight " + notSetWeight + " to " + strategyList[0]
            )
            val config = strategyList[0].scannerConfig
            config.setWeight(config.weight + notSetWeight)
        }
        return strategyList
    }

    /**
     * Key under which DeviceScanStrategyFactory registers this class.
     */
    override val scanStrategy: ScanStrategy
        get() = ScanStrategy.SCAN_WIFI_AVAPP

    companion object {
        /**
         * Holds no state; each call returns a new strategy for the given context.
         */
        val CREATOR: DeviceScanStrategyCreator =
            object : DeviceScanStrategyCreator {
                override fun newInstance(context: Context): DeviceScanStrategy {
                    return WifiAVAppScanDeviceScanStrategy(context)
                }
            }
    }
}
