/*
 * Event bus request carrying a MutableLiveData of Bundle for the reply. The second constructor
 * also stores isRemote in the data map.
 */
package com.android.mcafee.ui.dashboard

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@StabilityInferred(parameters = 0)
class GetSmbCards(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData) {
    constructor(liveData: MutableLiveData<Bundle>, isRemote: Boolean) : this(liveData) {
        data["isRemote"] = isRemote
    }
}
