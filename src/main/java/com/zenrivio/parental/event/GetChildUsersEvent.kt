/*
 * Event-bus event for fetching child users, carrying a MutableLiveData of Bundle for the reply.
 */
package com.zenrivio.parental.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetChildUsersEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
