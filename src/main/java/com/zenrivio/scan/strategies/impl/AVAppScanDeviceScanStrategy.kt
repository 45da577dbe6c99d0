/*
 * Builds the scan plan for the AV strategy: an optional VSM DAT update item followed by an
 * optional VSM scan item, each with a fixed priority and a share of a 100-point weight total.
 * Options from the VSM entry of ScanOptions become a ScanRequest on the VSM handler. Any weight
 * left unassigned goes to the first item, so whenever at least one item exists the weights add up
 * to 100; with no items the list is empty.
 */
package com.zenrivio.scan.strategies.impl

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.ScanRequest
import com.zenrivio.scan.scanners.vsm.VSMDeviceSubDATUpdateHandler
import com.zenrivio.scan.scanners.vsm.VSMDeviceSubScanHandler
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategyCreator
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

class AVAppScanDeviceScanStrategy(private val context: Context) : DeviceScanStrategy {
    override fun getScanStrategies(scanOptions: ScanOptions?): List<DeviceScanItemStrategy> {
        val strategyList: MutableList<DeviceScanItemStrategy> = ArrayList()
        // Despite its name, this is the running total of weight handed out so far; priorities
        // themselves are fixed per item.
        var priority = 0
        var vsmDatUpdateHandler: DeviceScanItemStrategy? = null
        var vsmScanHandler : DeviceScanItemStrategy? = null
        val subDatHandlerCreator = VSMDeviceSubDATUpdateHandler.CREATOR
        vsmDatUpdateHandler = subDatHandlerCreator
            .newInstance(context, scanOptions?.getScanOption(Scanner.VSM_DAT))
        if (vsmDatUpdateHandler != null) {
            McLog.d("DevScan.AVAppStrategy", "Add VSM DAT Update Sub Scanner")
            // The DAT item gets priority 9 and weight 10, ranking above the VSM scan item at
            // priority 8.
            vsmDatUpdateHandler.scannerConfig.setPriority(9).setWeight(10)
            priority += 10
            strategyList.add(vsmDatUpdateHandler)
        }

        val vsmScanOptions =  scanOptions?.getScanOption(Scanner.VSM)
        val subScanHandlerCreator = VSMDeviceSubScanHandler.CREATOR
        vsmScanHandler = subScanHandlerCreator
            .newInstance(context, vsmScanOptions)
        if (vsmScanHandler != null) {
            McLog.d("DevScan.AVAppStrategy", "Add VSM Sub Scanner")
            // The VSM item takes whatever weight the DAT item left: 90 when the DAT item exists,
            // 100 otherwise.
            val weight = 100 - priority
            vsmScanHandler.scannerConfig.setPriority(8).setWeight(weight)

            //read the scan request options
            val include_file = vsmScanOptions?.optionsMap?.get("include_file") as? Boolean ?: false
            // These options fall back to defaults when they are absent or of another type: apps
            // and download-only are on, file-time scanning is off and the scan type is "AppScan".
            // include_file above likewise defaults to off.
            val include_app = vsmScanOptions?.optionsMap?.get("include_app") as? Boolean ?: true
            val include_app_download_only = vsmScanOptions?.optionsMap?.get("include_app_download_only") as? Boolean ?: true
            val scanType = vsmScanOptions?.optionsMap?.get("scan_type") as? String ?: "AppScan"
            val enableScanFileFromTime = vsmScanOptions?.optionsMap?.get("enable_scan_file_from_time") as? Boolean ?: false
            // How an unrecognised name maps is decided by getScanType.
            val vsmScanType = VSMScanOptions.ScanTypes.getScanType(scanType)

            // Unchecked cast: if the creator wraps any other handler type, a ClassCastException is
            // thrown here.
            val vsmScanHandler1 = vsmScanHandler.subScanHandler as VSMDeviceSubScanHandler
            vsmScanHandler1.setScanRequest(ScanRequest(include_file, include_app,include_app_download_only, vsmScanType, enableScanFileFromTime))

            priority += weight
            strategyList.add(vsmScanHandler)
        }

        // Leftover weight goes to the first item. Example: with only the DAT item, priority is 10,
        // notSetWeight is 90 and its weight becomes 100; with both items, notSetWeight is 0 and
        // nothing changes.
        val notSetWeight = 100 - priority
        if (notSetWeight > 0 && strategyList.size > 0) {
            McLog.d("DevScan.AVAppStrategy", "Adding remaining weight $notSetWeight to ${strategyList[0]}")
            val config = strategyList[0].scannerConfig
            config.setWeight(config.weight + notSetWeight)
        }

        return strategyList
    }

    /**
     * Key under which DeviceScanStrategyFactory registers this class.
     */
    override val scanStrategy: ScanStrategy
        get() = ScanStrategy.SCAN_AV

    companion object {
        /**
         * Holds no state; each call returns a new strategy for the given context.
         */
        val CREATOR: DeviceScanStrategyCreator =
            object : DeviceScanStrategyCreator {
                override fun newInstance(context: Context): DeviceScanStrategy {
                    return AVAppScanDeviceScanStrategy(context)
                }
            }
    }
}
