/*
 * Event carrying an FtmTransactionRequestModel, plus the MutableLiveData<Bundle> handed to
 * EventWithLiveData.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionRequestModel

class EventFetchFtmTransactionsList : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        ftmTransactionsRequest: FtmTransactionRequestModel,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // Stored under "ftm_transaction_request_key" once the base is set up; the LiveData-only
        // constructor leaves this entry out.
        data.put("ftm_transaction_request_key", ftmTransactionsRequest)
    }
}
