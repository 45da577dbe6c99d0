/*
 * Event bundling the filters for a suspicious-transaction count: date range, account ids, type and
 * remediation status.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventFetchFtmSuspiciousTransactionsCount : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        fromDate: String,
        toDate: String,
        accountIds: String,
        type: String,
        remediationStatus: String,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // Keys are written in a different order from the parameters, which does not matter because
        // each value has its own key; accountIds arrives as a single String, not a list.
        data.put("ftm_suspicious_transaction_from_date", fromDate)
        data.put("ftm_suspicious_transaction_to_date", toDate)
        data.put("ftm_suspicious_transaction_type", type)
        data.put("ftm_suspicious_remediation_status", remediationStatus)
        data.put("ftm_suspicious_account_ids", accountIds)
    }
}
