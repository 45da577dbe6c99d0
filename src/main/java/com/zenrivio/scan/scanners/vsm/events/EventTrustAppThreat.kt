/*
 * An event that stores a threat URL under REQ_THREAT_URL; the no-argument constructor leaves the
 * URL out.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase

public class EventTrustAppThreat
constructor() : EventVSMBase() {

    companion object {
        @JvmField
        val REQ_THREAT_URL = "threat_url"
    }

    constructor(threatUrl: String)
            : this() {

        data.put(REQ_THREAT_URL, threatUrl)
    }
}
