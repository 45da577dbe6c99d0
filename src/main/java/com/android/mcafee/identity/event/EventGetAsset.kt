/*
 * A get-asset event with two optional filters, type and dwsMonitor. Each is put into data only
 * when its argument is non-null, so passing both as null adds no keys.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventGetAsset(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    /**
     * eventWithLiveData comes after the defaulted parameters, so callers must name it, as in
     * EventGetAsset(type = t, eventWithLiveData = live); a call with only the live data resolves
     * to the primary constructor.
     */
    constructor(
        dwsMonitor: Boolean? = null,
        type: AssetType? = null,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        type?.run {
            data.put("type", type)
        }

        dwsMonitor?.run {
            data.put("dwsMonitor", dwsMonitor)
        }
    }
}
