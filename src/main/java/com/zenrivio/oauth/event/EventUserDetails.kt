/*
 * An event that holds a Bundle LiveData, either a new empty one or one the caller passes in to
 * observe.
 */
package com.zenrivio.oauth.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventUserDetails : EventWithLiveData {
    constructor() : super(MutableLiveData<Bundle>())
    constructor(liveData: MutableLiveData<Bundle>) : super(liveData)
}
