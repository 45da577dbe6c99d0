/*
 * Safe-browsing start event that carries a MutableLiveData<Bundle> through EventWithLiveData. Its
 * secondary constructor also records a manual-flow flag.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Represents the start safe browsing operation.
 */
class StartSB(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        liveData: MutableLiveData<Bundle>,
        isManualFlow: Boolean = false
    ) : this(liveData) {
        // StartSB(liveData) alone resolves to the primary constructor, so "flow" is set only when
        // isManualFlow is passed explicitly.
        data["flow"] = isManualFlow
    }
}
