/*
 * Has no fields or payload; its only job is to hand the caller's MutableLiveData<Bundle> to the
 * base class.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventCreditMonitoringStatus(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
