/*
 * Event built around a MutableLiveData<Bundle> handed to EventWithLiveData. The full constructor
 * stores one product id, a list of product ids and a product type under the keys productId,
 * productIds and type.
 */
package com.android.mcafee.activation.registration.north_star.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class NorthStarGetSubscriptionListEvent : EventWithLiveData {

    companion object {}

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(productId: String, productIds: List<String>, productType: String, eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData) {
        data["productId"] = productId
        data["productIds"] = productIds
        data["type"] = productType
    }
}
