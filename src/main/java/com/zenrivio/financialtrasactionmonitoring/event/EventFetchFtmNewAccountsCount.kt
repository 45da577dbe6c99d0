/*
 * Event bundling the query for a count of new FTM accounts: a date range, an insight name and a
 * remediation status.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventFetchFtmNewAccountsCount : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(
        fromDate: String,
        toDate: String,
        insightName: String,
        remediationStatus: String,
        eventWithLiveData: MutableLiveData<Bundle>
    ) :
            this(eventWithLiveData) {
        // Each of the four strings goes under its own key, so any reader must use these exact
        // names; values, including empty strings, are stored unchanged.
        data.put("ftm_new_accounts_transaction_from_date", fromDate)
        data.put("ftm_new_accounts_transaction_to_date", toDate)
        data.put("ftm_new_accounts_insight_name", insightName)
        data.put("ftm_new_accounts_remediation_status", remediationStatus)
    }
}
