/*
 * Same as the plain live-data async action, but built on AndroidActionASync with an Application.
 * liveData holds the reference the event returns when this action is constructed.
 */
package com.android.mcafee.sdk.eventbus.actions

import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@Keep
open class AndroidActionASyncWithLiveData(aApplication: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASync(aApplication, eventWithLiveData) {
    val liveData: MutableLiveData<Bundle> = eventWithLiveData.liveData
}
