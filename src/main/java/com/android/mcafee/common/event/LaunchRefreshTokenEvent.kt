package com.android.mcafee.common.event

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Requests a token refresh; the result is delivered through the given live data.
 */
@StabilityInferred(parameters = 0)
class LaunchRefreshTokenEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
