/*
 * Built empty and then configured through its four include setters, each storing one Boolean under
 * its own REQ_ key in data. A setter left uncalled leaves its key absent, and calling a setter
 * again overwrites the earlier value.
 */
package com.zenrivio.vsm.events

class EventGetThreatsCount : EventVSMBase() {

    fun includeIgnored(includeIgnored: Boolean) {
        data[REQ_INCLUDE_IGNORED] = includeIgnored
    }
    fun includeQuarantined(includeQuarantined: Boolean) {
        data[REQ_INCLUDE_QUARANTINED] = includeQuarantined
    }
    fun includeFiltered(includeFiltered: Boolean) {
        data[REQ_INCLUDE_FILTER] = includeFiltered
    }
    fun includeTrustedApp(includeTrustedApps: Boolean) {
        data[REQ_INCLUDE_TRUSTED_APP] = includeTrustedApps
    }

    companion object {
        const val REQ_INCLUDE_IGNORED = "include_ignored"
        const val REQ_INCLUDE_QUARANTINED = "include_quarantined"
        const val REQ_INCLUDE_FILTER = "include_filtered"
        const val REQ_INCLUDE_TRUSTED_APP = "include_trusted_app"
    }
}
