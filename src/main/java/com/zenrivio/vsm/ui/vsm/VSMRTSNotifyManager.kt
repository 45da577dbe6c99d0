/*
 * Turns real-time scan events from a VSMRTSEventResponseHandler into combined reports for one
 * listener. A clean-scan event only stores the latest clean report. A completed scan stores the
 * threat report, pairs it with the stored clean report in a new RTScanReport, hands that to the
 * listener and then clears all reports. listenForRTScanEvents registers the handler and cleanUp
 * unregisters it and clears the stored reports.
 */
package com.zenrivio.vsm.ui.vsm

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.scan.VSMCleanObject
import com.zenrivio.vsm.ui.scan.VSMRTSEventResponseHandler

class VSMRTSNotifyManager(mContext: Context, private var mListener: VSMRTSActionListener) {
    data class RTCleanScanReport constructor(
            val contentType: VSMContentType?,
            val scannedObj: VSMCleanObject?
    ) {

        override fun toString(): String {
            return "RTCReport[CT:$contentType, Obj:$scannedObj]"
        }
    }

    data class RTThreatScanReport constructor(
            val contentType: VSMContentType?,
            val threats: VSMThreatsAdapter?
    ) {

        override fun toString(): String {
            var threatName = ""
            if (null != threats) {
                for (threat in threats.getVSMThreats()) {
                    // Each threat is cast to BaseThreat, so any other threat type throws here.
                    threatName += (threat as BaseThreat).getInfectedObjectName() + " "
                }
                // The threat count is appended after the names.
                threatName += threats.getVSMThreats().size
            }
            return "RTReport[CT:$contentType, threat:$threatName]"
        }
    }

    data class RTScanReport constructor(
            val mRTCleanScanReport: RTCleanScanReport,
            val mRTThreatScanReport: RTThreatScanReport
    ) {

        override fun toString(): String {
            return "RTSReport[Clean:$mRTCleanScanReport, Threat:$mRTThreatScanReport]"
        }
    }

    private val eventResponseHandler: VSMRTSEventResponseHandler

    /**
     * These lateinit fields are always assigned by resetReports in init, before any callback can
     * read them.
     */
    private lateinit var mRTScanReport: RTScanReport
    private lateinit var mRTCleanScanReport: RTCleanScanReport
    private lateinit var mRTThreatScanReport: RTThreatScanReport

    /**
     * The combined report is rebuilt from fresh empty parts so that it never points at reports
     * from an earlier cycle.
     */
    private fun resetReports() {
        mRTCleanScanReport = RTCleanScanReport(null, null)
        mRTThreatScanReport = RTThreatScanReport(null, null)
        mRTScanReport = RTScanReport(mRTCleanScanReport, mRTThreatScanReport)
    }

    private fun reportToListener() {
        mListener.onHandleReport(mRTScanReport)
    }

    fun cleanUp() {
        eventResponseHandler.unregister()
        resetReports()
    }

    fun listenForRTScanEvents(): VSMRTSNotifyManager {
        eventResponseHandler.register()
        return this
    }

    interface VSMRTSActionListener {
        fun onHandleReport(rtScanReport: RTScanReport)
    }

    init {
        // Runs before the handler is built, so the reports exist before any event arrives.
        resetReports()
        eventResponseHandler = VSMRTSEventResponseHandler(
                mContext,
                object : VSMRTSEventResponseHandler.RTSScanEventListener {
                    override fun onRTSScanStarted(contentType: VSMContentType) {
                    }

                    override fun onRTSScanCompleted(contentType: VSMContentType, evraViaAdapter: VSMThreatsAdapter) {
                        val threatCount = evraViaAdapter.getVSMThreats().size
                        McLog.d(TAG, "onRTSScanCompleted:CT=$contentType:Size:$threatCount")
                        mRTThreatScanReport = RTThreatScanReport(contentType, evraViaAdapter)
                        // The combined report is rebuilt because it holds the component objects
                        // given at construction; reassigning the field alone would leave the old
                        // threat report inside it.
                        mRTScanReport = RTScanReport(mRTCleanScanReport, mRTThreatScanReport)
                        reportToListener()
                        // Clearing here stops a clean report from one scan being paired with the
                        // threats of the next.
                        resetReports()
                    }

                    override fun onRTSScanClean(contentType: VSMContentType, scannedObj: VSMCleanObject) {
                        // The clean report is only stored, and it reaches the listener with the
                        // next completed scan.
                        mRTCleanScanReport = RTCleanScanReport(contentType, scannedObj)
                    }

                    override fun onRTSThreatDetected(contentType: VSMContentType, threats: VSMThreatsAdapter) {
                        // Only logged; the threats are reported later through onRTSScanCompleted.
                        McLog.d(TAG, "onRTSThreatDetected,CT:" + contentType + ",Size:" + threats.getVSMThreats().size)
                    }
                }
        )
    }

    companion object {
        private val TAG = VSMRTSNotifyManager::class.java.simpleName
    }
}
