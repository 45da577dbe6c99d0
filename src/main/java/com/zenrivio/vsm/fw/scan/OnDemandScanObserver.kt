/*
 * Turns on-demand scan callbacks into published events for scan started, threat detected and scan
 * completed, and attaches an optional scan-data map to each event. The CurrentScanReport singleton
 * is reset on start and adds up threats as they arrive. Its total is read at completion. Threat
 * and clean callbacks also publish progress reports through Utils, throttled to at most one per
 * second. A HypedProgressSlider can be set at any time and is applied to the report again after
 * each reset.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import com.zenrivio.vsm.events.EventVSMOnDemandScanCompleted
import com.zenrivio.vsm.events.EventVSMOnDemandScanStarted
import com.zenrivio.vsm.events.EventVSMOnThreatDetected
import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent
import com.zenrivio.vsm.fw.scan.booster.HypedProgressSlider
import com.zenrivio.vsm.fw.scan.util.CurrentScanReport
import com.zenrivio.vsm.fw.scan.util.Utils
import com.zenrivio.vsm.fw.utils.EventPublisher

class OnDemandScanObserver() : VSMAVScanManager.VSMAVScanObserver {

    /**
     * Time of the last published progress report; it starts at 0, so the first due check always
     * publishes.
     */
    private var lastScanTime: Long = 0
    /**
     * Holds a copy of the caller's map, so later changes to that map are not seen; the same map is
     * attached to every event.
     */
    private var scanData = mutableMapOf<String, Any>()
    private var hypedProgressBooster: HypedProgressSlider? = null
    private var avScanManager: VSMAVScanManager? = null

    companion object {
        private const val TAG = "ODSObserver"
    }

    /**
     * With the no-argument primary constructor, avScanManager stays null and no progress reports
     * are ever published.
     */
    constructor(data: MutableMap<String, Any>, avManager: VSMAVScanManager) : this() {
        this.scanData.putAll(data)
        this.avScanManager = avManager
    }

    private fun attachScanData(baseEvent: EventVSMScanBaseEvent) {
        // An empty map is not attached at all.
        if (scanData.isNotEmpty()) {
            baseEvent.putData(scanData)
        }
    }

    private fun publishScanReport() {
        avScanManager?.let {
            McLog.d(TAG, "publishing Report")
            Utils.publishScanReport(it)
            // Only updated when a report is actually published.
            lastScanTime = System.currentTimeMillis()
        }
    }

    private fun publishReportIfDue() {
        // Publish the scan progress report at most once a second after scanning of a file
        val endTime = System.currentTimeMillis()
        // Strictly greater than 1000 ms: if the last report was at 5000, a callback at 5800 skips
        // and one at 6001 publishes.
        if (((endTime - lastScanTime) > 1000)) {
            publishScanReport()
        }
    }

    override fun onStart() {
        McLog.d(TAG, "Scan Started")

        // Reset all previous scan events
        EventPublisher.instance.reset()

        // Initialize current scan report
        CurrentScanReport.instance.reset()
        // Applied after reset, so this scan's report uses the booster currently held (null if none
        // was set).
        CurrentScanReport.instance.setHypedProgressBooster(hypedProgressBooster)

        val event = EventVSMOnDemandScanStarted()
        attachScanData(event)
        event.publish()
    }

    override fun onThreatDetected(vsmInfectedObj: VSMInfectedObj?) {
        vsmInfectedObj?.let {
            val event = EventVSMOnThreatDetected()
            attachScanData(event)

            // Counts threats, not infected objects; one file carrying two threats adds 2.
            CurrentScanReport.instance.addThreatCount(vsmInfectedObj.threats.size)

            // Wrapped in a one-element list because fillThreatDetails takes a list.
            val vsmInfectedObjList = mutableListOf<VSMInfectedObj>()
            vsmInfectedObjList.add(vsmInfectedObj)
            Utils.fillThreatDetails(TAG, vsmInfectedObjList, event)
            event.publish()
        }
        // The throttle check runs even when vsmInfectedObj is null.
        publishReportIfDue()
    }

    override fun onClean(vsmScanObj: VSMScanObj?, result: Int) {
        publishReportIfDue()
    }

    override fun onCompleted(completionStatus: VSMAVScanManager.VSMAVScanObserver.COMPLETION_STATUS?,
                             vsmInfectedObjList: MutableList<VSMInfectedObj>?) {
        EventPublisher.instance.cancel(101)

        McLog.d(TAG, "onCompleted status:" + completionStatus + ", Size:" + vsmInfectedObjList?.size)

        val event = EventVSMOnDemandScanCompleted()
        attachScanData(event)
        // A null status leaves the event's status unset.
        completionStatus?.let { event.setStatus(completionStatus.name) }
        // The total comes from CurrentScanReport, not from vsmInfectedObjList, which is only
        // logged.
        event.setDetectedThreatCount(CurrentScanReport.instance.currentScanThreatCount)
        event.publish()
    }

    /**
     * Also pushed into the current report at once, so a scan already running picks it up.
     */
    fun setHypedProgressBooster(hypedProgressSlider: HypedProgressSlider) {
        this.hypedProgressBooster = hypedProgressSlider
        CurrentScanReport.instance.setHypedProgressBooster(this.hypedProgressBooster)
    }
}
