/*
 * Fills a scan request event's data map with file and app scan options. Callers configure it
 * through includeFiles and includeApps, which return the builder for chaining, and then call
 * build. Build writes only what was configured: semicolon-joined file roots with optional
 * exclusions, and the app flags with an optional package list. includeFiles picks roots from the
 * system-app check and the SDK level, then excludes removable volumes that are not already roots.
 * Nothing is written to the event until build runs.
 */
package com.zenrivio.vsm.fw.scan.builder

import android.content.Context
import android.os.Build
import android.os.Environment
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.monitor.TopAppUtils
import com.zenrivio.utils.VoldHelper
import com.zenrivio.vsm.fw.scan.utils.MyBuildConfig
import java.io.File

class ScanRequestBuilder(val mContext: Context, val mEvent: Event) {

    private var scanApps = false
    private var onlyDownloadedApps = false
    private var packageList: List<String>? = null

    /**
     * Set only by includeFiles. build writes the file keys only when this list is non-null and
     * non-empty.
     */
    var filesListToScan: List<String>? = null
        private set
    /**
     * Stays null unless includeFiles finds at least one removable path that is not a root.
     */
    var excludedPath: List<String>? = null
        private set
    var enableScanFromTime = false
        private set



    /**
     * Joins entries with ';' and no trailing separator, so ["/a", "/b"] gives "/a;/b". The list
     * must be non-null, and an empty list gives an empty string.
     */
    private fun joinPaths(paths: List<String>?): String {
        val sb = StringBuilder()
        var first = true
        for (value in paths!!) {
            if (!first) {
                sb.append(';')
            }
            sb.append(value)
            first = false
        }

        return sb.toString()
    }

    /**
     * Lists removable volumes after VoldHelper drops duplicates, skipping any path that contains
     * "/emulated/0". If an exception is thrown, the method returns whatever was collected before
     * it.
     */
    private fun collectRemovableDevicePaths() : MutableList<String> {
        val excludedPaths: MutableList<String> = arrayListOf()
        try { // Provide local devices to be excluded
            val localDevices: Array<String>? = VoldHelper.getRemovableDevices(mContext)
            val paths: Array<String>? = VoldHelper.filterOutDuplicatedPath(localDevices)

            if (paths!=null) for (path in paths) {
                if (!path.contains("/emulated/0")) excludedPaths.add(path)
                McLog.d("ScanRequestBuilder", "Added removable devices' path to full $path")
            }
        } catch (e: Exception) {
            McLog.d("ScanRequestBuilder", "Add removable devices' path fails")
        }
        return excludedPaths
    }

    /**
     * Writes into mEvent.data. Calling it before any include method writes nothing, and calling it
     * again writes the same keys again.
     */
    fun build() {
        filesListToScan?.also { filesList ->
            if (filesList.isNotEmpty()) {
                val filesPaths: String = joinPaths(filesListToScan)
                mEvent.data.put(REQ_SCAN_FILE, true)
                mEvent.data.put(REQ_SCAN_FILE_DIRS_TO_SCAN, filesPaths)
                mEvent.data.put(REQ_ENABLE_SCAN_FILE_FROM_TIME, enableScanFromTime)

                // Exclusions are sent only together with a non-empty list of file roots.
                excludedPath?.also {
                    val excludedPathToSend = joinPaths(paths = excludedPath)
                    McLog.d("ScanRequestBuilder", "ExcludedPath: $excludedPathToSend")
                    mEvent.data.put(REQ_SCAN_FILE_EXCLUDE_DIRS, excludedPathToSend)
                }


            }
        }

        // App keys do not depend on the file keys. A null or empty package list leaves
        // REQ_SCAN_APP_PACKAGES unset, and joinPaths is reused to join package names.
        if (scanApps) {
            mEvent.data.put(REQ_SCAN_APP, true)
            mEvent.data.put(REQ_SCAN_APP_DOWNLOADED_ONLY, onlyDownloadedApps)
            packageList?.also { packageList ->
                if (packageList.isNotEmpty()) {
                    mEvent.data.put(REQ_SCAN_APP_PACKAGES, joinPaths(packageList))
                }
            }
        }
    }

    /**
     * Turns app scanning on. Each call replaces the previous downloaded-only flag and package
     * list.
     */
    fun includeApps(onlyDownloadedApps: Boolean, packageList: List<String>? = null) : ScanRequestBuilder {
        this.scanApps = true
        this.onlyDownloadedApps = onlyDownloadedApps
        this.packageList = packageList
        return this
    }

    /**
     * Picks the scan roots by whether the app is a system app and by the SDK level. It then
     * records removable volumes that are not already roots as exclusions.
     */
    fun includeFiles(enableScanFromTime: Boolean = false): ScanRequestBuilder {
        val isSystemApp = TopAppUtils.isSystemApp(mContext)
        val fullScanPaths = mutableListOf<String>()
        // On N and later, non-system apps scan from "/" when it is listable, or else from the
        // system and data directories, plus removable volumes. Before N they scan "/" and the
        // external storage directory.
        if (!isSystemApp) {
            if (MyBuildConfig().buildVersionSdkInt >= Build.VERSION_CODES.N) {
                //File system root path. This code should be work on 7.0 +
                if (File("/").listFiles() != null) {
                    fullScanPaths.add("/")
                } //For compatibility with > 23 versions
                else {
                    fullScanPaths.add(Environment.getRootDirectory().path)
                    fullScanPaths.add(Environment.getDataDirectory().path)
                }

                // If the volume lookup fails, the roots already added stay in place.
                try {
                    val localDevices: Array<String>? =
                            VoldHelper.getRemovableDevices(mContext)
                    val paths: Array<String>? = VoldHelper.filterOutDuplicatedPath(localDevices)

                    if (paths!=null) for (path in paths) {
                        fullScanPaths.add(path)
                        McLog.d("ScanRequestBuilder", "Added removable devices' path to full scan for Android N: $path")
                    }
                } catch (e: Exception) {
                    McLog.d("ScanRequestBuilder", "Add removable devices' path fails")
                }
            } else {
                fullScanPaths.add("/")
                val sdCardPath: String = Environment.getExternalStorageDirectory().path
                fullScanPaths.add(sdCardPath)
            }
        } else {
            fullScanPaths.add("/")
        }

        this.enableScanFromTime = enableScanFromTime
        filesListToScan = fullScanPaths

        // Matching is exact string equality. For example, roots ["/", "/s/X"] and removable
        // ["/s/X", "/s/Y"] leave only ["/s/Y"] excluded.
        val excludedLocalPaths = collectRemovableDevicePaths().filter { it !in fullScanPaths }
        // An empty result leaves any excludedPath from an earlier call unchanged.
        if (excludedLocalPaths.isNotEmpty()) {
            excludedPath = excludedLocalPaths
        }


        return this
    }

    /**
     * Keys under which build stores values in the event's data map.
     */
    companion object {
        const val REQ_SCAN_APP = "scan_app"
        const val REQ_SCAN_APP_DOWNLOADED_ONLY = "scan_app_downloaded_only"
        const val REQ_SCAN_APP_PACKAGES = "scan_app_packages"
        const val REQ_SCAN_FILE = "scan_file"
        const val REQ_SCAN_FILE_DIRS_TO_SCAN = "scan_file_dirs"
        const val REQ_SCAN_FILE_EXCLUDE_DIRS = "scan_file_exclude_dirs"
        const val REQ_ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"
    }
}
