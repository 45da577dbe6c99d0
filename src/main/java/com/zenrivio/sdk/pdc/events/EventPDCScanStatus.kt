/*
 * Event result for a scan status; the flag is set as isSuccess and under the "status" key.
 */
package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.events.EventResult

class EventPDCScanStatus() : EventResult() {
    constructor(aStatus: Boolean) : this() {
        super.isSuccess = aStatus
        data["status"] = aStatus
    }

    companion object {}
}
