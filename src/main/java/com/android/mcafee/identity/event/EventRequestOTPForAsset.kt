/*
 * An OTP request for an asset. The type, value and label are always stored, with label defaulting
 * to an empty string, while transaction_id is added only when it is non-null.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventRequestOTPForAsset(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    constructor(
        assetType: AssetType,
        value: String,
        eventWithLiveData: MutableLiveData<Bundle>,
        label: String = "",
        transactionId: String? = null
    ) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("label", label)
        // With a null transactionId the key is absent; for example, EventRequestOTPForAsset(t, v,
        // live) stores only type, value and label.
        if (null != transactionId) {
            data.put("transaction_id", transactionId)
        }
    }
}
