package com.zenrivio.vsm.fw.scan

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import com.zenrivio.vsm.fw.scan.util.Utils
import com.zenrivio.vsm.storage.ModuleStateManager

class OnGlobalDemandScanObserver(mVSMManager: VSMManager, mModuleStateMgr: ModuleStateManager?)
    : VSMAVScanManager.VSMAVScanObserver {
    private var fileScanRunning = false
    private val vsmManager = mVSMManager
    private val moduleStateManager = mModuleStateMgr
    companion object {
        private const val TAG = "OnGDSObserver"
    }

    /**
     * Accepts every state, so getRunningScan returns all running scans.
     */
    private fun acceptScanState(state: VSMAVScanManager.VSMAVScanState?, isContains : Boolean): Boolean {
        return true
    }

    override fun onStart() {
        McLog.d(TAG, "Scan Started")

        // at the start of the scan, we can find out whether this global scan is app scan or file scan.
        val runningScans =
            vsmManager.getAVScanManager().getRunningScan(::acceptScanState)
        // Only the first running scan is checked; when none is running the flag keeps its previous
        // value.
        if (runningScans.isNotEmpty()) {
            fileScanRunning = runningScans.iterator().next().vsmScanRequest.scanFileRequest != null
        }
    }

    override fun onThreatDetected(vsmInfectedObj: VSMInfectedObj?) {
        // add threats to the threat manager.
        vsmInfectedObj?.let {
            // A failure is logged and swallowed so the scanner's callback thread is not
            // interrupted.
            try {
                val threatManager: EvraViaManager = vsmManager.threatManager
                Utils.addThreats(threatManager, vsmInfectedObj, tag = TAG)
            } catch (e: Exception) {
                McLog.e(TAG, "Exception in onThreatDetected:" + e.message)
            }
        }
    }

    override fun onClean(vsmScanObj: VSMScanObj?, result: Int) {}

    override fun onCompleted(completionStatus: VSMAVScanManager.VSMAVScanObserver.COMPLETION_STATUS?,
                             vsmInfectedObjList: MutableList<VSMInfectedObj>?)
    {
        McLog.d(TAG, "Scan Completed")
        // at the completion of a global scan, save global scan last time ONLY IF it is file scan
        if (fileScanRunning && VSMAVScanManager.VSMAVScanObserver.COMPLETION_STATUS.COMPLETED == completionStatus) {
            McLog.d(TAG, "Saving last scan time")
            moduleStateManager?.saveLastScanTime(System.currentTimeMillis())
        }
    }
}
