/*
 * Builds an add-asset request by putting values into the inherited data under string keys. The
 * secondary constructor always writes the asset type, value and label. It copies each optional
 * field only when that field is non-null, so a missing field leaves no key at all. The primary
 * constructor adds nothing to data.
 */
package com.android.mcafee.identity.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.dws.einstein.data.AssetType

class EventAddAsset(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData) {
    /**
     * label defaults to an empty string, so the label key is always written; for example,
     * EventAddAsset(type, "x", live) writes only type, value and label.
     */
    constructor(
        assetType: AssetType,
        value: String,
        eventWithLiveData: MutableLiveData<Bundle>,
        label: String = "",
        lastName: String? = null,
        cardType: String? = null,
        transactionId: String? = null,
        otpCode: String? = null,
        email: String? = null,
        flow: String? = null,
    ) : this(eventWithLiveData) {
        data.put("type", assetType)
        data.put("value", value)
        data.put("label", label)
        // The email parameter is stored under email_id, not email. A null argument leaves the key
        // unset rather than storing a null value.
        if (null != email) {
            data.put("email_id", email)
        }
        if (null != otpCode) {
            data.put("otp_code", otpCode)
        }
        if (null != lastName) {
            data.put("last_name", lastName)
        }
        if (null != cardType) {
            data.put("card_type", cardType)
        }
        if (null != transactionId) {
            data.put("transaction_id", transactionId)
        }
        if (null != flow) {
            data.put("flow", flow)
        }
    }

    companion object
}
