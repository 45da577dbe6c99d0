/*
 * Event bus request that carries a MutableLiveData of Bundle through which its answer can be
 * delivered.
 */
package com.android.mcafee.ui.dashboard

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@StabilityInferred(parameters = 0)
class GetPScoreEvent(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData)
