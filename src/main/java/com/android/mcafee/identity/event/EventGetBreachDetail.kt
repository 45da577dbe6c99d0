/*
 * A breach-detail event that stores the breach reference id and the asset's public id in data
 * under the breach_ref_id and asset_public_id keys. The primary constructor stores nothing.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetBreachDetail(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        breachRefId: String,
        assetPublicId: String,
        eventWithLiveData: MutableLiveData<Bundle>,
    ) : this(eventWithLiveData) {
        data.put("breach_ref_id", breachRefId)
        data.put("asset_public_id", assetPublicId)
    }
}
