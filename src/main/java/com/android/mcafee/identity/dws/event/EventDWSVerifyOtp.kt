/*
 * Builds a verify-OTP event holding the resend event's keys plus otp_code. The secondary
 * constructor puts all six strings into the inherited data.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventDWSVerifyOtp(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {
    constructor(key: String, value: String, scope: String, flow: String, transactionKey: String, otpCode: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        // The key parameter lands under "type".
        this.data.put("type", key)
        this.data.put("value", value)
        this.data.put("scope", scope)
        this.data.put("flow", flow)
        this.data.put("transaction_key", transactionKey)
        this.data.put("otp_code", otpCode)
    }
}
