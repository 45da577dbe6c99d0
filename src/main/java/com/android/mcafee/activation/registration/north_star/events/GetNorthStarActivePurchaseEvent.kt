/*
 * Event built around a MutableLiveData<Bundle> handed to EventWithLiveData. The second constructor
 * also stores the given type string under the key "type" in the event data.
 */
package com.android.mcafee.activation.registration.north_star.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetNorthStarActivePurchaseEvent : EventWithLiveData {

    companion object {}

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(type: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data["type"] = type
    }
}
