/*
 * Event that forwards Bundle live data to its base and can also store a feature code and plan
 * name.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Get product features data with feature code
 */
class EventGetProductFeatureWithFeatureCode(mutableLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(mutableLiveData) {

    companion object {}

    /**
     * planName defaults to empty, so "plan_name" is always set by this constructor.
     */
    constructor(
        featureCode: String,
        mutableLiveData: MutableLiveData<Bundle>,
        planName: String = ""
    ) : this(mutableLiveData) {
        data.put("feature_code", featureCode)
        data.put("plan_name", planName)
    }

}
