/*
 * Holds at most one pending scan request in a process-wide singleton, tagged with the mode that
 * should release it. setScanRequest replaces any earlier request, and getScanRequest reads it
 * without removing it. startPendingScan removes the request for the matching mode and starts a
 * manual scan with its file, app, downloaded-only and booster settings. A request stored under a
 * different mode stays in place, and no scan starts.
 */
package com.zenrivio.vsm.ui.scan

import android.content.Context

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.vsm.ScanRequest

class PendingScanManager private constructor(){

    companion object {
        val instance = PendingScanManager()
    }

    enum class MODE {
       ON_DAT_COMPLETED
    }

    data class PendingRequest(val mode: MODE, val scanRequest: ScanRequest)

    private var pendingRequest: PendingRequest? = null

    private fun takeScanRequest(mode: MODE) : ScanRequest? {
        return popScanRequest(mode, true)
    }

    /**
     * Returns the stored request only when its mode matches. With remove set to true it also
     * clears the slot, so a second take for the same mode returns null.
     */
    private fun popScanRequest(mode: MODE, remove: Boolean) : ScanRequest? {
        pendingRequest?.let {
            if (it.mode == mode) {
                if (remove) pendingRequest = null


                McLog.d("PendingScanManager", "returning Scan request:" + it.scanRequest)
                return it.scanRequest
            }
        }
        return null
    }

    fun getScanRequest(mode:MODE): ScanRequest? {
        return popScanRequest(mode, false)
    }

    fun setScanRequest(scanRequest: ScanRequest, mode: MODE) {
        McLog.d("PendingScanManager", "Setting pending scan request:" + scanRequest)
        pendingRequest = PendingRequest(mode, scanRequest)
    }

    fun startPendingScan(context: Context, mode: MODE) {
        val request = takeScanRequest(mode)
        McLog.d("PendingScanManager", "startPendingScan invoked:" + mode + " req:" + request)
        if (request != null) {

            McLog.d("PendingScanManager", "Starting Pending scan on mode:" + mode)
            // The scan type is always ManualScan, whichever mode released the request. The
            // last-file-scan-time option is read from stored module state at the moment the scan
            // starts.
            VSMScanHandler(context)
                    .startScan(
                            request.includeFile,
                            request.includeApp,
                            request.appScanOptions.scanDownloadedAppsOnly,
                            request.enableProgressBooster,
                            ScanTypes.ManualScan,
                            VSMModuleStateManagerImpl(context).isLastFileScanTimeEnabled())
        }
    }

    fun clearPendingScan() {
        pendingRequest = null
        McLog.d("PendingScanManager", "Clearing pending scan request")
    }
}
