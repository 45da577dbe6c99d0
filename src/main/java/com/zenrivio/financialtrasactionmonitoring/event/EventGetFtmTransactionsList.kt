/*
 * Event bundling a transaction-list query: a date range, type, account ids, and skip and top
 * counts.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetFtmTransactionsList : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        fromDate: String,
        toDate: String,
        type: String,
        accountIds: String,
        skip: Int,
        top: Int,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // The date and type keys are the same strings EventFetchFtmSuspiciousTransactionsCount
        // writes, while the account-ids key differs from that event's; skip and top are stored as
        // Ints without checks, so negative values pass through.
        data.put("ftm_suspicious_transaction_from_date", fromDate)
        data.put("ftm_suspicious_transaction_to_date", toDate)
        data.put("ftm_suspicious_transaction_type", type)
        data.put("ftm_suspicious_transaction_account_ids", accountIds)
        data.put("ftm_suspicious_transaction_skip", skip)
        data.put("ftm_suspicious_transaction_top", top)
    }
}
