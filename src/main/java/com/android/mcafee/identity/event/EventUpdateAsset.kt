/*
 * An update-asset event that writes the asset's public id under asset_public_id and the new
 * monitoring flag under dwsMonitor, the same key that EventGetAsset uses.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventUpdateAsset(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        publicId: String,
        dwsMonitorStatus: Boolean,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        data.put("asset_public_id", publicId)
        data.put("dwsMonitor", dwsMonitorStatus)
    }
}
