/*
 * Builds a result event carrying the success flag and the URL of the threat that the ignore
 * request targeted.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog

class EventVSMIgnoreThreatStatus: EventResult {
    constructor() : super()

    constructor(threatUrl:String, aIsSuccess:Boolean) {
        isSuccess = aIsSuccess
        data.put(REQ_THREAT_URL, threatUrl)
        McLog.d("EventVSMIgnoreThreatStatus", "VSM threat deleted states:${data}")
    }

    companion object {
        const val REQ_THREAT_URL = "threat_url"
    }
}
