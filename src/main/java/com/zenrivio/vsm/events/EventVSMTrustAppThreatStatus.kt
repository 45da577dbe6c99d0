/*
 * Reports the outcome of a trust-app request as a result event: a success flag, whether the
 * request came through the trust API, and the threat URL, plus a reason code on failure. The
 * failure constructor delegates with aIsSuccess set to false and then adds the code, so a failed
 * event is logged twice, first without the code.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

open class EventVSMTrustAppThreatStatus : EventResult {
    constructor()

    constructor(isFromTrustApi: Boolean, threatUrl: String, failureReason: Int) : this(isFromTrustApi, false, threatUrl) {
        data.put(REQ_FAILURE_REASON_CODE, failureReason)
        McLog.d("EventVSMTrustAppThreatStatus", "VSM Trust App threat states:$data")
    }

    constructor(
        isFromTrustApi: Boolean,
        aIsSuccess: Boolean,
        threatUrl: String
    ) : this() {
        isSuccess = aIsSuccess
        data.put(REQ_IS_TRUST_REQUEST, isFromTrustApi)
        data.put(REQ_THREAT_URL, threatUrl)
        McLog.d("EventVSMTrustAppThreatStatus", "VSM Trust App threat states:$data")
    }

    companion object {
        const val FAILURE_REASON_CODE_INVALID_INPUT = 2
        const val REQ_THREAT_URL = "threat_url"
        const val REQ_IS_TRUST_REQUEST = "request"
        const val REQ_FAILURE_REASON_CODE = "reason_code"
    }
}
