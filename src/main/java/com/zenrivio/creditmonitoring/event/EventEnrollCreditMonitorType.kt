/*
 * Carries one credit monitor enrollment type string plus the caller's MutableLiveData<Bundle>.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventEnrollCreditMonitorType :EventWithLiveData{
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        enrollCreditMonitorType: String, eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The string is stored under enroll_credit_monitor_type as given. The one-argument
        // constructor skips this put entirely.
        this.data.put("enroll_credit_monitor_type", enrollCreditMonitorType)
    }
}
