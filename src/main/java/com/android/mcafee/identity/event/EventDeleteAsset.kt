/*
 * A delete-asset event; its secondary constructor stores the asset's publicId in data, and the
 * primary constructor adds nothing.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventDeleteAsset(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        publicId: String,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The key here is publicId, unlike the asset_public_id key used by the update, breach and
        // remediate events.
        data.put("publicId", publicId)
    }
}
