/*
 * Payload-free event: the MutableLiveData<Bundle> is its only argument, and it is passed on to
 * EventWithLiveData.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventTransactionMonitoringStatus(
    eventWithLiveData: MutableLiveData<Bundle>
) : EventWithLiveData(eventWithLiveData)
