/*
 * Carries one enhanced-alert enrollment type string alongside the caller's
 * MutableLiveData<Bundle>.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventEnrollCreditEnhancedAlertType :EventWithLiveData{
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        enrollCreditEnhancedAlertType: String, eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The value goes under enroll_credit_enhanced_alert_type without any check, so an empty
        // string is kept. Only the one-argument constructor leaves this key unset.
        this.data.put("enroll_credit_enhanced_alert_type", enrollCreditEnhancedAlertType)
    }
}
