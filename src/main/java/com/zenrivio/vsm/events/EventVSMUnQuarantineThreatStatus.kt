/*
 * Reports the outcome of an un-quarantine request: the success flag and threat URL, plus a reason
 * code when the three-argument constructor is used. That constructor passes aIsSuccess through
 * unchanged, so a reason code can go with either success value.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

class EventVSMUnQuarantineThreatStatus : EventResult {
    constructor()

    constructor(aIsSuccess: Boolean, threatUrl: String, failureReason: Int) : this(aIsSuccess, threatUrl) {
        data.put(REQ_FAILURE_REASON_CODE, failureReason)
        McLog.d("EventVSMUnQuarantineThreatStatus", "VSM threat quarantines states:$data")
    }

    constructor(aIsSuccess: Boolean, threatUrl: String) : this() {
        isSuccess = aIsSuccess
        data.put(REQ_THREAT_URL, threatUrl)
        McLog.d("EventVSMUnQuarantineThreatStatus", "VSM threat quarantines states:$data")
    }

    companion object {
        /**
         * Values stored under REQ_FAILURE_REASON_CODE.
         */
        const val FAILURE_REASON_CODE_NOT_AVAILABLE = 1
        const val FAILURE_REASON_CODE_INVALID_INPUT = 2

        const val REQ_THREAT_URL = "threat_url"

        // Request parameters
        const val REQ_FAILURE_REASON_CODE = "reason_code"
    }
}
