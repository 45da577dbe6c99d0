/*
 * Turns one DeviceScanReport from the scanning SDK into the UI's VSMReport. getVSMReport is the
 * only public entry point. It maps the device-wide scan state and builds a ScanReport from the VSM
 * scanner entry and a DATReport from the VSM_DAT scanner entry. DAT version details are carried
 * over from the previously built VSMReport, because the device report does not supply them. Both
 * sub-reports share mapScanState, so a scanner still in progress under a cancelled device scan
 * reads as cancelled.
 */
package com.zenrivio.vsm.ui.vsm.adapter

import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerProgress
import com.zenrivio.sdk.scan.ScannerReport
import com.zenrivio.vsm.ui.scan.model.VSMProgressReportAdapter
import com.zenrivio.vsm.ui.vsm.DATReport
import com.zenrivio.vsm.ui.vsm.DATVersion
import com.zenrivio.vsm.ui.vsm.ScanOperation
import com.zenrivio.vsm.ui.vsm.ScanProgressDetail
import com.zenrivio.vsm.ui.vsm.ScanReport
import com.zenrivio.vsm.ui.vsm.State
import com.zenrivio.vsm.ui.vsm.VSMProgressDetails
import com.zenrivio.vsm.ui.vsm.VSMReport
import org.json.JSONObject

object VSMReportBuilder {

    private fun buildScanReport(
        deviceScanReport: DeviceScanReport,
        totalThreatCount: Int
    ): ScanReport {

        // When there is no VSM scanner entry, the else branch reports IDLE with zero threats of
        // its own and no progress detail. The device-wide totalThreatCount is still passed through
        // in both cases.
        val scannerReport = deviceScanReport.getScannerReport(Scanner.VSM, false)
        val scanReport: ScanReport = if (scannerReport != null) {
            val progress = scannerReport.progress
            // The scanner's loose detail map is serialised to JSON so that
            // VSMProgressReportAdapter can read it.
            val scanDetailsJson = scanDetailsToJson(progress)
            val progressAdapter = VSMProgressReportAdapter(scanDetailsJson)
            ScanReport(
                mapScanState(scannerReport.state, deviceScanReport.scanState),
                scannerReport.threats.size,
                totalThreatCount,
                ScanProgressDetail(progressAdapter)
            )
        } else {
            ScanReport(
                State.IDLE,
                0,
                totalThreatCount,
                null
            )
        }
        return scanReport
    }

    private fun buildDatReport(
        defaultReport: DeviceScanReport,
        aDATReport: DATReport?
    ): DATReport {
        val scannerReport: ScannerReport? =
            defaultReport.getScannerReport(Scanner.VSM_DAT, false)
        // When there is no VSM_DAT entry, the DAT state is IDLE rather than copied from the device
        // scan state.
        val datState = if (scannerReport != null) {
            mapScanState(scannerReport.state, defaultReport.scanState)
        } else {
            State.IDLE
        }
        // Without a previous DAT report, this falls back to empty version strings,
        // isDatUpdatedAlready true and an empty old version. The fourth argument is always null
        // here.
        return DATReport(
            datState,
            aDATReport?.versions ?: DATVersion("", "", ""),
            aDATReport?.isDatUpdatedAlready ?: true,
            null,
            aDATReport?.datOldVersion ?: ""
        )
    }

    /**
     * Copies every key/value pair in scanDetails.others into a JSON object. A null progress, null
     * details or null map all yield the string "{}".
     */
    private fun scanDetailsToJson(progress: ScannerProgress?): String {
        val jsonObject = JSONObject();
        progress?.scanDetails?.others?.forEach { (t, u) ->
            jsonObject.put(t, u)
        }
        return jsonObject.toString();
    }

    private fun mapScanState(
        deviceScanState: DeviceScanState,
        scanState: DeviceScanState
    ): State {
        return when (deviceScanState) {
            DeviceScanState.IDLE -> State.IDLE
            // A scanner still marked PROGRESS while the whole device scan is CANCELLED is reported
            // as CANCELLED, so the UI does not keep showing it as running.
            DeviceScanState.PROGRESS -> if (DeviceScanState.CANCELLED != scanState)
                State.PROGRESS else State.CANCELLED
            DeviceScanState.COMPLETED -> State.COMPLETED
            DeviceScanState.CANCELLED -> State.CANCELLED
            DeviceScanState.FAILED -> State.FAILED
        }
    }

    fun getVSMReport(
        deviceScanReport: DeviceScanReport,
        aVSMReport: VSMReport?,
        totalThreatCount: Int
    ): VSMReport {
        val vsmState = when (deviceScanReport.scanState) {
            DeviceScanState.IDLE -> State.IDLE
            DeviceScanState.PROGRESS -> State.PROGRESS
            DeviceScanState.COMPLETED -> State.COMPLETED
            DeviceScanState.CANCELLED -> State.CANCELLED
            // At this overall level FAILED is shown as COMPLETED. Per-scanner mapping in
            // mapScanState keeps it as FAILED.
            DeviceScanState.FAILED -> State.COMPLETED
        }

        val scanReport = buildScanReport(
            deviceScanReport,
            totalThreatCount
        )
        // Passing the last built VSMReport keeps DAT versions across updates. Passing null resets
        // them to the defaults.
        val datReport = buildDatReport(deviceScanReport, aVSMReport?.datReport)

        //currently which ever operation is running
        //we are adjusting the overall progress.
        //to differentiate between scan and dat update
        //just check individual report. of scan and dat update

        val operation = if (datReport.isProgress) {
            //dat is being updated
            ScanOperation.DAT_UPDATE
        } else {
            // Every DAT state other than progress, including idle, falls back to SCAN, so the
            // label is SCAN even when nothing is running.
            ScanOperation.SCAN
        }

        // The report is always marked enabled. The percent is divided by 100, so a value of 45
        // becomes 0.45f.
        return VSMReport(
            true,
            scanReport,
            datReport,
            VSMProgressDetails(vsmState, operation, deviceScanReport.getPercent() / 100.0f)
        )
    }
}
