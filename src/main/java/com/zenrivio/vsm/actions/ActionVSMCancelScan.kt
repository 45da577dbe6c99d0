/*
 * Cancels a running antivirus scan when this event-bus action runs. run calls the base run,
 * injects the VSMManager through the application's VSM component, and only then calls
 * cancelActiveScan; injection must come first because cancelActiveScan reads the lateinit field.
 * If the scan manager is idle, the request is logged and has no other effect.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import javax.inject.Inject

class ActionVSMCancelScan(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    private fun cancelActiveScan() {
        val vsmAVScanManager = mVsmManager.avScanManager
        if (vsmAVScanManager.isIdle) {
            McLog.i(TAG, "VSM Scan is idle so discarding this request")
            return
        }

        McLog.d(TAG, "VSM cancel request accepted and cancelling the scan")
        // The task filter answers each running scan with the flag it is given, through onCancelResult.
        vsmAVScanManager.cancelScan(VSMAVScanManager.VSMAVScanTaskFilter { vsmavScanState: VSMAVScanManager.VSMAVScanState, cancelled: Boolean ->
            onCancelResult(
                vsmavScanState,
                cancelled
            )
        }, true)
    }

    /**
     * The scan state is ignored and the cancelled flag is returned as received, so the filter's
     * answer for each scan depends only on what cancelScan passes in.
     */
    private fun onCancelResult(vsmavScanState: VSMAVScanManager.VSMAVScanState, cancelled: Boolean): Boolean {
        return cancelled
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Cancel VSM Scan Request is received")
        cancelActiveScan()
    }

    companion object {

        private const val TAG = "ActionVSMCancelScan"
    }
}
