package com.android.mcafee.activation.entitlement.events

import com.android.mcafee.eventsbus.Event

/**
 * Event emitted when the entitlement sync succeeds, carrying the received json
 */
class EventEntitlementSyncSuccess : Event {
    companion object {
        const val JSON = "json"
    }

    constructor() : super()

    /**
     * Subscribers read the raw response body from the data map under JSON.
     */
    constructor(json:String):this(){
        data[JSON] = json
    }

}
