/*
 * A remediation event that stores the breach reference id, the asset public id and the requested
 * BreachStatus in data. Its live data is named eventResponseLiveData, but it is passed to
 * EventWithLiveData like in the other events.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.BreachStatus

class EventRemediate(eventResponseLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventResponseLiveData) {
    constructor(
        breachRefId: String,
        assetPublicId: String,
        breachStatus: BreachStatus,
        eventResponseLiveData: MutableLiveData<Bundle>
    ):this(eventResponseLiveData) {
        data.put("breach_ref_id", breachRefId)
        data.put("asset_public_id", assetPublicId)
        // The status is stored under the key remediation_status.
        data.put("remediation_status", breachStatus)
    }
}
