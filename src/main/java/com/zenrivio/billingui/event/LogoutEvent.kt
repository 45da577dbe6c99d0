/*
 * Event holding the caller's live data and, optionally, what started the logout.
 */
package com.zenrivio.billingui.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class LogoutEvent : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(eventWithLiveData: MutableLiveData<Bundle>, triggerIsManual: Boolean) : this(eventWithLiveData) {
        // True stores "MANUAL" and false stores "TOKEN"; the one-argument constructor leaves
        // TRIGGER unset.
        data.put(TRIGGER, if (triggerIsManual) "MANUAL" else "TOKEN")
    }

    companion object {
        const val TRIGGER = "trigger"
    }
}
