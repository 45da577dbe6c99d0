/*
 * Reads a scan progress report held as JSON and exposes counters, the current item and the scanned
 * object through getters that read the JSON on each access, with 0, false or empty-string
 * defaults. An instance comes either from an event bus Event, whose report entry holds the JSON
 * text and whose threat count entry is kept next to it, or straight from JSON text. Calling
 * alterPercentNotToCompletion sets per-instance state that caps later reads of percent. toMap
 * copies the top-level entries for callers that need a plain map.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil
import com.zenrivio.sdk.scan.scanners.vsm.VSMContentType
import org.json.JSONObject

class VSMProgressReportAdapter(
    private val jsonObject: JSONObject,
    private val threatCountDetected: Int = 0
) {
    /**
     * When ScanUtil.getString yields null the text "{}" is parsed, so every getter returns its
     * default; malformed report text still throws JSONException.
     */
    constructor(event: Event)
            : this(JSONObject(ScanUtil.getString(event.data["report"]) ?: "{}"),
        ScanUtil.getInt(event.data["threat_detect_during_this_scan"], 0))

    constructor(jsonAsString: String, threatCountDetected: Int = 0) :
            this(JSONObject(jsonAsString), threatCountDetected)

    val percent: Float
        get() {
            var percent: Float = jsonObject.optDouble(PERCENT, 0.0).toFloat()
            // Caps the reported progress while alterPercent is set
            if(alterPercent && percent >= maxPercentage) {
                // Example: with maxPercentage 99, a reported 100 reads as 99, while 42 passes
                // through unchanged.
                percent = maxPercentage
            }
            return percent
        }

    val itemsInfected: Long
        get() = jsonObject.optLong(ITEMS_INFECTED, 0)

    val scansFailed: Long
        get() = jsonObject.optLong(SCANS_FAILED, 0)

    val scansToRun: Long
        get() = jsonObject.optLong(SCANS_TO_RUN, 0)

    val itemsScanned: Long
        get() = jsonObject.optLong(ITEMS_SCANNED, 0)

    val threatsFound: Long
        get() = jsonObject.optLong(THREATS_FOUND, 0)

    val itemScanning: String
        get() = jsonObject.optString(ITEM_SCANNING, "")

    val contentTypeScanning: VSMContentType
        get() {
            val contentTypeAsString: String = jsonObject.optString(CONTENT_TYPE_SCANNING, "")
            return VSMContentType.getContentType(contentTypeAsString)
        }

    val subItemScanning: String
        get() = jsonObject.optString(SUB_ITEM_SCANNING, "")

    val itemScanningPkgName: String
        get() = jsonObject.optString(ITEM_SCANNING_PK_NAME, "")

    val subItemsScanned: Long
        get() = jsonObject.optLong(SUB_ITEM_SCANNED, 0)

    /**
     * Makes Java callers see getVSMScanObject instead of the default getter name.
     */
    @get:JvmName("getVSMScanObject")
    val vsmScanObject: VSMScanObject
        get() {
            // Builds a new VSMScanObject on every read from the obj_ keys, with empty strings for
            // any key that is missing.
            val id = jsonObject.optString(OBJ_ID, "")
            val url = jsonObject.optString(OBJ_URL, "")
            val fileName = jsonObject.optString(OBJ_DISPLAY_NAME, "")
            val contentTypeAsString = jsonObject.optString(OBJ_CONTENT_TYPE, "")
            val contentType = VSMContentType.getContentType(contentTypeAsString)
            return VSMScanObject(id, url, fileName, contentType)
        }

    val scansExecuted: Long
        get() = jsonObject.optLong(SCANS_EXECUTED, 0)

    val elapsedTime: Long
        get() = jsonObject.optLong(ELAPSED_TIME, 0)

    val waitingReferenceScans: Boolean
        get() = jsonObject.optBoolean(WAITING_REF_SCANS, false)

    /**
     * Comes from the constructor, not from the JSON, and is 0 unless a count was given.
     */
    val threatDetectedCountDuringScan: Int
        get() = threatCountDetected

    /**
     * Both start off, so percent passes through uncapped until alterPercentNotToCompletion is
     * called.
     */
    private var maxPercentage: Float = 0.0f
    private var alterPercent: Boolean = false

    /**
     * Passing false turns the cap off again, whatever maximum is given.
     */
    fun alterPercentNotToCompletion(alterPercent: Boolean, maxPercentage: Float) {
        this.alterPercent = alterPercent
        this.maxPercentage = maxPercentage
    }

    /**
     * Values keep their org.json types, so nested objects stay JSONObject or JSONArray and JSON
     * null appears as JSONObject.NULL; the entries keep the order in which keys() yields them.
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val iterator = jsonObject.keys()
        while(iterator.hasNext()) {
            val jsonAs: String = iterator.next()
            val value: Any = jsonObject[jsonAs]
            map[jsonAs] = value
        }
        return map
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

    companion object {
        /**
         * Key names read from the report JSON by the getters above.
         */
        const val PERCENT = "percent"

        const val ITEMS_INFECTED = "items_infected"

        const val SCANS_FAILED = "scans_failed"

        const val SCANS_TO_RUN = "scans_to_run"

        const val ITEMS_SCANNED = "items_scanned"

        const val THREATS_FOUND = "threats_found"

        const val ITEM_SCANNING = "item_scanning"

        const val CONTENT_TYPE_SCANNING = "content_type_scanning"

        const val SUB_ITEM_SCANNING = "sub_item_scanning"

        const val ITEM_SCANNING_PK_NAME = "item_scanning_pk_name"

        const val SUB_ITEM_SCANNED = "sub_item_scanned"

        const val SCANS_EXECUTED = "scans_executed"

        const val ELAPSED_TIME = "elapsed_time"

        const val WAITING_REF_SCANS = "waiting_ref_scans"

        const val OBJ_ID = "obj_id"

        const val OBJ_URL = "obj_url"

        const val OBJ_DISPLAY_NAME = "obj_display_name"

        const val OBJ_CONTENT_TYPE = "obj_content_type"
    }
}
