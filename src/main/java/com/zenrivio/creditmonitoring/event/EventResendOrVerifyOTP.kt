/*
 * Pairs a CreditVerifyOTPRequest with the caller's MutableLiveData<Bundle>. It mirrors
 * EventConfirmOTPVerificationMethod, including the request-free one-argument constructor.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest

class EventResendOrVerifyOTP : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        creditVerifyOTPRequest: CreditVerifyOTPRequest,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // Uses the same cm_verify_otp_request key as EventConfirmOTPVerificationMethod. Both
        // events expose the request under one name.
        this.data.put("cm_verify_otp_request", creditVerifyOTPRequest)
    }
}
