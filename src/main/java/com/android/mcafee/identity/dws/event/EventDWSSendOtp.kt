/*
 * Builds a send-OTP event: the secondary constructor puts four strings into the inherited data and
 * hands the MutableLiveData<Bundle> to the base class unchanged.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventDWSSendOtp(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {
    constructor(key: String, value: String, scope: String, flow: String,eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        // Unlike the resend and verify events, no transaction_key is written.
        this.data.put("type", key)
        this.data.put("value", value)
        this.data.put("scope", scope)
        this.data.put("flow", flow)
    }
}
