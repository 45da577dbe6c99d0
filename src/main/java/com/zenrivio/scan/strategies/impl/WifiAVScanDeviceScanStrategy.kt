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

/**
 * Builds the sub scans for a device scan whose weights are meant to add up to 100, so each sub
 * scan's share of overall progress is its weight as a percent.
 */
class WifiAVScanDeviceScanStrategy(private val mContext: Context): DeviceScanStrategy {
    override fun getScanStrategies(scanOptions: ScanOptions?): List<DeviceScanItemStrategy> {
        val strategies = ArrayList<DeviceScanItemStrategy>()

        // Running total of weights handed out so far; the VSM scan and the final top-up both take
        // whatever is left of 100.
        var totalWeight = 0

        //Wifi Weightage is 5%
        WifiDeviceSubScanHandler.CREATOR.newInstance(
            mContext,
            scanOptions?.getScanOption(Scanner.WIFI)
        )?.also {
            McLog.d(TAG, "Add Wifi Sub Scanner")
            // Wifi gets the highest priority here, 10, and a fixed weight of 5.
            it.scannerConfig.setPriority(10).setWeight(5)
            strategies.add(it)
            totalWeight += 5
        }

        //Update Weightage is 10%
        VSMDeviceSubDATUpdateHandler.CREATOR.newInstance(
            mContext,
            scanOptions?.getScanOption(Scanner.VSM_DAT)
        )?.also {
            McLog.d(TAG, "Add VSM DAT Update Sub Scanner")
            it.scannerConfig.setPriority(9).setWeight(10)
            strategies.add(it)
            totalWeight += 10
        }

        //AV Scan remaining weightage
        val vsmScanOption = scanOptions?.getScanOption(Scanner.VSM)
        VSMDeviceSubScanHandler.CREATOR.newInstance(
            mContext, vsmScanOption)?.also {
            // File scanning is off and app scanning is on unless the options say otherwise; a
            // value that is not a Boolean falls back to these defaults.
            val isScanFile = vsmScanOption?.optionsMap?.get("include_file") as? Boolean ?: false
            val isScanApp = vsmScanOption?.optionsMap?.get("include_app") as? Boolean ?: true
            McLog.d(TAG, "Add VSM Sub Scanner file:$isScanFile, app:$isScanApp")
            // With both file and app scanning off, the VSM sub scan is not added at all, leaving
            // its share for the top-up below.
            if(isScanFile || isScanApp) {
                // Takes every point still free, for example 100 - 5 - 10 = 85 when the Wifi and
                // DAT update sub scans were both added.
                val weight = 100 - totalWeight
                it.scannerConfig.setPriority(8).setWeight(weight)
                totalWeight += weight
                val isScanAppDwldOnly = vsmScanOption?.optionsMap?.get("include_app_download_only") as? Boolean ?: true
                val scanType = vsmScanOption?.optionsMap?.get("scan_type") as? String ?: "AppScan"
                val isEnableFile = vsmScanOption?.optionsMap?.get("enable_scan_file_from_time") as? Boolean ?: false
                (it.subScanHandler as VSMDeviceSubScanHandler).scanRequest =
                    ScanRequest(isScanFile, isScanApp, isScanAppDwldOnly,
                        VSMScanOptions.ScanTypes.getScanType(scanType), isEnableFile)
                strategies.add(it)
            }
        }

        //Juice if remaining
        val remainingWeight = 100 - totalWeight
        // Gives weight left over from skipped sub scans to the first strategy in the list, so the
        // total still reaches 100; with an empty list nothing gets the remainder.
        if(remainingWeight > 0 && strategies.size > 0) {
            McLog.d(TAG, "Adding remaining weight $remainingWeight to ${strategies[0]}")
            strategies[0].scannerConfig.setWeight(strategies[0].scannerConfig.weight + remainingWeight)
        }

        return strategies
    }

    override val scanStrategy: ScanStrategy
        get() = ScanStrategy.SCAN_ALL

    companion object {
        private const val TAG = "DevScan.AVAppStrategy"

        private val scanStrategyCreator: DeviceScanStrategyCreator =
            object : DeviceScanStrategyCreator {
                override fun newInstance(context: Context): DeviceScanStrategy {
                    return WifiAVScanDeviceScanStrategy(context)
                }
            }
        val CREATOR: DeviceScanStrategyCreator
            get() = scanStrategyCreator
    }
}
