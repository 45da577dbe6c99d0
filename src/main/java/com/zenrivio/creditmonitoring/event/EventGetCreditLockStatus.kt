/*
 * Payload-free event whose sole argument, a MutableLiveData<Bundle>, goes to the base class.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetCreditLockStatus(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
