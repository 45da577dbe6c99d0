/*
 * Turns scan and update requests into events published on the Command bus; the object keeps no
 * state, and each call builds an event and publishes it. startScan is the one path with logic. It
 * wraps the scan types in a StartVSMScanEvent and lets ScanRequestBuilder add app and file
 * targets. It calls build before publishing and returns whether a request went out.
 */
package com.zenrivio.scan.scanners.vsm.scan

import android.content.Context

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.builder.ScanRequestBuilder
import com.zenrivio.scan.scanners.vsm.events.EventCancelScan
import com.zenrivio.scan.scanners.vsm.events.EventQueryScanState
import com.zenrivio.scan.scanners.vsm.events.EventRequestVSMScanReport
import com.zenrivio.scan.scanners.vsm.events.EventStartDATUpdate
import com.zenrivio.scan.scanners.vsm.events.StartVSMScanEvent
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

object ScanEventHandler {

    private const val TAG = "DevScan.ScanEvtHdlr"

    fun cancelScan() {
        Command.publish(EventCancelScan())
    }

    fun cancelUpdate() {
    }

    fun queryScanReport() {
        Command.publish(EventRequestVSMScanReport())
    }

    fun queryScanState() {
        Command.publish(EventQueryScanState())
    }

    fun startScan(context: Context,
                  includeFile: Boolean,
                  includeApp: Boolean,
                  includeDownloadedOnly: Boolean,
                  enableProgressBooster : Boolean = false,
                  scanTypes: VSMScanOptions.ScanTypes,
                  enableLastScanTime: Boolean = false): Boolean {

        // At least one of files or apps must be chosen; with both false nothing is published and
        // the call returns false.
        if (includeFile || includeApp) {
            val scanRequestEvent = StartVSMScanEvent(scanTypes)
            scanRequestEvent.setEnableProgressBooster(enableProgressBooster)
            val scanRequestBuilder = ScanRequestBuilder(context, scanRequestEvent)
            // includeDownloadedOnly is read only inside this branch, so it has no effect when apps
            // are excluded; enableLastScanTime likewise matters only when files are included.
            if (includeApp) {
                scanRequestBuilder.includeApps(includeDownloadedOnly)
            }
            if (includeFile) {
                scanRequestBuilder.includeFiles(enableLastScanTime)
            }
            // build runs before publish, so whatever it sets on the event is in place when the
            // event is sent.
            scanRequestBuilder.build()
            McLog.d(TAG, "publishing scan Request event")
            Command.publish(scanRequestEvent)
        } else {
            McLog.i(TAG, "None is chosen for scan so scan req discarded")
            return false
        }
        return true
    }

    fun startUpdate() {
        Command.publish(EventStartDATUpdate())
    }
}
