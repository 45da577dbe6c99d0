/*
 * Counts the apps and files a manual scan would cover, off the calling thread, and reports each
 * count to a listener as soon as it is known. Callers configure the count with the chaining
 * includeApp and includeFile calls, then call calculate. includeFile reads the file list and
 * excluded paths when it is called, not when counting runs. The background task counts apps first,
 * then files, firing each part's callback before a final onCompleted. A part that was not enabled
 * is reported as -1.
 */
package com.zenrivio.vsm.ui.scan

import android.content.Context
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.builder.ScanRequestBuilder
import com.zenrivio.vsm.events.StartVSMScanEvent
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.scan.file.CachedFileEnumerator
import com.zenrivio.vsm.ui.scan.file.ContentEnumerator
import com.zenrivio.vsm.ui.scan.file.FileEnumerator
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl

/**
 * When saveResult is true, every count is also stored through VSMModuleStateManagerImpl.
 */
class ScanObjectCountManager(private val mContext: Context, private val saveResult: Boolean) {

    /**
     * Order per run: onStarted, then onAppCountFetched and/or onFileCountFetched, then
     * onCompleted, all on the executor thread.
     */
    interface ScanObjectCountListener {
        fun onStarted()
        fun onCompleted(appPackageNameList: List<String>?, totalApps: Int, totalFileCount: Int)
        fun onAppCountFetched(appPackageNameList: List<String>, totalApps: Int)
        fun onFileCountFetched(totalFileCount: Int)
    }

    /**
     * These fields are set by the include calls and read later on the worker thread, so configure
     * the manager before calling calculate.
     */
    private var listener: ScanObjectCountListener? = null
    private var appScanEnabled = false
    private var fileScanEnabled = false
    private var filesToScan: List<String>? = null
    private var lastScanTime = 0L
    private var excludedPaths: List<String>? = null
    private var includeDownloadedAppOnly = true

    fun setListener(listener: ScanObjectCountListener) {
        this.listener = listener
    }

    /**
     * This function count the Objects to be scanned (Apps, Files) and notifies through #ScanObjectCountListener
     */
    fun calculate() {
        // Each call submits a separate count, so callbacks arrive on the executor's thread rather
        // than the caller's.
        BackgroundWorker.getExecutor().submit {
            countObjects()
        }
    }

    /**
     * If this function is set, app count will be included
     */
    fun includeApp(includeDownloadedAppOnly: Boolean): ScanObjectCountManager {
        appScanEnabled = true
        this.includeDownloadedAppOnly = includeDownloadedAppOnly
        return this
    }

    /**
     * If this function is set, file count will be included
     */
    fun includeFile(lastScanTime: Long = 0L): ScanObjectCountManager {
        fileScanEnabled = true
        this.lastScanTime = lastScanTime
        // Builds a manual-scan request only to read its file list and excluded paths; the request
        // is not started here.
        val startVSMScanEvent = StartVSMScanEvent(ScanTypes.ManualScan)
        val scanRequestBuilder = ScanRequestBuilder(mContext, startVSMScanEvent)
        val lastFileScanTimeEnabled = VSMModuleStateManagerImpl(mContext).isLastFileScanTimeEnabled()
        scanRequestBuilder.includeFiles(lastFileScanTimeEnabled)
        filesToScan = scanRequestBuilder.filesListToScan
        excludedPaths = scanRequestBuilder.excludedPath
        return this
    }

    /**
     * This function counts the objects falls under set filters
     */
    private fun countObjects() {
        listener?.onStarted()
        val moduleStateManager = VSMModuleStateManagerImpl(mContext)
        //calculate
        val apps = if (appScanEnabled) fetchAppCount(moduleStateManager) else null
        // A value of -1 means file counting was off; an app-only run yields onCompleted(list, n,
        // -1).
        val fileCount = if (fileScanEnabled) countFiles(moduleStateManager) else -1
        // A null app list is reported as totalApps -1.
        listener?.onCompleted(apps,apps?.size ?: -1, fileCount)
    }

    /**
     * This function fetches the app list and its count
     */
    private fun fetchAppCount(moduleStateManager: VSMModuleStateManagerImpl): List<String> {
        McLog.d(TAG, "fetchAppCount fetching")
        val apps = AppScanDetails(mContext, includeDownloadedAppOnly).apps
        val size = apps.size
        if (saveResult) moduleStateManager.saveAppCount(size)
        listener?.onAppCountFetched(apps, size)
        McLog.d(TAG, "fetchAppCount fetching returns size: $size")
        return apps
    }

    /**
     * This function counts the files
     */
    private fun countFiles(moduleStateManager: VSMModuleStateManagerImpl): Int {
        val contentEnumerator = FileEnumerator(mContext, filesToScan)
        var fileEnumerator: ContentEnumerator = contentEnumerator
        val timeInMillis = System.currentTimeMillis()
        McLog.d(TAG, "Starting at timeInMillis:$timeInMillis fileList:$filesToScan")
        // Only a positive lastScanTime switches to CachedFileEnumerator with exclusions; with the
        // default 0, every file under filesToScan is enumerated and excludedPaths is not applied.
        if (lastScanTime > 0) {
            fileEnumerator = CachedFileEnumerator(contentEnumerator, lastScanTime)
            (fileEnumerator as CachedFileEnumerator).addExcludePath(excludedPaths)
            McLog.d(TAG, "Starting at ExcludedPaths:$excludedPaths")
        }
        var counter = 0
        try {
            fileEnumerator.open()
            while (fileEnumerator.hasNext()) {
                // Entries that come back null are skipped and not counted.
                if (fileEnumerator.next() != null) {
                    counter++
                }
            }
        } finally {
            // Close runs even if open or iteration throws.
            fileEnumerator.close()
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Logs how many milliseconds the enumeration took.
        McLog.d(TAG, "Completed at timeInMillis:$currentTimeMillis. Tool: ${(currentTimeMillis - timeInMillis)} Millis")
        McLog.d(TAG, "Completed: Total Files:$counter")
        if (saveResult) moduleStateManager.saveFileCount(counter)
        listener?.onFileCountFetched(counter)
        return counter
    }

    companion object {
        private const val TAG = "ScanObjectCountManager"
    }
}
