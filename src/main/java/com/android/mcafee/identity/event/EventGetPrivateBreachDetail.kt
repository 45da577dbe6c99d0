/*
 * A private breach-detail event that combines the breach-detail keys with the asset's type and
 * value and an OTP pair of transaction id and code. The secondary constructor writes all six keys
 * unconditionally, since no parameter is nullable.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventGetPrivateBreachDetail(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        assetType: AssetType,
        value: String,
        breachRefId: String,
        assetPublicId: String,
        transactionId: String,
        otp: String,
        eventWithLiveData: MutableLiveData<Bundle>,
    ) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("breach_ref_id", breachRefId)
        data.put("asset_public_id", assetPublicId)
        data.put("transaction_id", transactionId)
        // The otp parameter is stored under otp_code, the same key that the other OTP-carrying
        // events in this package use.
        data.put("otp_code", otp)
    }
}
