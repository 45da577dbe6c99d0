/*
 * Event carrying an FtmThresholdRequestModel, plus the MutableLiveData<Bundle> given to
 * EventWithLiveData.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdRequestModel

class EventSetFtmThresholdLimit : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        ftmThresholdRequestModel: FtmThresholdRequestModel,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // Put under "ftm_set_threshold_data" after the base constructor has run; the LiveData-only
        // form stores no threshold.
        data.put("ftm_set_threshold_data", ftmThresholdRequestModel)
    }
}
