/*
 * Safe-browsing stop event that carries a MutableLiveData<Bundle> through EventWithLiveData. Its
 * secondary constructor also records a manual-flow flag.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Represents the stop safe browsing operation.
 */
class StopSB(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {

    constructor(
        liveData: MutableLiveData<Bundle>,
        isManualFlow: Boolean = false
    ) : this(liveData) {
        // StopSB(liveData) alone resolves to the primary constructor, so "flow" is set only when
        // isManualFlow is passed explicitly.
        data["flow"] = isManualFlow
    }

}
