/*
 * An event with no request data of its own; it only passes its MutableLiveData<Bundle> on to
 * EventWithLiveData.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventAccountBreaches(
    eventWithLiveData: MutableLiveData<Bundle>
) : EventWithLiveData(eventWithLiveData)
