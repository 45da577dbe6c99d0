/*
 * Runs one VSM sub-scan as a state machine driven by engine events. startScan sends a state query,
 * and handleQueryState either starts a new scan when the engine is idle or attaches to one already
 * running. onActionReceived routes each engine event by action name, and scanState decides which
 * events are acted on. Report percents are scaled to the config bandwidth and pushed out through
 * notifyScanProgress. A ScanReportRequester exists only from the start of scanning until
 * completion, cancel or reset, and reset has effect only once the scan is COMPLETED or CANCELLED.
 */
package com.zenrivio.scan.scanners.vsm

import android.content.Context

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.DeviceSubScanBaseHandler
import com.zenrivio.scan.scanners.vsm.scan.ScanEventHandler
import com.zenrivio.scan.scanners.vsm.scan.model.CompletionStatus
import com.zenrivio.scan.scanners.vsm.scan.model.VSMProgressReportAdapter
import com.zenrivio.scan.scanners.vsm.scan.model.VSMScanCompletedDetails
import com.zenrivio.scan.scanners.vsm.scan.model.VSMStateDetails
import com.zenrivio.scan.scanners.vsm.scan.model.VSMThreatsAdapter
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceSubScanHandlerCreator
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig
import com.zenrivio.sdk.scan.scanners.vsm.VSMContentType
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

/**
 * Internal implementation of scan by VSM
 */
internal class VSMDeviceSubScanHandler private constructor(context: Context) :
    DeviceSubScanBaseHandler(context, Scanner.VSM) {

    companion object {
        const val TAG = "DevScan.VSM"
        internal fun canStartVSMScan(context: Context): Boolean {
            return true
        }

        /**
         * Creator object for DeviceScanner to create Scan handler
         */
        val CREATOR = object : DeviceSubScanHandlerCreator {
            // Pairs a new handler with a config of priority 8 and weight 95, and returns null
            // whenever canStartVSMScan is false.
            override fun newInstance(context: Context, scanOption: ScanOption?): DeviceScanItemStrategy? {
                var defStrategy: DeviceScanItemStrategy? = null
                if (canStartVSMScan(context)) {
                    val config = ScannerConfig()
                        .setPriority(8)
                        .setWeight(95)
                    defStrategy = DeviceScanItemStrategy(VSMDeviceSubScanHandler(context), config)
                }
                return defStrategy
            }
        }
    }

    /**
     * Last scan time taken from the engine's state answer. It stays 0 until that answer arrives,
     * and while it is 0 no report requester is created.
     */
    private var lastScanTime = 0L

    /**
     * Current phase of the scan; every action handler checks it before doing anything.
     */
    private var scanState = ScanStates.IDLE

    /**
     * Default request. setScanRequest can replace it, and startVSMScan reads it when an idle state
     * answer arrives.
     */
    private var scanRequest = ScanRequest(false, true, false, VSMScanOptions.ScanTypes.AppScan, false)

    /**
     * Non-null only between prepareScanReportHandler and releaseScanReportRequester.
     */
    private var scanReportRequester : ScanReportRequester?  = null

    /**
     * QUERY_SCAN_STATE and STARTED count as in progress even though the engine has not yet
     * confirmed a running scan.
     */
    override fun isScanProgress(): Boolean =
        ScanStates.SCANNING == scanState || ScanStates.QUERY_SCAN_STATE == scanState || ScanStates.STARTED == scanState

    /**
     * Acts only on the answer to the query sent by startScan, so a later QUERY_STATE event is
     * ignored.
     */
    private fun handleQueryState(scanDetails: VSMStateDetails) {
        if (ScanStates.QUERY_SCAN_STATE == scanState) {
            if (scanDetails.isScanIdle) {
                lastScanTime = scanDetails.lastScanTime
                // A failed start still reports full bandwidth progress, then FAILED, and leaves
                // the state CANCELLED so that reset can clear it.
                if (!startVSMScan(scanDetails)) {
                    McLog.i(TAG, "Start scan failed so notifying completed")
                    mScanProgress.progress = mScannerConfig.bandwidth
                    notifyScanProgress()
                    scanState = ScanStates.CANCELLED
                    notifyScanComplete(ScanCompleteDetail(DeviceScanState.FAILED))
                    return
                }
                McLog.i(TAG, "Started scan")
                // The move to SCANNING waits for the SCAN_STARTED event.
                scanState = ScanStates.STARTED
                //query for scan events
                ScanEventHandler.queryScanReport()
                return
            }
            //scan is in progress so prepare for handling receive of the report and completion of scan
            lastScanTime = scanDetails.lastScanTime
            // An engine that is already scanning sends no SCAN_STARTED, so the requester is
            // prepared here and the state jumps straight to SCANNING.
            prepareScanReportHandler()
            McLog.d(TAG, "Already scan is in progress so continuing")
            scanState = ScanStates.SCANNING
        }
    }

    private fun updateScanProgress(report : VSMProgressReportAdapter) {
        // Cleared first so that keys from an earlier report don't linger in the new one.
        mScanProgress.scanDetails.others.clear()
        //update records scanned, percent completed, count of threats, removed, file scanning
        mScanProgress.scanDetails.others.putAll(report.toMap())
        //update last scan time
        mScanProgress.scanDetails.others["last_scan_time_in_millis"] = lastScanTime
        // The product is truncated by toInt, so for example 45.6 is stored as 45.
        val progress = (report.percent * mScannerConfig.bandwidth)
        mScanProgress.progress = progress.toInt()
        // File scans show the scanned object's id, and app scans show the package name.
        mScanProgress.scanDetails.itemScanning = when (report.contentTypeScanning) {
            VSMContentType.FILE -> report.vsmScanObject.id
            VSMContentType.APP -> report.itemScanningPkgName
        }
        mScanProgress.scanDetails.detail1 = report.itemScanning
        mScanProgress.scanDetails.details2 = report.vsmScanObject.contentType.name
        notifyScanProgress()
    }

    /**
     * The null check stops repeated calls from creating a second requester.
     */
    private fun canRequestScanReport() = lastScanTime > 0L
            && null == scanReportRequester

    private fun notifyScanReportRequester() {
        scanReportRequester?.notified()
    }

    /**
     * Called both when attaching to a running scan and on SCAN_STARTED. The guard means at most
     * one requester is created.
     */
    private fun prepareScanReportHandler() {
        if (canRequestScanReport()) {
            McLog.d(TAG, "prepareScanReportHandler :enabling scan report requester")
            scanReportRequester = ScanReportRequester.getScanReported().also {
                it.requestReport()
            }
        }
    }

    /**
     * The field is cleared after quit so that canRequestScanReport can pass again for the next
     * scan.
     */
    private fun releaseScanReportRequester() {
        scanReportRequester?.quit()
        scanReportRequester = null
    }

    /**
     * The fourth argument is true when the engine reported an earlier scan, that is lastScanTime >
     * 0. The engine's start result is returned unchanged.
     */
    private fun startVSMScan(scanDetails: VSMStateDetails): Boolean {
        McLog.d(TAG, "Starting VSM Scan")
        return ScanEventHandler.startScan(
            mContext, scanRequest.includeFile, scanRequest.includeApp,
            scanRequest.includeDownloadedOnly, scanDetails.lastScanTime > 0L,
            scanRequest.scanType, scanRequest.enableLastFileScanTime
        )
    }

    /**
     * Events that arrive in a state that doesn't expect them are dropped.
     */
    override fun onActionReceived(action: String, event: Event) {
        when (action) {
            "QUERY_STATE" -> handleQueryState(VSMStateDetails(event))
            "SCAN_REPORT" -> {
                if (ScanStates.SCANNING == scanState) {
                    // The requester is notified before each report, and the percent is held below
                    // 0.9 so the bar never shows full before SCAN_COMPLETED.
                    notifyScanReportRequester()
                    VSMProgressReportAdapter(event).also {
                        //keep the reported percent short of completion until the scan completes
                        it.alterPercentNotToCompletion(true, 0.9f)
                    }.run {
                        updateScanProgress(this)
                    }
                } else if (ScanStates.COMPLETED == scanState || ScanStates.CANCELLED == scanState) {
                    // A report that arrives after the scan has ended only releases the requester.
                    releaseScanReportRequester()
                }
            }
            "THREAT_DETECTED" -> {
                if (ScanStates.SCANNING == scanState) {
                    VSMThreatsAdapter(event, "threats").also {
                        // Threats flagged by isDetectionFromRTS are skipped. Each remaining threat
                        // is wrapped in VSMScanThreat and reported on its own.
                        if (!it.isDetectionFromRTS() && it.vsmThreats.isNotEmpty()) {
                            it.vsmThreats.forEach { threat ->
                                notifyThreatDetected(VSMScanThreat(threat))
                            }
                        }
                    }
                }
            }
            "SCAN_STARTED" -> {
                McLog.d(TAG, "Received scan started prevState:$scanState")
                // Only a scan in STARTED moves on, so a duplicate or late SCAN_STARTED changes
                // nothing.
                if (ScanStates.STARTED == scanState) {
                    notifyScanReportRequester()
                    scanState = ScanStates.SCANNING
                    //scan report might not be requested since the scan is already in progress
                    prepareScanReportHandler()
                }
            }

            "SCAN_COMPLETED" -> {
                // Completion is handled once, from SCANNING only. After that the state is
                // COMPLETED or CANCELLED, so a repeated event is ignored.
                if (ScanStates.SCANNING == scanState) {
                    releaseScanReportRequester()
                    McLog.d(TAG, "$action Scan Completed")
                    VSMScanCompletedDetails(event).run {
                        // An engine FAILED status still sets the state to COMPLETED, while the
                        // reported result is FAILED.
                        val dst = when (this.completionStatus) {
                            CompletionStatus.FAILED -> {
                                scanState = ScanStates.COMPLETED
                                DeviceScanState.FAILED
                            }
                            CompletionStatus.CANCEL -> {
                                scanState = ScanStates.CANCELLED
                                DeviceScanState.CANCELLED
                            }
                            CompletionStatus.COMPLETED -> {
                                scanState = ScanStates.COMPLETED
                                DeviceScanState.COMPLETED
                            }
                        }
                        //send 100% complete progress so that progress bar looks better
                        mScanProgress.progress = mScannerConfig.bandwidth
                        notifyScanProgress()
                        notifyScanComplete(ScanCompleteDetail(dst))
                    }
                }
            }
        }
    }

    /**
     * Does nothing while idle or in progress. Only a finished or cancelled scan returns to IDLE.
     */
    override fun reset() {
        if (ScanStates.CANCELLED == scanState || ScanStates.COMPLETED == scanState) {
            super.reset()
            McLog.d(TAG,"Resetting states")
            releaseScanReportRequester()
            scanState = ScanStates.IDLE
        }
    }

    /**
     * A request set after the idle state answer arrives has no effect on the scan already started.
     */
    fun setScanRequest(scanRequest: ScanRequest) {
        this.scanRequest = scanRequest
    }

    /**
     * Always returns true, because the real start result arrives later through QUERY_STATE.
     */
    override fun startScan(listener: SubScanListener): Boolean {
        mListener = listener
        scanState = ScanStates.QUERY_SCAN_STATE
        ScanEventHandler.queryScanState()
        notifyScanStarted()
        return true
    }

    override fun stopScan() {
        // The old state is captured before it is overwritten, so the cancel is sent to the engine
        // only if a query, start or scan was actually under way.
        val oldState = scanState
        super.stopScan()
        McLog.d(TAG, "Cancel scan state:$oldState")
        scanState = ScanStates.CANCELLED
        when(oldState) {
            ScanStates.QUERY_SCAN_STATE,
            ScanStates.STARTED,
            ScanStates.SCANNING -> {
                McLog.d(TAG, "Cancelling scan")
                ScanEventHandler.cancelScan()
            }
            else -> {}
        }
    }


}
