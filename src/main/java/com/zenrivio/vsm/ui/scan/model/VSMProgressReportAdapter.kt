/*
 * Wraps one scan progress report held as a JSON object. Its getters read fields by the companion
 * keys and return 0, an empty string or false when a key is absent. It can be built from an Intent
 * carrying the JSON text, from raw text, or from a parsed object. Each form also takes a threat
 * count kept outside the JSON. The only state that changes after construction is the percent cap,
 * which affects every later read of percent.
 */
package com.zenrivio.vsm.ui.scan.model

import android.content.Intent
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import org.json.JSONObject

class VSMProgressReportAdapter {

    /**
     * A missing "report" extra becomes "{}", so every getter then returns its default.
     */
    constructor(intent: Intent) : this(intent.getStringExtra("report") ?: "{}",
            intent.getIntExtra("threat_detect_during_this_scan", 0))

    private val jsonObject: JSONObject
    private var threatDetectedCount: Int = 0


    /**
     * JSONObject(String) throws JSONException for malformed text.
     */
    constructor(jsonAsString: String, threatCountDetected: Int = 0) {
        this.jsonObject = JSONObject(jsonAsString)
        this.threatDetectedCount = threatCountDetected
    }

    constructor(mJsonObject: JSONObject, mThreatCountDetected: Int = 0) {
        this.jsonObject = mJsonObject
        this.threatDetectedCount = mThreatCountDetected
    }

    /**
     * This property can be used to alter the percentage received from
     * progress report.
     */
    private var percentCapped: Boolean = false
    private var maxPercent: Float = 0f
    /**
     * Turns the cap on or off and sets its ceiling. While on, percent never exceeds maxPercentage.
     */
    fun alterPercentNotToCompletion(alterPercent: Boolean, maxPercentage: Float) {
        percentCapped = alterPercent
        maxPercent = maxPercentage
    }


    fun getContentTypeScanning(): VSMContentType {
        val type = jsonObject.optString(CONTENT_TYPE_SCANNING, "")
        return VSMContentType.getContentType(type)
    }

    fun getElapsedTime(): Long = jsonObject.optLong(ELAPSED_TIME, 0)


    fun getItemScanning(): String {
        return jsonObject.optString(ITEM_SCANNING, "")
    }

    fun getItemScanningPkgName(): String {
        return jsonObject.optString(ITEM_SCANNING_PK_NAME, "")
    }

    fun getItemsInfected(): Long = jsonObject.optLong(ITEMS_INFECTED, 0)

    fun getItemsScanned(): Long = jsonObject.optLong(ITEMS_SCANNED, 0)

    /**
     * This key is written inline rather than defined with the companion constants.
     */
    fun getLastScanTime(): Long = jsonObject.optLong("last_scan_time_in_millis", 0)

    /**
     * With the cap on and maxPercent 99, a reported 100.0 reads as 99 while 42.5 stays 42.5. With
     * the cap off the raw value passes through, and an absent key gives 0.
     */
    val percent: Float get() {
        var percent = jsonObject.optDouble(PERCENT, 0.0).toFloat()
        if (percentCapped) {
            percent = if (percent >= maxPercent) maxPercent else percent
        }
        return percent
    }

    fun getScansExecuted(): Long = jsonObject.optLong(SCANS_EXECUTED, 0)

    fun getScansFailed(): Long = jsonObject.optLong(SCANS_FAILED, 0)

    fun getScansToRun(): Long = jsonObject.optLong(SCANS_TO_RUN, 0)

    fun getSubItemScanning(): String {
        return jsonObject.optString(SUB_ITEM_SCANNING, "")
    }

    fun getSubItemsScanned(): Long = jsonObject.optLong(SUB_ITEM_SCANNED, 0)

    /**
     * Comes from the constructor argument, not from the JSON.
     */
    fun getThreatDetectedCountDuringScan(): Int = threatDetectedCount

    fun getThreatsFound(): Long = jsonObject.optLong(THREATS_FOUND, 0)

    /**
     * Builds the object from the four obj_ keys, and each absent key becomes an empty string.
     */
    fun getVSMScanObject(): VSMScanObject {
        val id = jsonObject.optString(OBJ_ID, "")
        val url = jsonObject.optString(OBJ_URL, "")
        val displayName = jsonObject.optString(OBJ_DISPLAY_NAME, "")
        val contentTypeName = jsonObject.optString(OBJ_CONTENT_TYPE, "")
        val contentType = VSMContentType.getContentType(contentTypeName)
        return VSMScanObject(id, url, displayName, contentType)
    }

    fun getWaitingReferenceScans(): Boolean = jsonObject.optBoolean(WAITING_REF_SCANS, false)

    /**
     * Returns only the JSON text, so rebuilding from it drops the threat count and the percent
     * cap.
     */
    override fun toString(): String = jsonObject.toString()

    companion object {

        const val ELAPSED_TIME = "elapsed_time"

        const val ITEMS_INFECTED = "items_infected"

        const val ITEMS_SCANNED = "items_scanned"

        const val ITEM_SCANNING = "item_scanning"
        const val ITEM_SCANNING_PK_NAME = "item_scanning_pk_name"

        const val PERCENT = "percent"

        const val SCANS_EXECUTED = "scans_executed"

        const val SCANS_FAILED = "scans_failed"

        const val SCANS_TO_RUN = "scans_to_run"

        const val SUB_ITEM_SCANNING = "sub_item_scanning"

        const val SUB_ITEM_SCANNED = "sub_item_scanned"

        const val THREATS_FOUND = "threats_found"

        const val WAITING_REF_SCANS = "waiting_ref_scans"

        const val CONTENT_TYPE_SCANNING = "content_type_scanning"

        const val OBJ_ID = "obj_id"

        const val OBJ_URL = "obj_url"

        const val OBJ_DISPLAY_NAME = "obj_display_name"

        const val OBJ_CONTENT_TYPE = "obj_content_type"
    }
}
