/*
 * Carries the pay-day-loan alert enrollment type string with the caller's MutableLiveData<Bundle>.
 * It follows the same two-constructor pattern as the other enroll events.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventEnrollNonCreditPayDayLoanAlertType : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        enrollNonCreditPayDayLoanAlertType: String, eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The key here is enroll_non_credit_pay_day_loan_alert_type. Any reader of this value must
        // use that exact string.
        this.data.put(
            "enroll_non_credit_pay_day_loan_alert_type", enrollNonCreditPayDayLoanAlertType
        )
    }
}
