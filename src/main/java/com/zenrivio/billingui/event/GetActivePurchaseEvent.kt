/*
 * Event holding an optional string under "type" and the caller's live data, which is handed to the
 * base event.
 */
package com.zenrivio.billingui.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetActivePurchaseEvent : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(type: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data.put("type", type)
    }

    companion object
}
