/*
 * A breach-count event whose secondary constructor always stores value, type and trigger in data
 * under keys with those same names. All three parameters are non-null, so no key is skipped.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventGetBreachCount(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        value: String,
        type: AssetType,
        trigger: String,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        data.put("value", value)
        data.put("type", type)
        data.put("trigger", trigger)
    }
}
