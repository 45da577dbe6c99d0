/*
 * Has no payload; it passes only the caller's MutableLiveData<Bundle> to EventWithLiveData.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetAuthStatus(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
