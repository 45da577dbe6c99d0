package com.android.mcafee.activation.entitlement.events

import com.android.mcafee.eventsbus.Event

/**
 * Event emitted when the entitlement sync fails, carrying an error code and message
 */
class EventEntitlementSyncFailed : Event {
    companion object {
        const val CODE = "code"
        const val MESSAGE = "message"
    }

    constructor() : super()

    /**
     * Both values go into the event's data map under CODE and MESSAGE, so subscribers read them
     * back with those keys.
     */
    constructor(code:String,message:String):this(){
        data[CODE] = code
        data[MESSAGE] = message
    }

}
