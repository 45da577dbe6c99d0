/*
 * Counts the apps and files to scan, at most once a minute and one count at a time, and keeps the
 * totals for later reads. fetchScanItemCounter builds a ScanObjectCountManager with this object as
 * its listener. The per-count callbacks fill in-memory caches, and onCompleted clears the
 * in-progress flag. The getters return a cached count once its callback has run, and otherwise
 * fall back to the counts stored by the module state manager.
 */
package com.zenrivio.vsm.ui.vsm

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.scan.ScanObjectCountManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl

class FetchScanItemsCounter(private val mContext: Context) :
    ScanObjectCountManager.ScanObjectCountListener {

    private val TAG = "FetchScanItemsCounter"
    /**
     * -1 means no app count has arrived yet, so getTotalAppCount reads the stored count instead.
     */
    private var cachedAppCount = -1
    private var cachedFileCount = -1
    private var fetchInProgress = false
    private val moduleStateManager: VSMModuleStateManager = VSMModuleStateManagerImpl(mContext)

    fun fetchScanItemCounter(lastScanTime: Long = 0L, downloadedAppOnly: Boolean) {

        // The fetch is skipped when the stored last-fetch time is under 60000 ms old. For example,
        // a fetch made 30 s ago stops here.
        if ((System.currentTimeMillis() - moduleStateManager.getLastCountFetchTime()) < 60000L) {
            McLog.d(
                TAG, "fetchScanItemCounter calculated shortly no discarding"
            )
            return
        }

        if (fetchInProgress) {
            McLog.d(TAG, "Already in progress")
            return
        }

        // The flag is set before calculate, so a second call that comes before onStarted is turned
        // away.
        fetchInProgress = true
        McLog.d(
            TAG,
            "fetchScanItemCounter calculation started lastScanTime:$lastScanTime"
        )

        // Apps may be limited to downloaded ones, and lastScanTime is passed to the file count as
        // it is.
        val countManager = ScanObjectCountManager(mContext, true).includeApp(downloadedAppOnly)
            .includeFile(lastScanTime)
        countManager.setListener(this)
        countManager.calculate()
    }

    override fun onStarted() {
        fetchInProgress = true
    }

    override fun onAppCountFetched(appPackageNameList: List<String>, totalApps: Int) {
        McLog.d(TAG, "onAppCountFetched: $totalApps")
        cachedAppCount = totalApps
    }

    override fun onFileCountFetched(totalFileCount: Int) {
        McLog.d(TAG, "onFileCountFetched: $totalFileCount")
        cachedFileCount = totalFileCount
    }

    override fun onCompleted(
        appPackageNameList: List<String>?,
        totalApps: Int,
        totalFileCount: Int
    ) {
        McLog.d(TAG, "onCompleted: $totalFileCount")
        // Only the flag is cleared here; the totals passed to this callback are not cached.
        fetchInProgress = false
    }

    fun getTotalAppCount(): Int {
        return if (cachedAppCount < 0) {
            moduleStateManager.getAppCount()
        } else {
            cachedAppCount
        }
    }

    fun getTotalFileCount(): Int {
        return if (cachedFileCount < 0) {
            moduleStateManager.getFileCount()
        } else {
            cachedFileCount
        }
    }

    companion object
}
