/*
 * Event carrying an FtmNewAccountRemediationRequestModel, together with the
 * MutableLiveData<Bundle> handed to the EventWithLiveData base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmNewAccountRemediationRequestModel

class EventUpdateFtmNewAccountRemediationStatus : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        ftmNewAccountRemediationRequestModel: FtmNewAccountRemediationRequestModel,
        eventWithLiveData: MutableLiveData<Bundle>
    ) : this(eventWithLiveData) {
        // Stored whole under "ftm_new_account_remediation_status_data" once the base is built; the
        // one-argument constructor leaves this key absent.
        data.put(
            "ftm_new_account_remediation_status_data",
            ftmNewAccountRemediationRequestModel
        )
    }
}
