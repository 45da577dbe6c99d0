package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * initialize isp sdk
 */
class EventISPSDKInitializeWithLiveData(liveData: MutableLiveData<Bundle>) :
    EventWithLiveData(liveData)
