package com.android.mcafee.eventsbus.events.android

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Event

/**
 * The EventWithLiveData is a base class for all events
 * that can be executed using an Event executor.
 *
 *
 * This class extends Event facilitating access to Android LiveData type.
 *
 *
 */
@Keep
open class EventWithLiveData(val liveData: MutableLiveData<Bundle>) : Event()
