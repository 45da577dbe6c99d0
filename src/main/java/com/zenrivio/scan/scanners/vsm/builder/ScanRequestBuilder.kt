/*
 * Builds a scan request into an event's data. includeFiles chooses file-scan roots from the app's
 * system status, the SDK level and the removable volumes, and records removable paths outside
 * those roots as exclusions; includeApps records the app-scan options. Both return the builder for
 * chaining. build is called last and writes whatever they stored under the companion keys, joining
 * lists with ';'.
 */
package com.zenrivio.scan.scanners.vsm.builder

import android.content.Context
import android.os.Environment
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.monitor.TopAppUtils
import com.zenrivio.scan.scanners.vsm.utils.MyBuildConfig
import com.zenrivio.utils.VoldHelper
import java.io.File

class ScanRequestBuilder {

    /**
     * Keys under which build writes the request into the event data; the file keys are written
     * only when a non-empty root list was set.
     */
    companion object{
        const val REQ_SCAN_FILE: String = "scan_file"
        const val REQ_SCAN_FILE_DIRS_TO_SCAN: String = "scan_file_dirs"
        const val REQ_SCAN_FILE_EXCLUDE_DIRS: String = "scan_file_exclude_dirs"
        const val REQ_ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"
        const val REQ_SCAN_APP = "scan_app"
        const val REQ_SCAN_APP_PACKAGES = "scan_app_packages"
        const val REQ_SCAN_APP_DOWNLOADED_ONLY = "scan_app_downloaded_only"
    }

    private val context: Context
    private val event: Event
    /**
     * Roots from the last includeFiles call; null until then, and build skips every file key while
     * it is null or empty.
     */
    var filesListToScan: List<String>? =
        null
        private set
    private var scanApps = false
    private var onlyDownloadedApps = false
    var excludedPath: List<String>? = null
        private set
    var enableScanFromTime = false
        private set
    /**
     * Package names from includeApps; when this is null or empty, build writes no package key.
     */
    private var appPackages: List<String>? = null

    constructor(mContext: Context, mEvent: Event) {
        this.context = mContext
        this.event = mEvent
    }

    val mContext: Context
        get() = context

    val mEvent: Event
        get() = event

    /**
     * Joins items with ';' and no trailing separator, e.g. ["/", "/storage/X"] gives
     * "/;/storage/X".
     */
    private fun joinPaths(paths: List<String>): String {
        val sb = StringBuilder()
        var proceed = false
        for (path in paths) {
            if (proceed) {
                sb.append(';')
            } else
                proceed = true
            sb.append(path)
        }
        return sb.toString()
    }

    /**
     * Lists removable volume paths after duplicate filtering, leaving out any path that contains
     * "/emulated/0"; if the lookup throws, it returns the paths added so far, possibly none.
     */
    private fun collectRemovablePaths(): List<String> {
        var devices: ArrayList<String> = ArrayList<String>()
        try {
            val sdcards = VoldHelper.filterOutDuplicatedPath(
                VoldHelper.getRemovableDevices(context)
            )
            if (!sdcards.isNullOrEmpty()) {
                for (mpPath in sdcards) {
                    // skip the primary emulated storage
                    if (!mpPath.contains("/emulated/0")) {
                        devices.add(mpPath)
                    }
                    McLog.d("DevScan.VSM.ReqBuilder", "Added removable devices' path to full " + mpPath)
                }
            }
        } catch (ex: Exception) {
            McLog.d("DevScan.VSM.ReqBuilder", "Add removable devices' path fails")
        }

        return devices
    }

    /**
     * Replaces any earlier roots with the list chosen below and stores the from-time flag, which
     * build writes only alongside non-empty roots.
     */
    fun includeFiles(enableScanFromTime: Boolean = false): ScanRequestBuilder {
        val scanFileDirs = ArrayList<String>()
        // A system app scans from "/" alone, and no removable paths are added to its roots.
        if(TopAppUtils.isSystemApp(context)) {
            scanFileDirs.add("/")
        }else{
            // On SDK 24 and up, "/" is used when File.listFiles on it returns non-null; otherwise
            // the system and data directories are scanned instead.
            if(MyBuildConfig().buildVersionSdkInt >= 24) {
                val rootDir = File("/")
                val subDirs = rootDir.listFiles()
                if ((null != subDirs)) {
                    scanFileDirs.add("/")
                } else {
                    scanFileDirs.add(Environment.getRootDirectory().path)
                    scanFileDirs.add(Environment.getDataDirectory().path)

                }

                // Removable volumes are added as extra roots; unlike collectRemovablePaths, this
                // does not skip paths containing "/emulated/0", and a thrown exception keeps the
                // roots gathered so far.
                try {
                    val sdcards = VoldHelper.filterOutDuplicatedPath(VoldHelper.getRemovableDevices(context))
                    if (null != sdcards) {
                        for (mpPath in sdcards) {
                            scanFileDirs.add(mpPath)
                            McLog.d("DevScan.VSM.ReqBuilder", "Added removable devices' path to full scan for Android N: "+mpPath);
                        }
                    }
                } catch (ex: Exception) {
                    McLog.d("DevScan.VSM.ReqBuilder", "Add removable devices' path fails")
                }
            }else{
                // Below SDK 24, the roots are "/" plus the external storage directory.
                scanFileDirs.add("/")
                scanFileDirs.add(Environment.getExternalStorageDirectory().path)
            }
        }
        this.enableScanFromTime=enableScanFromTime
        filesListToScan = scanFileDirs
        // Removable paths that are not already scan roots are collected as exclusions here;
        // an empty result leaves the earlier exclusions in place.
        val excludedPaths = collectRemovablePaths().filter { it !in scanFileDirs }
        // Example: a system app gets roots ["/"], so a removable volume "/storage/X" is not among
        // them and ends up excluded.
        if (excludedPaths.isNotEmpty()) {
            this.excludedPath = excludedPaths
        }
        return this
    }

    /**
     * @param onlyDownloadedApps Whether to scan only downloaded apps. Values:
     *  * false: scans both pre-installed, and downloaded apps
     *
     * @param packageList A list of app package names to scan.
     * If null or empty, then all eligible apps will be scanned as per "onlyDownloadedApps"
     * field above
     */
    fun includeApps(onlyDownloadedApps: Boolean, packageList: List<String>? = null): ScanRequestBuilder {
        scanApps = true
        this.onlyDownloadedApps = onlyDownloadedApps
        appPackages = packageList
        return this
    }

    /**
     * Returns nothing and writes into the event passed to the constructor, so calling it again
     * writes the same keys again.
     */
    fun build() {
        filesListToScan?.let {
            if (!it.isEmpty()) {
                val scanItemsStr = joinPaths(it)
                event.data.put(REQ_SCAN_FILE, true)
                event.data.put(REQ_SCAN_FILE_DIRS_TO_SCAN, scanItemsStr)
                event.data.put(REQ_ENABLE_SCAN_FILE_FROM_TIME, enableScanFromTime)
                excludedPath?.let {
                    val excludedPathStr = joinPaths(it)
                    McLog.d("DevScan.VSM.ReqBuilder", "ExcludedPath: $excludedPathStr")
                    event.data.put(REQ_SCAN_FILE_EXCLUDE_DIRS, excludedPathStr)
                }
            }
        }
        if (scanApps) {
            event.data.put(REQ_SCAN_APP, true)
            event.data.put(REQ_SCAN_APP_DOWNLOADED_ONLY, onlyDownloadedApps)
            appPackages?.let {
                if (!it.isEmpty()) {
                    val appPackageListStr = joinPaths(it)
                    event.data.put(REQ_SCAN_APP_PACKAGES, appPackageListStr)
                }
            }
        }
    }
}
