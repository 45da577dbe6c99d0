/*
 * Builds a resend-OTP event: the secondary constructor writes five strings into the inherited data
 * under fixed keys and passes the caller's MutableLiveData<Bundle> to the base class.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventDWSResendOtp(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {
    constructor(key: String, value: String, scope: String, flow: String, transactionKey: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        // The key argument is stored under "type", not "key".
        this.data.put("type", key)
        this.data.put("value", value)
        this.data.put("scope", scope)
        this.data.put("flow", flow)
        this.data.put("transaction_key", transactionKey)
    }
}
