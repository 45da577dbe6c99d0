/*
 * Runs a scheduled scan as a state machine driven by callbacks from the scan SDK.
 * startScheduleScan publishes a scan-state query, and onScanDetailsEventReceived checks that no
 * update or scan is already running before it starts either a DAT update or the scan. When a DAT
 * update completes, the state is queried again before the scan is launched, and onScanCompleted
 * reports the outcome and resets the executor. The state, the cancel flag and the DAT flag are
 * shared by these callbacks, and the event handler is replaced after each step.
 */
package com.zenrivio.vsm.ui.scan.oss

import android.content.Context
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.EventCancelScan
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.events.EventQueryScanState
import com.zenrivio.vsm.ui.scan.model.CompletionStatus
import com.zenrivio.vsm.ui.scan.model.VSMProgressReportAdapter
import com.zenrivio.vsm.ui.scan.model.VSMScanCompletedDetails
import com.zenrivio.vsm.ui.scan.model.VSMStateDetails
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.update.VSMUpdateHandler
import com.zenrivio.vsm.ui.update.model.ScanUpdatedDetail
import com.zenrivio.vsm.ui.vsm.VSMEventResponseHandler

class ScheduleScanExecutor(private val mContext: Context,
                           private val permissionUtils: PermissionUtils) : VSMEventResponseHandler.ScanEventListener {

    companion object {
        private const val TAG = "ScheduleScanExecutor"
    }
    /**
     * Receives progress and outcome callbacks; reset and a silent cancel set it to null, so any
     * later events reach no one.
     */
    private var listener: ScheduleScanListener? = null

    /**
     * Replaced by recreateEventHandler after each handled event, so only the listenFor call made
     * for the next step is registered.
     */
    private var eventHandler: VSMEventResponseHandler = VSMEventResponseHandler(mContext, this )

    /**
     * Read by the in-progress checks and by cancel, whose range check depends on the enum
     * declaration order.
     */
    private var state:ScheduleScanState = ScheduleScanState.IDLE

    /** If DAT update is not required, then start scan else start DAT update */
    private var mDatUpdateRequired = true

    /**
     * Checked when the next state answer or operation arrives, so a cancel made during a DAT
     * update takes effect only after that update ends.
     */
    private var cancelRequested = false

    /**
     * A DAT update is chosen only on the first pass, while still INITIALIZING; after the update
     * the state is UPDATE_COMPLETED, so the second pass launches the scan.
     */
    private fun startNextOperation(lastScanTime: Long) {
        if(cancelRequested) {
            state = ScheduleScanState.CANCELLED
            listener?.onCancelled()
            return
        }
        McLog.d(TAG, "startNextOperation: State:$state")
        if(mDatUpdateRequired && ScheduleScanState.INITIALIZING == state) {
            McLog.d(TAG, "startNextOperation: starting DAT update")
            startDATUpdate()
        }else {
            McLog.d(TAG, "startNextOperation: starting Scan update")
            launchScan(lastScanTime)
        }
    }

    private fun startDATUpdate() {
        McLog.d(TAG, "Starting DAT Update")
        eventHandler.listenForDATEvent()
        VSMUpdateHandler().startUpdateBeforeScheduleScan()
        state = ScheduleScanState.UPDATING_DAT
    }

    private fun launchScan(lastScanTime: Long) {
        state = ScheduleScanState.SCAN_STARTED
        McLog.d(TAG, "Starting Schedule Scan")
        eventHandler.listenForScanEvents()
        // The fourth startScan argument is true only when the state query reported a last scan
        // time above zero.
        val isScanWithCloudQuery = VSMModuleStateManagerImpl(mContext).isLastFileScanTimeEnabled()
        val scanHandler = VSMScanHandler(mContext)
        scanHandler.startScan(permissionUtils.isStoragePermissionGranted(), true, false,
            lastScanTime > 0, ScanTypes.ScheduleScan, isScanWithCloudQuery)
    }

    /**
     * With cancelSilently the listener is dropped first, so no onCancelled is delivered
     * afterwards.
     */
    fun cancel(cancelSilently:Boolean = false) {
        McLog.d(TAG, "Cancelling isSilent:$cancelSilently scan state:$state")
        if(cancelSilently) {
            this.listener = null
        }
        cancelRequested = true
        // Only SCAN_STARTED and SCANNING fall in this ordinal range, so a cancel event is
        // published only while a scan may be running; in earlier states the cancel flag stops the
        // next step instead.
        if (state.ordinal >= ScheduleScanState.SCAN_STARTED.ordinal && state.ordinal < ScheduleScanState.SCAN_COMPLETED.ordinal) {
            EventCancelScan().publish()
        }
        state = ScheduleScanState.CANCELLED
    }

    private fun handleDATUpdateCompleted() {
        McLog.d(TAG, "handleDATUpdateCompleted called")
        recreateEventHandler()
        eventHandler.listenForScanState()
        queryScanState()
    }

    private fun handleScanCompleted() {
        McLog.d(TAG, "handleOnScanCompleted State:$state, Cancel$cancelRequested")
        recreateEventHandler()
        // A scan that ends with CANCEL status also lands here, because onScanCompleted set the
        // state to CANCELLED, even if cancel was never called.
        if(ScheduleScanState.CANCELLED == state  || cancelRequested) {
            listener?.onCancelled()
        }else {
            // A FAILED completion status gives onCompleted(false).
            listener?.onCompleted(ScheduleScanState.SCAN_COMPLETED == state)
        }
        // reset clears the listener, so the callbacks above are the last ones this run delivers.
        reset()
    }

    private fun recreateEventHandler() {
        unregister()
        eventHandler = VSMEventResponseHandler(mContext, this)
    }

    private fun isDATInProgress(isDATIdle: Boolean):Boolean {
        McLog.d(TAG, "isDATProgress checking isIdle:$isDATIdle, state:$state")
        // A running DAT update blocks only the first query, and only when this run wants an
        // update; with updateDATFirst false, a running update does not stop the scan.
        return (ScheduleScanState.INITIALIZING == state &&
                mDatUpdateRequired && !isDATIdle)
    }

    private fun isScanInProgress(isScanIsIdle: Boolean):Boolean {
        McLog.d(TAG, "isScanProgress checking isIdle:$isScanIsIdle, state:$state")
        // Scan activity is checked on the query that leads to the scan: after our own DAT update,
        // or in the first query when no DAT update is wanted.
        return if (ScheduleScanState.UPDATE_COMPLETED == state ||
            (ScheduleScanState.INITIALIZING == state && !mDatUpdateRequired)) {
            !isScanIsIdle
        } else false
    }

    /**
     * Query Scan state to check scan and DAT update in progress
     */
    private fun queryScanState() {
        McLog.d(TAG, "Querying Scan State")
        EventQueryScanState().publish()
    }

    override fun onScanDetailsEventReceived(vsmStateDetails: VSMStateDetails) {
        McLog.d(TAG, "onScanDetailsEventReceived called state:$state")
        // Drops the state-query registration before acting, so the next step registers its own
        // listeners on a fresh handler.
        recreateEventHandler()
        if (cancelRequested) {
            McLog.d(TAG, "onScanDetailsEventReceived cancelled")
            listener?.onCancelled()
            return
        }
        val isDATIsProgress = isDATInProgress(vsmStateDetails.isUpdateIdle())
        val isScanIsProgress = isScanInProgress(vsmStateDetails.isScanIdle())

        McLog.d(TAG, "Current Scan state DAT is isDATIsProgress:$isDATIsProgress, scan Is Progress:$isScanIsProgress, state:$state")
        // With updateDATFirst true and both idle, the first pass sends onStarted and starts a DAT
        // update; the second pass, in UPDATE_COMPLETED, skips onStarted and launches the scan.
        if (!isDATIsProgress && !isScanIsProgress) {
            if(ScheduleScanState.INITIALIZING == state) {
                McLog.d(TAG, "Notifying onStarted()")
                listener?.onStarted()
            }
            startNextOperation(vsmStateDetails.getLastScanTime())
        } else {
            McLog.d(TAG, "Scan or DAT update already in progress so discarding this request mDatUpdateRequired:$mDatUpdateRequired")
            // The run stops here in FAILED and starts no operation.
            state = ScheduleScanState.FAILED
            listener?.onAlreadyInProgress()
        }
    }

    fun unregister() {
        eventHandler.unregister()
    }

    // Events from VSM SDK regarding Scan and DAT update
    override fun onDATUpdateStarted() {
        state = ScheduleScanState.UPDATING_DAT
        McLog.d(TAG, "onDATUpdateStarted State:$state")
        listener?.onDATUpdateStarted()
    }

    override fun onDATUpdateProgress(progress: Float) {
    }

    override fun onDATUpdateCompleted(updateDetail: ScanUpdatedDetail) {
        // If cancel was called during the update, this moves the state from CANCELLED back to
        // UPDATE_COMPLETED, and the follow-up query then reports onCancelled through
        // cancelRequested.
        state = ScheduleScanState.UPDATE_COMPLETED
        McLog.d(TAG, "onDATUpdateCompleted State:$state")
        listener?.onDATUpdateCompleted()
        handleDATUpdateCompleted()
    }

    override fun onScanStarted() {
        state = ScheduleScanState.SCANNING
        McLog.d(TAG, "onScanStarted State:$state")
        listener?.onScanStarted()
    }

    override fun onThreatDetected(threats: VSMThreatsAdapter) {
    }

    override fun onTotalThreatCount(count: Int) {
    }

    override fun onScanReportReceived(report: VSMProgressReportAdapter) {
    }

    override fun onScanCompleted(scanCompletedDetail: VSMScanCompletedDetails) {
        // The when covers every CompletionStatus value shown, which maps each status to its final
        // state.
        state = when(scanCompletedDetail.completionStatus) {
            CompletionStatus.COMPLETED -> ScheduleScanState.SCAN_COMPLETED
            CompletionStatus.CANCEL -> ScheduleScanState.CANCELLED
            CompletionStatus.FAILED -> ScheduleScanState.FAILED
        }
        McLog.d(TAG, "onScanCompleted State:$state, Completion Status:${scanCompletedDetail.completionStatus}")
        listener?.onScanCompleted()
        handleScanCompleted()
    }

    fun setListener(aScheduleScanListener: ScheduleScanListener) {
        this.listener = aScheduleScanListener
    }

    /**
     * startScheduleScan does not clear cancelRequested, so after a cancel this must run before
     * another run can proceed instead of reporting onCancelled.
     */
    fun reset() {
        McLog.d(TAG, "reset called State:$state")
        this.listener = null
        this.cancelRequested = false
        this.state = ScheduleScanState.IDLE
        mDatUpdateRequired = true
        recreateEventHandler()
    }

    /**
     * Call setListener first, because every callback goes to whatever listener is set when its
     * event arrives.
     */
    fun startScheduleScan(updateDATFirst: Boolean) {
        McLog.d(TAG, "startScheduleScan invoked")
        state = ScheduleScanState.INITIALIZING
        mDatUpdateRequired = updateDATFirst
        eventHandler.listenForScanState()
        queryScanState()
    }
}
