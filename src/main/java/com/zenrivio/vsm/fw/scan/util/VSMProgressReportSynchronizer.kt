/*
 * Takes a single snapshot of a VSMProgressReport as a JSONObject, placing the fields of the object
 * being scanned alongside the report's counters.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMProgressReport
import org.json.JSONObject

class VSMProgressReportSynchronizer(private val report: VSMProgressReport) {
    fun build(): JSONObject {
        val obtReportJsonObj = JSONObject()
        McLog.d("VSMReportSynr", "VSMSynchronizer:report.obj.contentType:${report.objectScanning?.contentType}")
        // When no object is being scanned, the object fields fall back to the APP content type and
        // to empty strings instead of being left out.
        obtReportJsonObj.put("obj_content_type", report.objectScanning?.contentType?.name ?: VSMContentType.APP.name)
        obtReportJsonObj.put("obj_display_name", report.objectScanning?.displayName ?: "")
        obtReportJsonObj.put("obj_id", report.objectScanning?.id ?: "")
        obtReportJsonObj.put("obj_url", report.objectScanning?.uri ?: "")
        obtReportJsonObj.put("content_type_scanning", report.contentTypeScanning?.name ?: VSMContentType.APP)


        // org.json's put removes the key when given null, so nullable values such as item_scanning
        // or sub_item_scanning are missing from the result, not set to null, when the report has
        // none.
        obtReportJsonObj.put("percent", report.percent)
        obtReportJsonObj.put("item_scanning", report.itemScanning)
        obtReportJsonObj.put("item_scanning_pk_name", report.itemScanningPkgName)
        obtReportJsonObj.put("elapsed_time", report.elapsedTime)
        obtReportJsonObj.put("items_infected", report.itemsInfected)
        obtReportJsonObj.put("items_scanned", report.itemsScanned)
        obtReportJsonObj.put("scans_executed", report.scansExecuted)
        obtReportJsonObj.put("scans_failed", report.scansFailed)
        obtReportJsonObj.put("scans_to_run", report.scansToRun)
        obtReportJsonObj.put("sub_item_scanning", report.subItemScanning)
        obtReportJsonObj.put("sub_item_scanned", report.subItemsScanned)
        obtReportJsonObj.put("threats_found", report.threatsFound)
        obtReportJsonObj.put("waiting_ref_scans", report.waitingReferenceScans)


        return obtReportJsonObj
    }

    companion object
}
