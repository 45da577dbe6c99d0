/*
 * Payload-free event: only the MutableLiveData<Bundle> is passed on to EventWithLiveData.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventFetchFtmAccountsList(
    eventWithLiveData: MutableLiveData<Bundle>
) : EventWithLiveData(eventWithLiveData)
