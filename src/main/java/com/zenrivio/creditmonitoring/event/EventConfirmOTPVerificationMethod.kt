/*
 * Bundles a CreditVerifyOTPRequest with the caller's MutableLiveData<Bundle>, which goes unchanged
 * to the EventWithLiveData base. The one-argument constructor builds the event without any
 * request.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest

class EventConfirmOTPVerificationMethod : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(
        creditVerifyOTPRequest: CreditVerifyOTPRequest,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // The key cm_verify_otp_request is the same one EventResendOrVerifyOTP uses for its
        // request.
        this.data.put("cm_verify_otp_request", creditVerifyOTPRequest)
    }
}
