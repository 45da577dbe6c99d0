/*
 * Event carrying an FtmAccountsRefreshRequestModel, plus a MutableLiveData<Bundle> that goes to
 * the EventWithLiveData base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshRequestModel

class EventFetchFtmAccountRefreshList : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        ftmAccountRefreshRequest: FtmAccountsRefreshRequestModel,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // Delegating to the LiveData-only constructor first sets up the base before the model is
        // stored; the LiveData-only form stores no request at all.
        data.put("ftm_account_refresh_request_key", ftmAccountRefreshRequest)
    }
}
