/*
 * Requests the current threats, with four flags choosing whether quarantined, trusted-app, ignored
 * and filtered threats are included. This class puts each flag only when its setter is called, so
 * a handler must settle what a missing key means.
 */
package com.zenrivio.vsm.events

class VSMGetThreatsEvent : EventVSMBase() {
    fun includeQuarantined(quarantined: Boolean) {
        data.put(REQ_INCLUDE_QUARANTINED, quarantined)
    }

    fun includeTrustedApp(truested: Boolean) {
        data.put(REQ_INCLUDE_TRUSTED_APP, truested)
    }

    fun includeIgnored(ignored: Boolean) {
        data.put(REQ_INCLUDE_IGNORED, ignored)
    }

    fun includeFiltered(filtered: Boolean) {
        data.put(REQ_INCLUDE_FILTER, filtered)
    }

    companion object {
        const val REQ_INCLUDE_QUARANTINED = "include_quarantined"
        const val REQ_INCLUDE_TRUSTED_APP = "include_trusted_app"
        const val REQ_INCLUDE_IGNORED = "include_ignored"
        const val REQ_INCLUDE_FILTER = "include_filtered"
    }
}
