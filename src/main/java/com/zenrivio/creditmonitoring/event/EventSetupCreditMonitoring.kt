/*
 * Carries a CMOnBoardingRequest with the caller's MutableLiveData<Bundle>. With only the live
 * data, no request is stored.
 */
package com.zenrivio.creditmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest

class EventSetupCreditMonitoring : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)
    constructor(request: CMOnBoardingRequest, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        // This key, on-boarding-request, uses hyphens, unlike the underscore keys of the other
        // events, so readers must match it exactly.
        this.data.put("on-boarding-request", request)
    }
}
