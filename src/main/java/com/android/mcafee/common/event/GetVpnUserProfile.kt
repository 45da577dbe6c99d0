/*
 * Declares an EventWithLiveData subclass that adds nothing beyond forwarding the given
 * MutableLiveData<Bundle> to its base.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@StabilityInferred(parameters = 0)
class GetVpnUserProfile(liveData : MutableLiveData<Bundle>) : EventWithLiveData(liveData) {
}
