/*
 * An OTP request for a specific breach. It stores the asset's type and value plus breach_ref_id
 * and asset_public_id, and adds transaction_id only when one is given.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventRequestOTPForBreach(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    /**
     * transactionId comes after eventWithLiveData and defaults to null, so it can be passed by
     * position after the live data or left out.
     */
    constructor(
        breachRefId: String,
        assetPublicId: String,
        assetType: AssetType,
        value: String,
        eventWithLiveData: MutableLiveData<Bundle>,
        transactionId: String? = null
    ) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("breach_ref_id", breachRefId)
        data.put("asset_public_id", assetPublicId)
        if (null != transactionId) {
            data.put("transaction_id", transactionId)
        }
    }
}
