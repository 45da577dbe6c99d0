/*
 * Event holding payment parameters and the PaymentTrigger that caused them, with the caller's live
 * data passed to the base event.
 */
package com.zenrivio.billingui.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.ispsdk.PaymentTrigger

class ISPSubmitEvent : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    /**
     * Keys are snake_case, and the trigger is stored as an object.
     */
    constructor(params: String, trigger: PaymentTrigger, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data.put("payment_trigger", trigger)
        data.put("payment_params", params)
    }
}
