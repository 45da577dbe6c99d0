/*
 * Event built around a MutableLiveData<Bundle> handed to EventWithLiveData. The full constructor
 * puts the PaymentTrigger under payment_trigger and the params string under payment_params in the
 * event data.
 */
package com.android.mcafee.activation.registration.north_star.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.ispsdk.PaymentTrigger

class NorthStartISPSubmitEvent : EventWithLiveData{

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(params: String, trigger: PaymentTrigger, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data["payment_trigger"] = trigger
        data["payment_params"] = params
    }
}
