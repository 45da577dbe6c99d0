/*
 * Builds an on-demand AV scan request from a loosely typed key/value map. build() reads the
 * scan_file and scan_app flags and returns null when both are off. Otherwise it adds the
 * trusted-file policy, enables the local scanner with ODS type, and turns the cloud lookup cache
 * off. It then configures the file part (directories, excludes, media provider, start time) and
 * the app part (cloud scanner, trusted-app policy, packages, cave settings from VSM properties).
 * lastScanTime is kept in the builder between builds. It is read only when the map has no explicit
 * start time.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.VSMProperties
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest.ScanAppRequest
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest.ScanFileRequest
import com.zenrivio.vsm.fw.scan.policies.VSMTrustAppScanPolicy
import com.zenrivio.vsm.fw.scan.policies.VSMTrustFileScanPolicy

class ScanRequestBuilder(
    private val mData: Map<String, Any?>,
    private val mVSMManager: VSMManager
) {

    companion object {
        private const val TAG = "ScanRequestBuilder"
        private const val SCAN_FILE = "scan_file"
        private const val SCAN_APP = "scan_app"
        private const val SCAN_FILE_DIRS = "scan_file_dirs"
        private const val SCAN_FILE_EXCLD_DIRS = "scan_file_exclude_dirs"
        private const val SCAN_APP_DOWNLOADED_ONLY = "scan_app_downloaded_only"
        private const val SCAN_APP_PACKAGES = "scan_app_packages"
        private const val SCAN_FILE_FROM_MEDIA_PROVIDER = "scan_file_from_media_provider"
        private const val SCAN_FILE_FROM_TIME = "scan_file_from_time"
        private const val ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"
    }

    /**
     * Zero means unset; only a positive value is ever used as the fallback start time.
     */
    private var lastScanTime = 0L

    /**
     * Null, a non-String value, or an empty string all yield "", which every caller treats as the
     * key being absent.
     */
    private fun asNonEmptyString(obj: Any?): String {
        if (obj is String && obj.isNotEmpty()) {
            return obj
        }
        return ""
    }

    /**
     * A missing key or a null value gives false. A non-null value that is not a Boolean, such as
     * the string "true", makes the cast throw ClassCastException.
     */
    private fun readBoolean(key: String) : Boolean {
        return mData[key] as Boolean? ?: false
    }

    /**
     * Splits on ';' and keeps empty pieces, e.g. "/a;;/b;" becomes ["/a", "", "/b", ""]. Package
     * lists are split the same way.
     */
    private fun splitDirs(dirsStr: String): MutableList<String> {
        val splitString = dirsStr.split(';')
        val directories:MutableList<String> = ArrayList()
        directories.addAll(splitString)
        return directories
    }

    private fun addScanDirectories(scanFileRequest: VSMAVScanManager.VSMAVScanRequest.ScanFileRequest) {
        val dirsStr = asNonEmptyString(mData[SCAN_FILE_DIRS])
        val directories:MutableList<String> = ArrayList()
        if (dirsStr.isNotEmpty()) {
            val splitString = splitDirs(dirsStr)
            McLog.d(TAG, "Scan Request file dirs received:$splitString")
            directories.addAll(splitString)
        }
        // The list can only be empty when the key was missing or empty, because split always
        // returns at least one element. In that case the scan root is "/".
        if (directories.size == 0) {
            // If nothing is specified, scan complete device
            directories.add("/")
        }
        McLog.d(TAG, "Scan Request file dirs to scan:$directories")
        scanFileRequest.addDirectoryToScan(directories)
    }

    /**
     * When the key is missing or empty, no exclude paths are added.
     */
    private fun addExcludeDirectories(scanFileRequest: VSMAVScanManager.VSMAVScanRequest.ScanFileRequest) {
        val dirsStr = asNonEmptyString(mData[SCAN_FILE_EXCLD_DIRS])
        if (dirsStr.isNotEmpty()) {
            val splitString = splitDirs(dirsStr)
            McLog.d(TAG, "Scan Request file excluded dirs:$splitString")
            scanFileRequest.addExcludePath(splitString)
        }
    }

    /**
     * The downloaded-only flag defaults to false. Package names are added only when
     * SCAN_APP_PACKAGES is a non-empty string.
     */
    private fun configureAppScan(scanAppRequest: ScanAppRequest) {
        scanAppRequest.setScanOnlyDownloadedApps(readBoolean(SCAN_APP_DOWNLOADED_ONLY))
        McLog.d(TAG, "Scan Request app downloaded only:${scanAppRequest.isScanOnlyDownloadedApps}")

        val packages = asNonEmptyString(mData[SCAN_APP_PACKAGES])
        if (packages.isNotEmpty()) {
            val splitString = splitDirs(packages)
            McLog.d(TAG, "Scan Request app scan packages:$splitString")
            scanAppRequest.addPackageNameListToScan(splitString)
        }
    }

    private fun configureFileScan(scanFileRequest: ScanFileRequest) {
        addScanDirectories(scanFileRequest)
        addExcludeDirectories(scanFileRequest)
        scanFileRequest.setScanFileFromMediaProvider(readBoolean(SCAN_FILE_FROM_MEDIA_PROVIDER))
        McLog.d(TAG, "Scan Request file from media provider:${scanFileRequest.isScanFileFromMediaProviderEnabled}")
        configureScanFromTime(scanFileRequest)
    }

    /**
     * An explicit Long in the map always wins; an Int such as 5 is not a Long and falls through.
     * Otherwise, with the enable flag true and lastScanTime at 1000, the start time becomes 1000.
     * With lastScanTime at 0, no start time is set.
     */
    private fun configureScanFromTime(scanFileRequest: ScanFileRequest) {
        val scanTime = mData[SCAN_FILE_FROM_TIME]
        if (scanTime is Long) {
            McLog.d(TAG, "Scan Request file from time:$scanTime")
            scanFileRequest.setScanFromTime(scanTime)
        } else if (readBoolean(ENABLE_SCAN_FILE_FROM_TIME) && lastScanTime > 0) {
            McLog.d(TAG, "Scan Request file from time from internal")
            scanFileRequest.setScanFromTime(lastScanTime)
        }
        McLog.d(TAG, "Scan Request file from time:${scanFileRequest.scanFromTime}")
    }

    fun build(): VSMAVScanRequest? {
        val enableFileScan = readBoolean(SCAN_FILE)
        val enableAppScan = readBoolean(SCAN_APP)
        McLog.d(TAG, "Scan Request building for file:$enableFileScan, app:$enableAppScan")

        if (!enableFileScan && !enableAppScan) {
            McLog.i(TAG, "Scan Request discard as none is enabled for scan")
            return null
        }

        // The two booleans come straight from the map flags; at least one of them is true here.
        val scanRequest = VSMAVScanRequest(enableFileScan, enableAppScan, false, false)
        scanRequest.addScanPolicy(VSMTrustFileScanPolicy(mVSMManager))

        val scannerConfig = scanRequest.scannerConfig
        scannerConfig.enableLocalScanner(true)
        scannerConfig.setScanType(VSMAVScanRequest.SCANTYPE.ODS)
        scannerConfig.enableCloudLookupCache(false)

        if (enableFileScan) {
            configureFileScan(scanRequest.scanFileRequest)
        }

        // The cloud scanner and the trusted-app policy are enabled only when an app scan is
        // requested; a file-only request keeps just the trusted-file policy.
        if (enableAppScan) {
            scannerConfig.enableCloudScanner(true)
            scanRequest.addScanPolicy(VSMTrustAppScanPolicy(mVSMManager))
            configureAppScan(scanRequest.scanAppRequest)

            // configure for cave
            val vsmProperties = mVSMManager.properties
            // With no properties set, canUseCave defaults to true and forceUseCave to false, so
            // the cave scanner is enabled. It is skipped only when both read false.
            val canUseCave = vsmProperties.getBoolean("vsm.ca.can.use", true)
            val forceUseCave = vsmProperties.getBoolean("vsm.ca.force.use", false)
            if (canUseCave || forceUseCave) {
                scannerConfig.enableCaveScanner(true)
                scannerConfig.enableForceUseCave(forceUseCave)
                scannerConfig.enableCanUseCave(canUseCave)
                // The default of -1, or any value that matches none of the three constants, leaves
                // caveLupOpt null, so no lookup optimization is set.
                val caveLookupOptimization = vsmProperties.getInt("vsm.ca.lupopt", -1);
                var  caveLupOpt : VSMAVScanRequest.ScannerConfig.CaveLookupOptimization? = null;
                when(caveLookupOptimization) {
                    VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS ->
                        caveLupOpt = VSMAVScanRequest.ScannerConfig.CaveLookupOptimization.DISABLE_ALL_NO_DAT_LOOKUPS
                    VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS ->
                        caveLupOpt = VSMAVScanRequest.ScannerConfig.CaveLookupOptimization.DISABLE_UNKNOWN_NO_DAT_LOOKUPS
                    VSMProperties.CAVE_LOOKUP_OPTIMIZATION_NONE ->
                        caveLupOpt = VSMAVScanRequest.ScannerConfig.CaveLookupOptimization.NONE
                }
                if (caveLupOpt != null) {
                    scannerConfig.setCaveLookUpOptimization(caveLupOpt);
                }
            }
        }
        return scanRequest
    }

    /**
     * This only takes effect on a later build(), and only through the ENABLE_SCAN_FILE_FROM_TIME
     * fallback.
     */
    fun setLastScanTime(lastScanTime: Long) {
        this.lastScanTime = lastScanTime
    }
}
