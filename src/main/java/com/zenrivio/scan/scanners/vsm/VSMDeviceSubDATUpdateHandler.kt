/*
 * Runs a VSM DAT update as one sub-scan of a device scan and reports its progress and outcome to
 * the listener. startScan moves to QUERY_SCAN_STATE and asks ScanEventHandler for the engine
 * state. The QUERY_STATE reply then completes the sub-scan at once, starts an update, or joins one
 * that is already running. Later events reach onActionReceived, and each one acts only in the
 * updateState that expects it. Instances come only from CREATOR, which returns null unless a DAT
 * update is requested.
 */
package com.zenrivio.scan.scanners.vsm

import android.content.Context
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.DeviceSubScanBaseHandler
import com.zenrivio.scan.scanners.vsm.scan.ScanEventHandler
import com.zenrivio.scan.scanners.vsm.scan.model.ScanUpdatedDetail
import com.zenrivio.scan.scanners.vsm.scan.model.VSMStateDetails
import com.zenrivio.scan.scanners.vsm.scan.model.VSMUpdateStatus
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceSubScanHandlerCreator
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig

class VSMDeviceSubDATUpdateHandler private constructor(context: Context) :
    DeviceSubScanBaseHandler(context, Scanner.VSM_DAT) {
    private var updateState: UpdateStates = UpdateStates.IDLE
    /**
     * Running sum of half of each progress value received; it is multiplied by the bandwidth to
     * give the reported progress.
     */
    private var scanProgressFraction: Float = 0f
    /**
     * Set by the creator from the scan option; it enables the early-completion branch in
     * handleScanState.
     */
    private var updateDatIfNotUpdated: Boolean = false

    private fun handleScanState(scanDetails : VSMStateDetails) {
        // Only the first state reply after startScan is handled; later replies fall through.
        if (UpdateStates.QUERY_SCAN_STATE == updateState) {
            // With the flag set and a version other than the one checked, no update is started:
            // progress jumps to the full bandwidth and the sub-scan completes at once.
            if (updateDatIfNotUpdated && isDatVersionOutdated(scanDetails.datVersion)) {
                McLog.d(TAG, "DAT Already updated so completing DAT")
                updateState = UpdateStates.UPDATING
                mScanProgress.progress = mScannerConfig.bandwidth
                notifyScanProgress()
                updateState = UpdateStates.COMPLETED
                notifyScanComplete(ScanCompleteDetail(DeviceScanState.COMPLETED))
            } else if (scanDetails.isUpdateIdle) {
                // The engine reports no update running, so one is started, and STARTED waits for
                // DAT_UPDATE_STARTED.
                startDatUpdate()
                McLog.i(TAG, "Update DAT started")
                updateState = UpdateStates.STARTED
            } else {
                McLog.d(TAG, "Already Update is in progress so continuing")
                // Joining a running update means going straight to UPDATING, so its progress and
                // completion events are accepted.
                updateState = UpdateStates.UPDATING
            }
        }
    }

    // True when the reported DAT version differs from "1.1.1"
    private fun isDatVersionOutdated(datVersion : String?) : Boolean {
        return !"1.1.1".equals(datVersion, true)
    }

    private fun startDatUpdate() {
        McLog.d(TAG, "Starting VSM DAT Update")
        ScanEventHandler.startUpdate()
    }

    private fun updateProgress(progressReceived: Float) {
        // Once progress reaches the full bandwidth, later progress events change nothing.
        if (mScanProgress.progress == mScannerConfig.bandwidth) {
            return
        }

        // Each value adds half of itself. For example, with bandwidth 100, values 0.4 then 0.6
        // give fractions 0.2 then 0.5, so 20 then 50.
        scanProgressFraction = scanProgressFraction.plus((progressReceived/2))
        var progressPercentage = (scanProgressFraction * mScannerConfig.bandwidth).toInt()
        // The result is clamped so the reported progress stays within the bandwidth if the sum
        // passes 1.
        if (progressPercentage > mScannerConfig.bandwidth) {
            progressPercentage = mScannerConfig.bandwidth
        }
        McLog.d(TAG, "Progress received:${progressReceived}, calculated:${progressPercentage}, "+
                "bandwidth:${mScannerConfig.bandwidth}")
        mScanProgress.progress = progressPercentage
        notifyScanProgress()
    }

    override fun isScanProgress(): Boolean {
        return (UpdateStates.UPDATING == updateState || UpdateStates.QUERY_SCAN_STATE == updateState
                || UpdateStates.STARTED == updateState)
    }


    override fun onActionReceived(action: String, event: Event) {
        when(action) {
            "QUERY_STATE" -> {
               val scanDetails = VSMStateDetails(event)
               handleScanState(scanDetails)
            }
            "DAT_UPDATE_STARTED" -> {
                McLog.d(TAG, "Received update started prevState:${updateState}")
                // Only an update this handler started moves to UPDATING here; a joined update is
                // already UPDATING.
                if (UpdateStates.STARTED == updateState) {
                    updateState = UpdateStates.UPDATING
                }
            }
            "DAT_UPDATE_PROGRESS" -> {
                // Progress that arrives outside UPDATING, such as before the started event or
                // after a cancel, is dropped.
                if (UpdateStates.UPDATING == updateState) {
                    McLog.d(TAG, "$action UPDATE Progress")
                    updateProgress(ScanUtil.getFloat(event.data["progress"],0f))
                }
            }

            "DAT_UPDATE_COMPLETED" -> {
                if (UpdateStates.UPDATING == updateState) {
                    McLog.d(TAG, "$action Update Completed")
                    val scanUpdateDetail = ScanUpdatedDetail.getScanUpdateDetail(event)

                    // A failed update leaves this handler COMPLETED but is reported as FAILED.
                    // Only a cancel sets CANCELLED, and unlisted statuses count as completed.
                    val state = when(scanUpdateDetail.status) {
                        VSMUpdateStatus.FAILED -> {
                            updateState = UpdateStates.COMPLETED
                            DeviceScanState.FAILED
                        }

                        VSMUpdateStatus.CANCELED -> {
                            updateState = UpdateStates.CANCELLED
                            DeviceScanState.CANCELLED
                        }

                        VSMUpdateStatus.SUCCEEDED -> {
                            updateState = UpdateStates.COMPLETED
                            DeviceScanState.COMPLETED
                        }
                        else -> {
                            updateState = UpdateStates.COMPLETED
                            DeviceScanState.COMPLETED
                        }
                    }
                    // Progress is filled before the completion is sent, so listeners see full
                    // progress first.
                    mScanProgress.progress = mScannerConfig.bandwidth
                    notifyScanProgress()
                    notifyScanComplete(ScanCompleteDetail(state))
                }
            }
        }
    }

    override fun reset() {
        // Resets only from a terminal state, so a call during an update leaves its state and
        // progress alone.
        if (UpdateStates.COMPLETED == updateState || UpdateStates.CANCELLED == updateState || UpdateStates.FAILED == updateState) {
            McLog.d(TAG, "Resetting states")
            super.reset()
            updateState = UpdateStates.IDLE
            scanProgressFraction = 0f
        }
    }

    override fun startScan(listener: SubScanListener): Boolean {
        McLog.d(TAG, "Starting Update updateDatIfNotUpdated:${updateDatIfNotUpdated}")
        mListener = listener
        // The state is set before the query so that handleScanState accepts the QUERY_STATE reply.
        updateState = UpdateStates.QUERY_SCAN_STATE
        ScanEventHandler.queryScanState()
        notifyScanStarted()
        // Returns true unconditionally; the outcome arrives later through notifyScanComplete.
        return true
    }

    override fun stopScan() {
        if (UpdateStates.IDLE == updateState) {
            return
        }
        super.stopScan()
        // The prior state is kept because updateState becomes CANCELLED before the code decides
        // whether the engine must be told to cancel.
        val currentState = updateState
        McLog.d(TAG, "Cancel Update state:${currentState}")
        updateState = UpdateStates.CANCELLED
        // Only in-flight states send cancelUpdate; a finished update is just marked CANCELLED.
        if (UpdateStates.QUERY_SCAN_STATE == currentState || UpdateStates.STARTED == currentState
            || UpdateStates.UPDATING == currentState)
        {
            McLog.d(TAG, "Cancelling Update")
            ScanEventHandler.cancelUpdate()
        }
    }

    fun updateDatIfNotAlreadyUpdated(enable: Boolean) {
        this.updateDatIfNotUpdated = enable
    }

    companion object {
        const val TAG = "DevScan.VSM_DAT"

        private val creator = object : DeviceSubScanHandlerCreator {
            override fun newInstance(
                context: Context,
                scanOption: ScanOption?
            ): DeviceScanItemStrategy? {
                // No handler is built when canStartVSMScan rejects this context.
                if (!VSMDeviceSubScanHandler.canStartVSMScan(context)) {
                    return null
                }
                var isUpdateDat = false
                // These defaults apply without a scan option, and because isUpdateDat stays false,
                // the creator then returns null.
                var updateDatIfNotUpdated = true
                if (scanOption != null) {
                    val vsmScanOption = VSMDATUpdateOption(scanOption)
                    isUpdateDat = vsmScanOption.datUpdateRequired()
                    updateDatIfNotUpdated = vsmScanOption.updateDatIfNotUpdated()
                }

                return if (!isUpdateDat) {
                    null
                } else {
                    val config = ScannerConfig().setPriority(9)
                        .setWeight(10)
                    val handler = VSMDeviceSubDATUpdateHandler(context)
                    handler.updateDatIfNotAlreadyUpdated(updateDatIfNotUpdated)
                    DeviceScanItemStrategy(handler, config)
                }
            }
        }

        /**
         * The only way to obtain this handler, since its constructor is private.
         */
        val CREATOR: DeviceSubScanHandlerCreator
            get() = creator
    }
}
