/*
 * Event describing a product query: one product id, a list of ids and a type, plus the caller's
 * live data.
 */
package com.zenrivio.billingui.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetSubscriptionListEvent : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    /**
     * The product type is stored under the key "type", not "productType".
     */
    constructor(productId: String, productIds: List<String>, productType: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data.put("productId", productId)
        data.put("productIds", productIds)
        data.put("type", productType)
    }

    companion object
}
