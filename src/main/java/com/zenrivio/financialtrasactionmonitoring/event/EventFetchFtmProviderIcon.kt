/*
 * Event carrying an Int FTM provider id alongside a MutableLiveData<Bundle> for the base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventFetchFtmProviderIcon : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(ftmProviderId: Int, eventWithLiveData: MutableLiveData<Bundle>) :
            this(eventWithLiveData) {
        // Put under "ftm_provider_id" as an Int; nothing checks its range.
        data.put("ftm_provider_id", ftmProviderId)
    }
}
