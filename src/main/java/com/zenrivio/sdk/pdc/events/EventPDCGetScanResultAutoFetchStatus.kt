/*
 * Event result for an automatic scan-result fetch that carries a success flag and a broker count.
 */
package com.zenrivio.sdk.pdc.events

import com.android.mcafee.eventsbus.events.EventResult

/** Event to notify scan status. */
class EventPDCGetScanResultAutoFetchStatus() : EventResult() {

    constructor(
        aStatus: Boolean,
        brokerCount: Int
    ) : this() {

        // The flag is stored twice, as isSuccess and under "status", next to "broker_count".
        super.isSuccess = aStatus
        data["status"] = aStatus
        data["broker_count"] = brokerCount
    }

    companion object {}
}
