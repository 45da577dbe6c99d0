/*
 * Declares an event type that carries a Bundle LiveData and adds nothing beyond its superclass.
 */
package com.android.mcafee.usermanagement.adddevice.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class KeyCardGetDownloadUrlEvent(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData)
