/*
 * Carries a single threat URL under REQ_THREAT_URL; the empty constructor stores nothing.
 */
package com.zenrivio.vsm.events

class EventQuarantineAppThreat() : EventVSMBase() {
    companion object {
        const val REQ_THREAT_URL = "threat_url"
    }

    constructor(threatUrl: String) : this() {
        data[REQ_THREAT_URL] = threatUrl
    }
}
