/*
 * Builds a threat-list result event whose payload holds a JSON array string of threats with its
 * total, plus separate JSON list strings and totals for quarantined, trusted-app, ignored and
 * filtered threats. Each setter writes one list string and its count under a pair of keys from the
 * companion object into the inherited data, so each category can be set or left out on its own.
 * The two-argument constructor only runs setThreatJsonArray after the no-arg constructor, so
 * building an empty event and calling that setter later gives the same payload.
 */
package com.zenrivio.vsm.events

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent

class EventEvraViaList : EventVSMScanWithThreatsBaseEvent {
    constructor()

    constructor(threatsAsJsonArrayString: String, threatCount: Int) : this() {
        setThreatJsonArray(threatsAsJsonArrayString, threatCount)
    }

    /**
     * Hands the list string to the inherited single-argument overload, then stores the count on
     * its own; the count is not checked against the array, so an array of three threats passed
     * with threatCount 5 stores 5.
     */
    fun setThreatJsonArray(threatsAsJsonArrayString: String, threatCount: Int) {
        setThreatJsonArray(threatsAsJsonArrayString)
        // Uses the same "threats_count" key as EventEvraViaListCount, so a reader can take the
        // count from either event.
        data.put(RESP_KEY_THREATS_COUNT, threatCount)
        // Logs only after both puts, so the message shows the list and its count together.
        McLog.d("EventEvraViaList", "Updating threats list:$data")
    }

    fun setQuarantinedThreatJsonArray(
        quarantinedThreatListAsJSon: String,
        totalCount: Int
    ) {
        data.put(RESP_KEY_QUARANTINED_THREATS, quarantinedThreatListAsJSon)
        data.put(RESP_KEY_QUARANTINED_THREATS_COUNT, totalCount)
    }

    fun setTrustedAppThreatJsonArray(
        trustedAppThreatListAsJSon: String,
        totalCount: Int
    ) {
        data.put(RESP_KEY_TRUSTED_APP_THREATS, trustedAppThreatListAsJSon)
        data.put(RESP_KEY_TRUSTED_APP_THREATS_COUNT, totalCount)
    }

    fun setIgnoredThreatJsonArray(ignoredThreatListAsJSon: String, totalCount: Int) {
        data.put(RESP_KEY_IGNORED_THREATS, ignoredThreatListAsJSon)
        data.put(RESP_KEY_IGNORED_THREATS_COUNT, totalCount)
    }

    /**
     * Writes under the filtered keys, which differ from the keys used by
     * setIgnoredThreatJsonArray, so both lists can sit in one event.
     */
    fun setFilteredIgnoredThreatJsonArray(
            filteredThreatListAsJSon: String,
            totalCount: Int
    ) {
        data.put(RESP_KEY_FILTERED_THREATS, filteredThreatListAsJSon)
        data.put(RESP_KEY_FILTERED_THREATS_COUNT, totalCount)
    }

    companion object {
        const val RESP_KEY_THREATS_COUNT = "threats_count"
        const val RESP_KEY_QUARANTINED_THREATS = "quarantined_threats"
        const val RESP_KEY_QUARANTINED_THREATS_COUNT = "quarantined_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS = "trusted_app_threats"
        const val RESP_KEY_TRUSTED_APP_THREATS_COUNT = "trusted_app_threats_count"
        const val RESP_KEY_IGNORED_THREATS_COUNT = "ignored_threats_count"
        const val RESP_KEY_IGNORED_THREATS = "ignored_threats"
        const val RESP_KEY_FILTERED_THREATS_COUNT = "filtered_threats_count"
        const val RESP_KEY_FILTERED_THREATS = "filtered_threats"
    }
}
