/*
 * Event that passes a caller-owned MutableLiveData<Bundle> to its base, which gives a handler
 * somewhere to publish a Bundle.
 */
package com.android.mcafee.ui.dashboard.settings.support

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class DebugMonitorGetEvent(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData)
