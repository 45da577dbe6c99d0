/*
 * An event carrying a KBAVerifyRequest together with a LiveData of Bundle, with the request stored
 * in the data map that EventWithLiveData provides.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.creditmonitoring.data.KBAVerifyRequest

class EventVerifyKBA(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {

    constructor(kbaVerifyRequest: KBAVerifyRequest, eventWithLiveData: MutableLiveData<Bundle>): this(eventWithLiveData){
        // Handlers must read the request back under this exact key, kba_verify_request.
        data["kba_verify_request"] = kbaVerifyRequest
    }
}
