/*
 * Result event for a threat quarantine request, holding the success flag and the threat URL, plus
 * an optional integer failure reason.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

open class EventVSMQuarantineThreatStatus : EventResult {
    constructor() : super()

    constructor(aIsSuccess:Boolean, threatUrl:String) {
        isSuccess = aIsSuccess
        data.put(REQ_THREAT_URL, threatUrl)
        McLog.d("EventVSMQuarantineThreatStatus", "VSM threat quarantines states:${data}")
    }

    /**
     * Chains to the two-argument constructor, so the URL is stored and logged first; the reason
     * code is then added and the payload is logged again.
     */
    constructor(aIsSuccess:Boolean, threatUrl:String, failureReason : Int) : this(aIsSuccess , threatUrl) {
        data.put(REQ_FAILURE_REASON_CODE, failureReason)
        McLog.d("EventVSMQuarantineThreatStatus", "VSM threat quarantines states:${data}")
    }

    companion object {
        const val REQ_FAILURE_REASON_CODE = "reason_code"

        /**
         * Reason codes for the reason_code key; the constructor does not check that a passed code
         * is one of these.
         */
        const val FAILURE_REASON_CODE_NOT_AVAILABLE = 1
        const val FAILURE_REASON_CODE_INVALID_INPUT = 2

        const val REQ_THREAT_URL = "threat_url"
    }
}
