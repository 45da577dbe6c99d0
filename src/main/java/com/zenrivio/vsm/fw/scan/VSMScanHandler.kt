/*
 * Turns UI-level scan and threat requests into events published on the Command bus. It does no
 * work itself and returns nothing, so any result arrives through other channels. Threats are given
 * either by infected-object URL or as a BaseThreat, whose URL is read through getThreatUrl; the
 * BaseThreat overloads otherwise match the URL ones. startScan is the one method with logic: it
 * fills a StartVSMScanEvent through ScanRequestBuilder before publishing it.
 */
package com.zenrivio.vsm.fw.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.EventCancelScan
import com.zenrivio.vsm.events.EventCheckThreatVanished
import com.zenrivio.vsm.events.EventDeleteFileThreats
import com.zenrivio.vsm.events.EventDeleteThreat
import com.zenrivio.vsm.events.EventDeleteThreatOnActivityResult
import com.zenrivio.vsm.events.EventIgnoreThreat
import com.zenrivio.vsm.events.EventQuarantineAppThreat
import com.zenrivio.vsm.events.EventTrustAppThreat
import com.zenrivio.vsm.events.EventUnQuarantineAppThreat
import com.zenrivio.vsm.events.EventUnTrustAppThreat
import com.zenrivio.vsm.events.StartVSMScanEvent
import com.zenrivio.vsm.fw.scan.builder.ScanRequestBuilder
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import org.json.JSONArray

class VSMScanHandler(private val mContext: Context) {
    fun cancelScan() {
        Command.publish(EventCancelScan())
    }

    fun deleteAppThreat(activity: Activity, infectedObjectUrl: String) {
        // App deletion passes the activity, while file deletion passes null; deleteFromIgnored is
        // false here.
        Command.publish(EventDeleteThreat(infectedObjectUrl, false, activity))
    }

    fun deleteAppThreat(activity: Activity, threatAdapter: BaseThreat) {
        Command.publish(EventDeleteThreat(getThreatUrl(threatAdapter), deleteFromIgnored = false, activity))
    }

    fun deleteFileThreat(infectedObjectUrl: String) {
        // Same event as app deletion but with no activity.
        Command.publish(EventDeleteThreat(infectedObjectUrl, false, null))
    }

    fun deleteFileThreat(threatAdapter: BaseThreat) {
        deleteFileThreat(getThreatUrl(threatAdapter))
    }

    fun deleteFileThreatFromIgnored(threatAdapter: BaseThreat) {
        // Differs from deleteFileThreat only in setting deleteFromIgnored to true.
        Command.publish(EventDeleteThreat(getThreatUrl(threatAdapter), true, null))
    }

    fun deleteFileThreats(infectedObjectUrlList: MutableList<String>) {
        // The URLs are packed into one JSON array string so a single event carries the whole
        // batch; an empty list still publishes an event holding "[]".
        val jsonArray = JSONArray()
        for (url in infectedObjectUrlList) {
            jsonArray.put(url)
        }
        Command.publish(EventDeleteFileThreats(jsonArray.toString(), false))
    }

    fun deleteFileThreatsFromIgnored(infectedObjectUrlList: MutableList<BaseThreat>) {
        val jsonArray = JSONArray()
        for (threatAdapter in infectedObjectUrlList) {
            jsonArray.put(getThreatUrl(threatAdapter))
        }

        // Apart from taking BaseThreat items, the true flag is the only difference from
        // deleteFileThreats.
        Command.publish(EventDeleteFileThreats(jsonArray.toString(), true))
    }

    fun ignoreFileThreat(infectedObjectUrl: String) {
        Command.publish(EventIgnoreThreat(infectedObjectUrl))
    }

    fun ignoreFileThreat(threatAdapter: BaseThreat) {
        ignoreFileThreat(getThreatUrl(threatAdapter))
    }

    fun performThreatVanished(activity: Activity) {
        Command.publish(EventCheckThreatVanished(activity))
    }

    fun quarantineAppThreat(threatAdapter: BaseThreat) {
        Command.publish(EventQuarantineAppThreat(getThreatUrl(threatAdapter)))
    }

    /**
     * Forwards the activity-result arguments unchanged, including a null data intent.
     */
    fun sendDeleteThreatOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Command.publish(EventDeleteThreatOnActivityResult(requestCode, resultCode, data))
    }

    fun startScan(includeFile: Boolean, includeApp: Boolean, includeDownloadedOnly: Boolean,enableProgressBooster: Boolean = false,scanTypes: ScanTypes = ScanTypes.ManualScan, enableLastFileScanTime: Boolean = false) {
        // With neither type chosen, nothing is published, so the caller gets no event at all.
        if (!includeFile && !includeApp) {
            McLog.i(TAG, "None is chosen for scan so scan req discarded")
            return
        }

        // By default the scan type is ManualScan, the progress booster is off and last-file-scan
        // time is off.
        val scanRequestEvent = StartVSMScanEvent(scanTypes)
        scanRequestEvent.setEnableProgressBooster(enableProgressBooster)
        val scanRequestBuilder = ScanRequestBuilder(mContext, scanRequestEvent)

        //create scan request
        if (includeApp) {
            // includeDownloadedOnly only affects the app part; with includeApp false it is
            // ignored.
            scanRequestBuilder.includeApps(includeDownloadedOnly)
        }

        if (includeFile) {
            scanRequestBuilder.includeFiles(enableLastFileScanTime)
        }

        // The return value of build is unused; the object published is scanRequestEvent itself,
        // handed to the builder at construction. For example, startScan(true, false, false) adds
        // files only with last-file-scan time off and publishes a ManualScan event.
        scanRequestBuilder.build()

        //Make a request
        McLog.d(TAG, "publishing scan Request event")
        Command.publish(scanRequestEvent)
    }

    private fun getThreatUrl(threatAdapter: BaseThreat): String {
        return threatAdapter.getInfectedObjectUrl()
    }

    fun trustAppThreat(threatAdapter: BaseThreat) {
        trustAppThreat(getThreatUrl(threatAdapter))
    }

    fun unQuarantineAppThreat(threatAdapter: BaseThreat) {
        Command.publish(EventUnQuarantineAppThreat(getThreatUrl(threatAdapter)))
    }

    fun unTrustAppThreat(threatAdapter: BaseThreat) {
        Command.publish(EventUnTrustAppThreat(getThreatUrl(threatAdapter)))
    }

    /**
     * The BaseThreat overload above delegates here.
     */
    fun trustAppThreat(infectedObjectUrl: String) {
        Command.publish(EventTrustAppThreat(infectedObjectUrl))
    }

    companion object {
        private const val TAG = "VSM.Scan.Hdlr"
    }
}
