package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Get EULA details data
 */
class EventGetEulaDetailsData(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData)
