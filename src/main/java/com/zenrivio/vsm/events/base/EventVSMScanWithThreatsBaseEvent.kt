/*
 * Scan event base that stores threat details in the inherited data map: a JSON string under
 * KEY_THREATS, and a flag under KEY_FROM_RTS_SCAN set only through an internal setter.
 */
package com.zenrivio.vsm.events.base

open class EventVSMScanWithThreatsBaseEvent : EventVSMScanBaseEvent() {
    companion object {
        const val KEY_THREATS = "threats"
        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
    }

    internal fun setFromRTSScan(isFromRTSScan: Boolean) {
        data[KEY_FROM_RTS_SCAN] = isFromRTSScan
    }

    fun setThreatJsonArray(threatListAsJSon: String) {
        data[KEY_THREATS] = threatListAsJSon
    }
}
