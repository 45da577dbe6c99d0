/*
 * Parses a JSON array of threat records into a list of EvraViaAdapter, either from text or from a
 * named entry of an Event. When built from an Event, it also records whether the event marks the
 * detection as coming from real-time scanning.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil
import org.json.JSONArray
import org.json.JSONObject

open class VSMThreatsAdapter (jsonArray: String) {

    constructor(event: Event)
            : this(event, "filtered_threats")

    constructor(event: Event, keyForThreat: String)
            : this(ScanUtil.getString(event.data[keyForThreat]) ?: "{}" ) {

        // Runs after the primary constructor has set this field to false, so the value read here
        // is kept.
        detectionFromRts = ScanUtil.getBoolean(event.data[KEY_FROM_RTS_SCAN]) ?: false
    }

    private var detectionFromRts = false

    @get:JvmName("getVSMThreats")
    val vsmThreats = mutableListOf<EvraViaAdapter>()

    fun isDetectionFromRTS(): Boolean {
        return detectionFromRts
    }

    init {
        if (jsonArray.length > 0) {
            try {
                val jSonArray = JSONArray(jsonArray)
                for (index in 0 until jSonArray.length()) {
                    // A non-object element throws ClassCastException, which the catch logs,
                    // keeping the threats already added.
                    vsmThreats.add(EvraViaAdapter(jSonArray.get(index) as JSONObject))
                }
            } catch (ex: Exception) {
                McLog.d(TAG, "vsmThreatsAsJsonArray report:" + ex.message)
            }
        }
    }

    companion object {
        private const val TAG = "DevScan.VSMThreats"

        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
    }
}
