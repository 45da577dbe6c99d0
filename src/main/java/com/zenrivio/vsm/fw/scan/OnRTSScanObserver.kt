/*
 * Turns real-time scan callbacks from the VSM SDK into published events, logging each callback
 * first. Every callback that carries an RTS_TYPE maps it through toContentType, so the events
 * report an APP or FILE content type rather than the raw scan type. A detected threat is first
 * handed to Utils.addThreats with the manager's threat manager, and only then wrapped in a
 * detection event. When the object passed to onClean or onThreatDetected is null, only a log line
 * is written and no event goes out. onCompleted and onStart always publish.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager.RTS_TYPE
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager.VSMRealTimeScanObserver
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import com.zenrivio.vsm.events.EventVSMOnRTSOnOnClean
import com.zenrivio.vsm.events.EventVSMOnRTSScanCompleted
import com.zenrivio.vsm.events.EventVSMOnRTSScanStarted
import com.zenrivio.vsm.events.EventVSMOnThreatDetected
import com.zenrivio.vsm.fw.scan.util.Utils

/**
 * OnRTSScanObserver for listening RTS events
 */
class OnRTSScanObserver(
    private val mVsmManager: VSMManager
) : VSMRealTimeScanObserver {

    companion object {
        private const val TAG = "OnRTSScanObserver"
    }

    /**
     * Only APP_PRE_INSTALL and PACKAGE map to APP. Every other value, null included, falls into
     * the else branch and maps to FILE.
     */
    private fun toContentType(ct: RTS_TYPE?): VSMContentType {
        return when(ct) {
            RTS_TYPE.APP_PRE_INSTALL, RTS_TYPE.PACKAGE -> VSMContentType.APP
            else -> VSMContentType.FILE
        }
    }

    override fun onClean(vsmScanObj: VSMScanObj?, msgID: Int) {
        McLog.d(TAG, "onClean:${vsmScanObj?.id}")
        vsmScanObj?.let {
            EventVSMOnRTSOnOnClean(it.id, it.contentType, it.displayName).publish()
        }
    }

    /**
     * Publishes the completion event even when the infected list is null; threat details are
     * filled only for a non-null list. The fourth argument passes false explicitly, where
     * onThreatDetected leaves that argument at its default.
     */
    override fun onCompleted(st: RTS_TYPE?, s: String?, vsmInfectedObjList: MutableList<VSMInfectedObj>?) {
        McLog.d(TAG, "OnCompleted st:$st,size:${vsmInfectedObjList?.size}")
        val ct = toContentType(st)
        val msg = EventVSMOnRTSScanCompleted(ct)
        vsmInfectedObjList?.let {
            Utils.fillThreatDetails(TAG, it, msg, false)
        }
        msg.publish()
    }

    override fun onStart(st: RTS_TYPE?) {
        val ct = toContentType(st)
        McLog.d(TAG, "Scan Started ct:$ct")
        EventVSMOnRTSScanStarted(ct).publish()
    }

    override fun onThreatDetected(vsmInfectedObj: VSMInfectedObj?) {
        McLog.d(TAG, "OnThreatDetected:${vsmInfectedObj?.threats?.size}")
        vsmInfectedObj?.let {
            // The threats are registered with the threat manager before the event is built and
            // published.
            val threatMgr = mVsmManager.threatManager
            Utils.addThreats(threatMgr, it, tag = TAG)
            val msg = EventVSMOnThreatDetected(true)
            // The single infected object is wrapped in a one-element list because
            // fillThreatDetails takes a list, as it does for the batch in onCompleted.
            val oList = mutableListOf<VSMInfectedObj>()
            oList.add(vsmInfectedObj)
            Utils.fillThreatDetails(TAG, oList, msg)
            msg.publish()
        }
    }
}
