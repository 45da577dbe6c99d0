/*
 * Carries the same payload as EventGetPrivateBreachDetail but without transaction_id and otp_code.
 * The secondary constructor always writes type, value, breach_ref_id and asset_public_id.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventGetPrivateBreachDetailWithoutOTP(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    /**
     * All four parameters are non-null, so the constructor cannot leave any of these keys out.
     */
    constructor(
        assetType: AssetType,
        value: String,
        breachRefId: String,
        assetPublicId: String,
        eventWithLiveData: MutableLiveData<Bundle>,
    ) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("breach_ref_id", breachRefId)
        data.put("asset_public_id", assetPublicId)
    }
}
