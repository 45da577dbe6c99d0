/*
 * Carries one credit lock enrollment type string plus the caller's MutableLiveData<Bundle>.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventEnrollCreditLockType :EventWithLiveData{
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        enrollCreditLockType: String, eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The string is stored under enroll_credit_lock_type unvalidated. An event built with one
        // argument has no such entry.
        this.data.put("enroll_credit_lock_type", enrollCreditLockType)
    }
}
