/*
 * Defines a LiveData-backed event that can optionally carry an email address in its data.
 */
package com.android.mcafee.usermanagement.adddevice.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class KeycardSendEmailEvent : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(eventWithLiveData: MutableLiveData<Bundle>, email: String) : this(
        eventWithLiveData
    ) {
        // The one-argument constructor skips this step, so the "email" key is then absent.
        data.put("email", email)
    }
}
