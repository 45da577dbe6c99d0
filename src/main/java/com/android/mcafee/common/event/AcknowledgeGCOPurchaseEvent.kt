/*
 * Event that can store a type string in its data under "type".
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class AcknowledgeGCOPurchaseEvent() : Event() {

    companion object {}

    constructor(type : String) : this() {
        data.put("type",type)
    }
}
