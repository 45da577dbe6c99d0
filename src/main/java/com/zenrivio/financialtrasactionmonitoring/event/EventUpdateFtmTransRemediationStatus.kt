/*
 * Carries a FtmTransRemediationRequestModel on the event bus. The first constructor hands the
 * LiveData<Bundle> to EventWithLiveData; the second constructor runs it first, then stores the
 * model in the inherited data container.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmTransRemediationRequestModel

class EventUpdateFtmTransRemediationStatus : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(
        ftmTransRemediationRequestModel: FtmTransRemediationRequestModel,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // Receivers must read the model back with this same key string.
        this.data.put("ftm_trans_remediation_status_data", ftmTransRemediationRequestModel)
    }
}
