/*
 * Event carrying an FtmProviderAccountsRequestModel, together with the MutableLiveData<Bundle>
 * given to EventWithLiveData.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsRequestModel

class EventFetchFtmProviderAccounts : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(FtmProviderAccountsRequest: FtmProviderAccountsRequestModel, eventWithLiveData: MutableLiveData<Bundle>) :
            this(eventWithLiveData) {
        // Stored whole under "ftm_provider_account_key" after the base constructor has run; the
        // one-argument constructor omits this entry.
        data.put("ftm_provider_account_key", FtmProviderAccountsRequest)
    }
}
