/*
 * Carries a credit alert id plus the caller's MutableLiveData<Bundle>. The one-argument
 * constructor leaves the id out.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventCreditAlertDetails : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(alertId: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        // The id is stored under alert_id exactly as given, including an empty string.
        this.data.put("alert_id", alertId)
    }
}
