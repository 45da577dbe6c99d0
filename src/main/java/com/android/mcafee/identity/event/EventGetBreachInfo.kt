/*
 * A breach-info event that puts the asset type, value, OTP code and transaction id into data.
 * Every parameter is non-null, so the secondary constructor always writes all four keys.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventGetBreachInfo(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {
    constructor(assetType: AssetType, value: String, otpCode: String, transactionId: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("otp_code", otpCode)
        data.put("transaction_id", transactionId)
    }
}
