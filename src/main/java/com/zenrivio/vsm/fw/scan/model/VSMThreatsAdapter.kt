package com.zenrivio.vsm.fw.scan.model

import android.content.Intent
import com.zenrivio.android.debug.McLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * This class supply a list of the threats detected in the scan report
 */
open class VSMThreatsAdapter {

    private val vsmThreats = mutableListOf<BaseThreat>()
    private var detectionFromRts: Boolean = false

    /**
     *  returns an object of threat adapter containing one or many threats.
     *  Each threat being an object of Threat Definition
     * @param jsonArray the string which contains the threats, it is formatted as JSON Array
     */
    constructor(jsonArray: String) {
        initialize(jsonArray)
    }

    /**
     * returns an object of threat adapter containing one or many threats.
     * Each threat being an object of Threat Definition
     *
     * @param intent the intent carrying the threats
     * @param keyForThreat Key containing the threat
     */
    constructor(intent: Intent, keyForThreat: String) : this(intent.getStringExtra(keyForThreat) ?: "") {
        // Read only for the intent-based constructors; the String constructor leaves it false.
        detectionFromRts = intent.getBooleanExtra("threat_from_rts_scan", false)
    }

    /**
     * returns an object of threat adapter containing one or many threats.
     * Each threat being an object of Threat Definition
     *
     * @param intent the intent carrying the threats
     */
    constructor(intent: Intent) : this(intent, FILTERED_THREATS)

    /**
     * Initialize the adapter with the scan report
     *
     * @param jsonArray the JSON representation of threat details
     */
    protected fun initialize(jsonArray: String) {
        // An empty string, including a missing intent extra, leaves the list empty without
        // parsing.
        if (jsonArray.isNotEmpty()) {
            try {
                val threatArray = JSONArray(jsonArray)
                val size = threatArray.length()
                for (i in 0 until size) {
                    // A non-object element throws a ClassCastException, which the catch below
                    // absorbs.
                    val jsonObject = threatArray[i] as JSONObject
                    vsmThreats.add(EvraViaAdapter(jsonObject))
                }
            } catch (e: Exception) {
                // Any parse or cast failure is only logged; threats added before the failing
                // element stay in the list, so a bad third element leaves two threats.
                McLog.d("VSMThreatsAdapter", "vsmThreatsAsJsonArray report:" + e.message)
            }

        }
    }

    /**
     * Returns the list of threats.
     * @return the list of threats
     */
    fun getVSMThreats(): MutableList<BaseThreat> {
        // The list is exposed without copying, so a caller adding to it changes this adapter's
        // contents.
        return vsmThreats
    }

    companion object {
        /**
         * Default extra key used by the single-argument Intent constructor.
         */
        private const val FILTERED_THREATS = "filtered_threats"
    }

    val isDetectionFromRTS : Boolean
        get() = detectionFromRts
}
