/*
 * Event carrying one Int transaction id, together with a MutableLiveData<Bundle> for the base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetFtmTransactionDetails : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(ftmTransactionId: Int, eventWithLiveData: MutableLiveData<Bundle>) :
            this(eventWithLiveData) {
        // Stored under "ftm_transaction_id" as an Int, with no range check.
        data.put("ftm_transaction_id", ftmTransactionId)
    }
}
