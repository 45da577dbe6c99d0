/*
 * Async action base that keeps the MutableLiveData of the EventWithLiveData it was built with, so
 * subclasses can read or post Bundles through it.
 */
package com.android.mcafee.sdk.eventbus.actions

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.actions.ActionAsync
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@Keep
open class ActionASyncWithLiveData(eventWithLiveData: EventWithLiveData) :
    ActionAsync(eventWithLiveData) {
    val liveData: MutableLiveData<Bundle> = eventWithLiveData.liveData
}
