/*
 * Carries a CreditLockStatusRequest plus the caller's MutableLiveData<Bundle>. The one-argument
 * constructor produces an event with no request attached.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest

class EventUpdateCreditLockStatus : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        creditLockStatusRequest: CreditLockStatusRequest,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The request object is stored under credit_lock_status. A reader fetching it must use
        // that exact key string.
        this.data.put("credit_lock_status", creditLockStatusRequest)
    }
}
